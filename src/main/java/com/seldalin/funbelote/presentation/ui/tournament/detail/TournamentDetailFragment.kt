/*
 * Shows one tournament's deals as a list and moves on to a deal's ladder or to the game. The list
 * starts with empty cells, one per deal to play, and is replaced each time the view model's deals
 * LiveData emits. Tapping a FULL cell opens that deal's ladder. The continue action shows a
 * fullscreen loading view and asks the view model to launch the game; the game-created LiveData
 * then opens the game screen. Both observers are registered before getTournamentDeals is called at
 * the end of onViewCreated, so the first results reach the adapter.
 */
package com.seldalin.funbelote.presentation.ui.tournament.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.TournamentDealCell
import com.seldalin.funbelote.presentation.model.TournamentDealCellStatus
import com.seldalin.funbelote.presentation.ui.BackButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class TournamentDetailFragment : Fragment(R.layout.fragment_tournament_detail) {

    private val tournamentDetailViewModel: TournamentDetailViewModel by viewModel()
    private val tournamentDealAdapter: TournamentDealAdapter = TournamentDealAdapter()
    /**
     * Lazy, so LoadingHandler.getInstance() is first called only when the continue action is
     * tapped.
     */
    private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }

    /**
     * Read through TournamentDetailFragmentArgs.fromBundle, which throws if tournamentInfo or
     * userDealPlayed is missing from the fragment arguments.
     */
    private val args: TournamentDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rv_tournament_detail).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tournamentDealAdapter
            addItemDecoration(DividerItemDecoration(this@TournamentDetailFragment.context, DividerItemDecoration.VERTICAL))
        }

        requireView().findViewById<BackButtonView>(R.id.back_bt_tournament_detail).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.tv_tournament_detail_date).apply {
            // Full weekday name, then day/month/year, in the device locale; capitalize()
            // uppercases the first letter because some locales give weekday names in lowercase.
            val df = SimpleDateFormat("EEEE dd/MM/yyyy", Locale.getDefault())

            val date = df.format(args.tournamentInfo.startDate)
            text = date.capitalize()
        }

        // One placeholder cell per deal until the real deals are loaded
        val deals = mutableListOf<TournamentDealCell>()
        // For example, nbDealsToPlay = 3 gives three default cells; zero or a negative count
        // leaves the list empty until deals arrive.
        if (args.tournamentInfo.nbDealsToPlay > 0) {
            (1..args.tournamentInfo.nbDealsToPlay).forEach {
                deals.add(
                    TournamentDealCell()
                )
            }
        }
        tournamentDealAdapter.updateItems(deals)
        // Only FULL cells react to a tap, and such a cell must hold a deal, since item.deal!!
        // throws on null.
        tournamentDealAdapter.setOnClickListener { item: TournamentDealCell ->
            if (item.status == TournamentDealCellStatus.FULL) {
                findNavController().navigateSafe(
                        TournamentDetailFragmentDirections.actionTournamentDetailFragmentToTournamentDealLadderFragment(
                                args.tournamentInfo,
                                item.deal!!.id,
                                item.dealNumber
                        )
                )
            }
        }

        // The loading view is shown before the launch request and stays up until something hides
        // it; tournamentPlayer must be non-null here or the !! throws.
        tournamentDealAdapter.setOnContinueListener {
            loadingHandler.showFullscreenLoading()
            tournamentDetailViewModel.launchGame(args.tournamentInfo.tournamentPlayer!!.gameId, args.tournamentInfo.gameMode)
        }

        tournamentDetailViewModel.tournamentDealsLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the whole item list, placeholders included.
            tournamentDealAdapter.updateItems(it)
        }

        tournamentDetailViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
            // The created game value is passed as a one-element array, together with a GameInfo
            // built from the tournament's bet and deal count.
            findNavController().navigateSafe(
                TournamentDetailFragmentDirections.actionTournamentDetailFragmentToGameFragment(
                    arrayOf(it),
                    GameInfo(args.tournamentInfo.bet, 0, 0, args.tournamentInfo.nbDealsToPlay),
                    tournamentInfo = args.tournamentInfo
                )
            )
        }

        // A playerId of 0 is the argument's default and is passed on as null.
        tournamentDetailViewModel.getTournamentDeals(args.tournamentInfo, if (args.playerId != 0L) args.playerId else null, args.tournamentInfo.nbDealsToPlay, args.userDealPlayed)
    }
}
