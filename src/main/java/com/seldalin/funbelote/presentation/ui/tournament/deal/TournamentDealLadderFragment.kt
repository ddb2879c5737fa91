/*
 * Shows the ranked ladder of players for one deal of a tournament, loaded page by page both above
 * and below the current rows, with a button to jump to rank 1 and an avatar button to jump to the
 * user's own row. onViewCreated sets up the list, the scroll listeners, the click handlers and the
 * LiveData observers, and only then asks the view model for the first page. Fetched lists come
 * back through the view model's LiveData and go into the adapter. The adapter's items are read by
 * the scroll listener and both buttons to decide between scrolling locally and fetching a new
 * page.
 */
package com.seldalin.funbelote.presentation.ui.tournament.deal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.seldalin.funbelote.R
import com.seldalin.funbelote.show
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_tournament_deal_ladder.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class TournamentDealLadderFragment :
    Fragment(R.layout.fragment_tournament_deal_ladder) {

    /**
     * Scoped to this fragment by Koin; every fetch goes through it and every result returns on one
     * of its LiveData fields.
     */
    private val tournamentDealLadderViewModel: TournamentDealLadderViewModel by viewModel()
    /**
     * The tournament id and dealId key every request; the other tournament fields only fill labels
     * and the replay GameInfo.
     */
    private val args: TournamentDealLadderFragmentArgs by navArgs()

    private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }
    /**
     * Created with the fragment rather than its view, so it outlives each view; onDestroyView
     * detaches it.
     */
    private val tournamentDealLadder: TournamentDealLadderAdapter = TournamentDealLadderAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<BackButtonView>(R.id.back_bt_tournament_deal_ladder).setOnClickListener {
            findNavController().popBackStack()
        }
        // Kept in a local so the scroll listener and the focus observer can read visible positions
        // and scroll with an offset.
        val layoutManager = LinearLayoutManager(requireContext())
        with(rv_tournament_deal_ladder) {
            this.layoutManager = layoutManager
            adapter = tournamentDealLadder
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }
        // Fetches the page below or above the loaded rows; page and totalItemsCount are ignored
        // because the view model is given only the tournament and deal ids.
        val endlessScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager, true, false) {
            override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
                tournamentDealLadderViewModel.getTournamentDealLadderBottom(args.tournamentInfo.id, args.dealId)
            }

            override fun onLoadMoreTop(page: Int, totalItemsCount: Int, view: RecyclerView) {
                tournamentDealLadderViewModel.getTournamentDealLadderTop(args.tournamentInfo.id, args.dealId)
            }
        }
        rv_tournament_deal_ladder.addOnScrollListener(endlessScrollListener)
        // Runs on every scroll to update the top button and the focus avatar from the rows
        // currently on screen.
        rv_tournament_deal_ladder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // Hides the button only when the list really starts at rank 1 and the first
                // visible row is under position 3. If the first loaded row is rank 40, the button
                // stays visible even at position 0, because rank 1 is not loaded.
                if (firstVisiblePosition < 3 && tournamentDealLadder.items.firstOrNull()?.rank == 1) {
                    requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_deal_ladder_top).hide()
                } else {
                    requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_deal_ladder_top).show()
                }
                // find gives null when the user's row is not loaded, so indexOf returns -1, which
                // is below any valid first visible position, and the focus avatar is shown.
                val indexUser = tournamentDealLadder.items.indexOf(tournamentDealLadder.items.find { it.player.isUser })
                if (indexUser < layoutManager.findFirstVisibleItemPosition() || indexUser > layoutManager.findLastVisibleItemPosition()) {
                    requireView().findViewById<View>(R.id.avatar_tournament_deal_ladder_user_focus).show()
                } else {
                    requireView().findViewById<View>(R.id.avatar_tournament_deal_ladder_user_focus).invisible()
                }
            }
        })

        val tvDate = view.findViewById<TextView>(R.id.tv_tournament_deal_ladder_date)
        val date = args.tournamentInfo.startDate
        // Full weekday name, then day/month/year, in the device locale; capitalize only
        // upper-cases the first letter of the weekday.
        val format = SimpleDateFormat("EEEE dd/MM/yyyy", Locale.getDefault())
        tvDate.text = format.format(date).capitalize()
        view.findViewById<TextView>(R.id.tv_tournament_deal_ladder_deal).text = getString(R.string.tournament_deal_number, args.dealNumber.toString())

        // Only finished rows open a replay; the loader is shown first and the result arrives
        // through createReplayLiveData.
        tournamentDealLadder.setOnClickListener {
            if (it.finished) {
                loadingHandler.showFullscreenLoading()
                tournamentDealLadderViewModel.getGameReplay(it.gameId, it.dealId, it.player.id)
            }
        }
        tournamentDealLadder.onAvatarClick = {
            findNavController().navigate(
                TournamentDealLadderFragmentDirections.actionGlobalProfileFragment(it)
            )
        }
        // Read once; its avatar fills the focus button and its id finds the user's row in the
        // focus results.
        val user = tournamentDealLadderViewModel.getUser()
        user.showAvatar(
            requireContext(),
            requireView().findViewById<ImageView>(R.id.avatar_tournament_deal_ladder_user_focus)
        )
        // Scrolls to the user's row if it is loaded; otherwise requests a page around the user,
        // which the tournamentDealUserFocusLiveData observer handles.
        requireView().findViewById<AvatarImageView>(R.id.avatar_tournament_deal_ladder_user_focus).setOnClickListener {
            val indexUser = tournamentDealLadder.items.indexOf(tournamentDealLadder.items.find { deal -> deal.player.isUser })
            if (indexUser == -1) {
                tournamentDealLadderViewModel.getTournamentDealLadderUserFocus(args.tournamentInfo.id, args.dealId)
            } else {
                rv_tournament_deal_ladder.smoothScrollToPosition(indexUser)
            }
        }
        // Scrolls locally when rank 1 is loaded; otherwise requests the ladder from its start
        // again.
        requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_deal_ladder_top).setOnClickListener {
            if (tournamentDealLadder.items.count { it.rank == 1 } > 0) {
                rv_tournament_deal_ladder.smoothScrollToPosition(0)
            } else {
                tournamentDealLadderViewModel.getTournamentDealLadder(args.tournamentInfo.id, args.dealId)
            }
        }
        // region Observers
        tournamentDealLadderViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer {
                PopupManager.launchPopup(
                    ErrorFragment.getInstance(it, false),
                    childFragmentManager
                )
            }
        )
        tournamentDealLadderViewModel.createReplayLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The replay list is turned into an array for the navigation argument; GameInfo
                // takes the tournament bet and deal count, with both middle fields set to 0.
                findNavController().navigateSafe(
                    TournamentDealLadderFragmentDirections.actionTournamentDealLadderFragmentToGameReplayFragment(
                        it.toTypedArray(),
                        GameInfo(
                            args.tournamentInfo.bet,
                            0,
                            0,
                            args.tournamentInfo.nbDealsToPlay
                        ),
                        true
                    )
                )
            }
        )
        // Paging results go to the adapter without moving the scroll position.
        tournamentDealLadderViewModel.tournamentDealLiveData.observe(viewLifecycleOwner) { deals ->
            tournamentDealLadder.updateItems(deals)
        }
        // A first-page result always jumps back to the top and shows the focus avatar.
        tournamentDealLadderViewModel.firstTournamentDealLadderLiveData.observe(viewLifecycleOwner) { deals ->
            tournamentDealLadder.updateItems(deals)
            rv_tournament_deal_ladder.smoothScrollToPosition(0)
            requireView().findViewById<View>(R.id.avatar_tournament_deal_ladder_user_focus).show()
        }
        tournamentDealLadderViewModel.tournamentDealUserFocusLiveData.observe(
            viewLifecycleOwner,
            Observer {
                tournamentDealLadder.updateItems(it)
                // Matches on the user's id rather than on isUser; singleOrNull gives null when
                // zero or several rows match, which makes indexUser -1 and skips the scroll.
                val indexUser = it.indexOf(it.singleOrNull { deal -> deal.player.id == user.id })
                if (indexUser != -1) {
                    // The offset puts the top of the user's row at half the list height; for a
                    // 1200 px list it lands 600 px down.
                    layoutManager.scrollToPositionWithOffset(indexUser, requireView().findViewById<RecyclerView>(R.id.rv_tournament_deal_ladder).height / 2)
                }
            }
        )
        tournamentDealLadderViewModel.resetScrollLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Resets the paging listener when the view model signals it, so it can trigger
                // loads for the new list.
                endlessScrollListener.resetScroll()
            }
        )

        // endregion

        tournamentDealLadderViewModel.getTournamentDealLadder(args.tournamentInfo.id, args.dealId)
    }

    /**
     * Detaches the long-lived adapter while the synthetic view is still reachable, before
     * super.onDestroyView clears it.
     */
    override fun onDestroyView() {
        rv_tournament_deal_ladder.adapter = null
        super.onDestroyView()
    }
}
