/*
 * Shows a finished tournament by its id: it loads the tournament through a view model, then
 * displays its start date and a nested ladder fragment. Loading begins in `onCreate`, while the
 * observers attached in `onViewCreated` render the results and any error popup once data arrives.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

class TournamentResultFragment: Fragment(R.layout.fragment_tournament_result) {
    private val tournamentResultViewModel: TournamentResultViewModel by viewModel()
    private val args by navArgs<TournamentResultFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in `onViewCreated`, so the request is not repeated when only the
        // view is rebuilt, for example on returning from the back stack.
        tournamentResultViewModel.getTournamentInfo(args.tournamentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<BackButtonView>(R.id.back_bt_tournament_result).run {
            setOnClickListener { findNavController().popBackStack() }
        }

        // Tying the observer to the view lifecycle stops updates once the view is destroyed, and
        // avoids stacking duplicate observers when the view is recreated.
        tournamentResultViewModel.tournamentLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_tournament_result_date).text =
                SimpleDateFormat("EEEE dd/MM/yyyy", Locale.getDefault()).format(it.startDate).capitalize()
            // `replace` swaps out any ladder already shown, so repeated emissions never stack
            // several ladders in the container.
            childFragmentManager.beginTransaction()
                .replace(R.id.container_tournament_result, TournamentLadderFragment.start(it, -1))
                .commit()
        }

        tournamentResultViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The popup uses the child fragment manager, which keeps it scoped to this screen.
            PopupManager.launchPopup(ErrorFragment.getInstance(it, false), childFragmentManager)
        }
    }
}
