/*
 * Shows a replay popup that reads "deal X of Y", then asks the parent fragment's
 * GameReplayViewModel to start the next replay deal after 2 000 ms. Destroying the view before
 * then cancels that start.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.game.GameReplayViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ReplayDealFinishedFragment : GamePopupFragment(R.layout.fragment_replay_deal_finished, false) {

    private val gameReplayViewModel by lazy { requireParentFragment().getViewModel<GameReplayViewModel>() }
    private val nextReplayHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both numbers are formatted as strings into the resource; for example, index 2 of 5 deals
        // fills its two arguments with "2" and "5".
        requireView().findViewById<TextView>(R.id.tv_replay_deal_finished).text = getString(R.string.replay_deal_end, gameReplayViewModel.getReplayIndex().toString(), gameReplayViewModel.getReplayDeals().toString())
        nextReplayHandler.postDelayed({
            gameReplayViewModel.startNextReplayDeal()
        }, 2_000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending next-deal start, so closing within 2 000 ms starts no further deal.
        nextReplayHandler.removeCallbacksAndMessages(null)
    }


}
