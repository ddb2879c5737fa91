/*
 * Shows a dialog while latency is poor and closes it itself when the view model reports a
 * GoodConnection status. Its arguments come from start(), which packs fromTable and defaultPing
 * into a bundle that onViewCreated reads back. fromTable chooses the texts and what the give-up
 * link does: ask the parent game for a gave-up confirmation, or just close. The try-again button
 * only shows a progress bar for 2000 ms, through a handler whose callbacks are cleared in
 * onDestroyView.
 */
package com.seldalin.funbelote.presentation.ui.badconnection

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentBadConnectionBinding
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import com.seldalin.funbelote.presentation.viewBinding
import com.seldalin.funbelote.show
import com.seldalin.funbelote.underline
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BadConnectionFragment : ImmersiveDialogFragment(R.layout.fragment_bad_connection) {

    private val binding by viewBinding(FragmentBadConnectionBinding::bind)

    /**
     * Resolved lazily from the parent fragment's scope, so it is the parent's own GameViewModel.
     * requireParentFragment throws if this dialog has no parent fragment.
     */
    private val gameViewModel: GameViewModel by lazy { requireParentFragment().getViewModel<GameViewModel>() }

    private val badConnectionViewModel: BadConnectionViewModel by viewModel()

    /**
     * Posts on the main looper so the delayed button restore runs on the UI thread.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists. The resulting live data is
        // observed only in onViewCreated.
        badConnectionViewModel.subscribeToLatency()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was built without start(); the defaults only
        // apply to keys missing from the bundle.
        val fromTable = requireArguments().getBoolean(ARG_FROM_TABLE)
        val defaultPing = requireArguments().getInt(ARG_DEFAULT_PING)

        if (fromTable) {
            binding.tvBadConnectionContent.text = getString(R.string.bad_connection_sub_title)
            binding.tvBadConnectionGiveUp.text = getString(R.string.bad_connection_give_up)
        } else {
            binding.tvBadConnectionContent.text = getString(R.string.bad_connection_sub_title_multi)
            binding.tvBadConnectionGiveUp.text = getString(R.string.common_close)
        }
        binding.tvBadConnectionPingMax.text = getString(R.string.bad_connection_ping_max, badConnectionViewModel.getMaxPingAllowed().toString())
        binding.tvBadConnectionGiveUp.underline()

        binding.tvBadConnectionGiveUp.setOnClickListener {
            if (fromTable) {
                gameViewModel.showGaveUpConfirmation()
            } else {
                dismiss()
            }
        }
        // The click only swaps the button for the progress bar and back after 2000 ms. It calls
        // nothing on either view model.
        binding.btBadConnectionTryAgain.setOnClickListener {
            binding.btBadConnectionTryAgain.hide()
            binding.pbBadConnection.show()
            retryHandler.postDelayed({
                binding.btBadConnectionTryAgain.show()
                binding.pbBadConnection.hide()
            }, 2000)
        }

        // A ping of 0 or less means no starting reading, so the ping label stays as the layout
        // sets it until the first status arrives.
        if (defaultPing > 0) {
            updatePing(defaultPing)
        }
        // Every status rewrites the ping text. A GoodConnection status also closes the dialog, so
        // the last value shown is the good ping.
        badConnectionViewModel.pingStatusLiveData.observe(viewLifecycleOwner, { status: LatencyStatus ->
            updatePing(status.ping)
            if (status is LatencyStatus.GoodConnection) {
                dismiss()
            }
        })
    }

    private fun updatePing(ping: Int) {
        binding.tvBadConnectionPing.show()
        binding.tvBadConnectionPing.text = getString(R.string.bad_connection_ping, ping.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the pending restore keeps it from touching the binding after the view is gone.
        retryHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Builds the only argument bundle this fragment reads.
         */
        fun start(fromTable: Boolean, defaultPing: Int): BadConnectionFragment = BadConnectionFragment().also {
            it.arguments = bundleOf(ARG_FROM_TABLE to fromTable, ARG_DEFAULT_PING to defaultPing)
        }

        private const val ARG_FROM_TABLE = "fromTable"
        private const val ARG_DEFAULT_PING = "defaultPing"
    }
}
