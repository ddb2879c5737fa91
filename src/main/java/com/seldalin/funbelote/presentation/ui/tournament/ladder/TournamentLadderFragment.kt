/*
 * Shows a tournament's ranking as a list that pages in more rows near either end, and offers
 * shortcuts to the first rank and to the user's own row. The start factory stores the tournament
 * and deal count as arguments, which onViewCreated reads back before wiring the RecyclerView, its
 * two scroll listeners and the click handlers. Data comes from the view model through three list
 * streams, an error stream and a scroll-reset signal. Each list stream either replaces or diffs
 * the adapter items and hides the progress bar. The initial fetch is requested only after every
 * observer is registered.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import com.seldalin.funbelote.presentation.ui.CenterLayoutManager
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TournamentLadderFragment :
    Fragment(R.layout.fragment_tournament_ladder) {

    companion object {
        private const val ARG_TOURNAMENT = "ARG_TOURNAMENT"
        private const val ARG_USER_DEAL_PLAYED = "ARG_USER_DEAL_PLAYED"

        /**
         * The returned fragment must be used as built, because onViewCreated fails if the
         * tournament argument is absent from the bundle.
         */
        fun start(tournamentInfo: TournamentInfoUI, userDealPlayed: Int): TournamentLadderFragment {
            return TournamentLadderFragment().also {
                it.arguments = bundleOf(
                    ARG_TOURNAMENT to tournamentInfo,
                    ARG_USER_DEAL_PLAYED to userDealPlayed
                )
            }
        }
    }

    /**
     * Starts at zero, is filled from the arguments, and can later be replaced by updateDealPlayed;
     * row clicks read it at click time, so navigation forwards the latest value.
     */
    private var userDealPlayed: Int = 0
    private val tournamentLadderViewModel: TournamentLadderViewModel by viewModel()
    private val tournamentRankAdapter = TournamentLadderAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws when the fragment was created without going through start.
        val tournamentInfo = requireArguments().getParcelable<TournamentInfoUI>(ARG_TOURNAMENT)!!
        userDealPlayed = requireArguments().getInt(ARG_USER_DEAL_PLAYED)

        // This single instance is shared by the endless listener, the visibility checks below and
        // the offset scroll in the user-focus observer, so they all measure the same positions.
        val layoutManager = CenterLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder).adapter =
            tournamentRankAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Both overrides forward only the tournament id; the page and item-count parameters are
        // ignored, so the view model alone decides which rows come next.
        val endlessScrollListener = object : EndlessRecyclerViewScrollListener(
            layoutManager,
            true, false
        ) {
            override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
                tournamentLadderViewModel.getTournamentLadderBottom(tournamentInfo.id)
            }

            override fun onLoadMoreTop(page: Int, totalItemsCount: Int, view: RecyclerView) {
                tournamentLadderViewModel.getTournamentLadderTop(tournamentInfo.id)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder)
            .addOnScrollListener(endlessScrollListener)
        requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Near the top, the button hides only when the first loaded row really has
                    // rank 1. If the loaded window starts at, say, rank 51, the button stays
                    // visible, because scrolling to position 0 would not reach the winner.
                    if (layoutManager.findFirstVisibleItemPosition() < 3) {
                        if (tournamentRankAdapter.items.firstOrNull()?.rank == 1) {
                            requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_ladder_top)
                                .hide()
                        } else {
                            requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_ladder_top)
                                .show()
                        }
                    } else {
                        requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_ladder_top)
                            .show()
                    }

                    // indexOfFirst gives -1 when the user's row is not loaded, which fails the
                    // visible-range test and shows the avatar shortcut.
                    val userItemDataPosition =
                        tournamentRankAdapter.items.indexOfFirst { it.player.isUser }
                    if (userItemDataPosition >= layoutManager.findFirstVisibleItemPosition() && userItemDataPosition <= layoutManager.findLastVisibleItemPosition()) {
                        requireView().findViewById<View>(R.id.avatar_tournament_ladder_user_focus)
                            .invisible()
                    } else {
                        requireView().findViewById<View>(R.id.avatar_tournament_ladder_user_focus)
                            .show()
                    }
                }
            })

        // The detail screen receives the clicked row's player id together with the tournament.
        tournamentRankAdapter.setOnClickListener {
            findNavController().navigate(
                R.id.tournamentDetailFragment,
                bundleOf(
                    "tournamentInfo" to tournamentInfo,
                    "playerId" to it.player.id,
                    "userDealPlayed" to userDealPlayed
                )
            )
        }
        tournamentRankAdapter.setOnAvatarClick {
            findNavController().navigate(
                R.id.profileFragment,
                bundleOf("player" to it)
            )
        }

        val user = tournamentLadderViewModel.getUser()

        requireView().findViewById<AvatarImageView>(R.id.avatar_tournament_ladder_user_focus)
            .setOnClickListener {
                // Go to user position or get it
                val userItemDataPosition = tournamentRankAdapter.items.indexOfFirst { it.player.isUser }
                // When the user's row is missing, a window around the user is requested instead;
                // the user-focus observer then performs the scroll.
                if(userItemDataPosition == -1) {
                    tournamentLadderViewModel.getTournamentLadderUserFocus(tournamentInfo.id)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder)
                        .smoothScrollToPosition(userItemDataPosition)
                }
            }
        user.showAvatar(
            requireContext(),
            requireView().findViewById(R.id.avatar_tournament_ladder_user_focus)
        )

        requireView().findViewById<FloatingActionButton>(R.id.floating_bt_tournament_ladder_top)
            .setOnClickListener {
                // Go to top position or reload it
                val winner = tournamentRankAdapter.items.count { it.rank == 1 }
                if(winner > 0) {
                    requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder)
                        .smoothScrollToPosition(0)
                } else {
                    tournamentLadderViewModel.getTournamentLadder(tournamentInfo.id)
                }
            }

        // Clears the paging state of the endless listener so it matches a freshly replaced list.
        tournamentLadderViewModel.resetScrollLiveData.observe(viewLifecycleOwner) {
            endlessScrollListener.resetScroll()
        }
        // Replaces the items outright, returns to position 0 and shows the avatar shortcut, since
        // the user's row may now be outside the loaded range.
        tournamentLadderViewModel.firstPositionTournamentLadderLiveData.observe(viewLifecycleOwner) {
            tournamentRankAdapter.updateItems(it)
            requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder)
                .smoothScrollToPosition(0)
            requireView().findViewById<View>(R.id.pb_tournament_ladder).hide()
            requireView().findViewById<View>(R.id.avatar_tournament_ladder_user_focus).show()
        }
        tournamentLadderViewModel.tournamentLadderUserFocusLiveData.observe(viewLifecycleOwner) {
            tournamentRankAdapter.updateItems(it)
            requireView().findViewById<View>(R.id.pb_tournament_ladder).hide()

            // Only scroll when the user appears exactly once in the received list
            val userItemDataPosition = it.indexOf(it.singleOrNull { obj -> obj.player.id == user.id })
            if(userItemDataPosition != -1) {
                // An offset of half the list's height moves the user's row away from the top edge
                // toward the middle of the list.
                layoutManager.scrollToPositionWithOffset(
                    userItemDataPosition,
                    requireView().findViewById<RecyclerView>(R.id.rv_tournament_ladder).height / 2
                )
            }
        }
        tournamentLadderViewModel.tournamentLadderLiveData.observe(viewLifecycleOwner) {
            // Unlike the other streams, this one goes through the diffing update instead of
            // replacing all items.
            tournamentRankAdapter.updateItemsWithDiff(it)
            requireView().findViewById<View>(R.id.pb_tournament_ladder).hide()
        }
        tournamentLadderViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // An error empties the list, so stale rows are not left on screen.
            tournamentRankAdapter.updateItems(emptyList())
            requireView().findViewById<View>(R.id.pb_tournament_ladder).hide()
        }
        // Requested last, so the first result reaches observers that are already in place.
        tournamentLadderViewModel.getTournamentLadder(tournamentInfo.id)
    }

    /**
     * Only stores the value for later row clicks; nothing already on screen is refreshed.
     */
    fun updateDealPlayed(userDealPlayed: Int) {
        this.userDealPlayed = userDealPlayed
    }
}
