/*
 * Shows a paged list of the player's past tournaments for the mode and tournament type passed as
 * navigation arguments. The view model is asked for the first page when the view is created, and
 * for more each time the endless scroll listener reaches the bottom. Results and errors come back
 * through two LiveData streams observed with the view lifecycle. Each result goes to the adapter,
 * and tapping a row opens that tournament's daily ladder by its id.
 */
package com.seldalin.funbelote.presentation.ui.tournament.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.viewModel

class TournamentHistoryFragment : Fragment(R.layout.fragment_tournament_history) {

	private val tournamentHistoryViewModel by viewModel<TournamentHistoryViewModel>()

	private val args: TournamentHistoryFragmentArgs by navArgs()

	/**
	 * Created once per fragment instance, so the same adapter and the rows it holds are reused if
	 * the view is recreated.
	 */
	private val tournamentHistoryAdapter = TournamentHistoryAdapter()

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		val mLayoutManager =
			LinearLayoutManager(requireContext())

		view.findViewById<RecyclerView>(R.id.rv_tournament_history).layoutManager = mLayoutManager
		view.findViewById<RecyclerView>(R.id.rv_tournament_history).adapter = tournamentHistoryAdapter
		view.findViewById<RecyclerView>(R.id.rv_tournament_history).addItemDecoration(
			DividerItemDecoration(
				context,
				DividerItemDecoration.VERTICAL
			)
		)

		val scrollListener =
			object : EndlessRecyclerViewScrollListener(mLayoutManager) {
				override fun onLoadMoreBottom(
					page: Int,
					totalItemsCount: Int,
					view: RecyclerView
				) {
					// Later pages pass false as the first argument, while the initial request at
					// the end of onViewCreated passes true.
					tournamentHistoryViewModel.getTournamentHistory(
						false,
						args.mode,
						args.tournamentType
					)
				}
			}

		view.findViewById<RecyclerView>(R.id.rv_tournament_history).addOnScrollListener(scrollListener)

		view.findViewById<BackButtonView>(R.id.back_bt_tournament_history).setOnClickListener {
			findNavController().popBackStack()
		}

		tournamentHistoryAdapter.setOnClickListener {
			findNavController()
				.navigateSafe(
					TournamentHistoryFragmentDirections.actionTournamentHistoryFragmentToTournamentDailyLadderFragment(
						it.tournamentId
					)
				)
		}

		tournamentHistoryViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
			PopupManager.launchPopup(
				ErrorFragment.getInstance(error, false),
				childFragmentManager
			)
			// The spinner is hidden on error as well as on success, so a failed load does not
			// leave it showing.
			requireView().findViewById<View>(R.id.pb_tournament_history).hide()
		}

		tournamentHistoryViewModel.tournamentHistoryLiveData.observe(viewLifecycleOwner) {
			// The empty message appears only when the list has never held rows. An empty later
			// page, for example after 20 rows are listed, takes the else branch, keeps those rows
			// and hides the message.
			if (it.isEmpty() && tournamentHistoryAdapter.itemCount == 0) {
				requireView().findViewById<View>(R.id.tv_tournament_history_no_result).show()
			} else {
				tournamentHistoryAdapter.updateItems(it)
				requireView().findViewById<View>(R.id.tv_tournament_history_no_result).hide()
			}
			requireView().findViewById<View>(R.id.pb_tournament_history).hide()
		}

		tournamentHistoryViewModel.getTournamentHistory(
			true,
			args.mode,
			args.tournamentType
		)
	}
}
