/*
 * Shows a tournament the user has joined: title, Lottie animation, countdown, participant count,
 * best reward and a play button whose label follows progress, with a ladder fragment embedded
 * below. The navigation arguments fill the screen at once when they carry a tournament player,
 * then getTournament refreshes it through tournamentLiveData. A refreshed tournament with no
 * player sends the user back to the tournament screen. The shared ladder view model reports the
 * focused ladder, and when the user is in it the MotionLayout moves to its end state. Error and
 * next-tournament events open popups in the child fragment manager.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import com.seldalin.funbelote.presentation.ui.BackButtonView
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.presentation.ui.tournament.finish.TournamentFinishPopupFragment
import com.seldalin.funbelote.presentation.ui.tournament.ladder.TournamentLadderFragment
import com.seldalin.funbelote.presentation.ui.tournament.ladder.TournamentLadderViewModel
import com.seldalin.funbelote.presentation.ui.tournament.reward.TournamentRewardFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TournamentContinueFragment : Fragment(R.layout.fragment_tournament_continue) {

    // Private
    private val tournamentContinueViewModel: TournamentContinueViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, not this fragment, so the instance
     * outlives this screen and is shared with other consumers in that activity.
     */
    private val tournamentLadderViewModel: TournamentLadderViewModel by sharedViewModel()

    // Navigation arguments
    private val args: TournamentContinueFragmentArgs by navArgs()

    // Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fragment
        val tournamentLadderFragment = TournamentLadderFragment.start(args.tournamentInfo, args.tournamentInfo.tournamentPlayer?.nbDealsPlayed ?: 0)

        // Listener
        requireView().findViewById<BackButtonView>(R.id.back_bt_tournament_continue).setOnClickListener { findNavController().popBackStack() }

        // The deals-played count falls back to 0 when the arguments carry no tournament player,
        // the same fallback given to the ladder fragment.
        requireView().findViewById<MediumButtonView>(R.id.bt_tournament_continue_play).setOnClickListener {
            navigateSafe(
                navController = findNavController(),
                directions = TournamentContinueFragmentDirections.actionTournamentContinueFragmentToTournamentDetailFragment(
                    tournamentInfo = args.tournamentInfo,
                    userDealPlayed = args.tournamentInfo.tournamentPlayer?.nbDealsPlayed ?: 0
                )
            )
        }

        requireView().findViewById<View>(R.id.view_tournament_continue_gain).setOnClickListener {
            // The popup lists every reward, while the label set below shows only bestReward.
            val tournamentReward = TournamentRewardFragment.start(args.tournamentInfo.rewards)
            tournamentReward.show(childFragmentManager, null)
        }

        requireView().findViewById<TextView>(R.id.tv_tournament_continue_gain).text = getString(R.string.tournament_potential_win, args.tournamentInfo.bestReward.toString())

        // The user is read once here, and the ladder observer compares player ids against this
        // snapshot.
        val user = tournamentContinueViewModel.user

        // History
        requireView().findViewById<TextView>(R.id.tv_tournament_continue_history).setOnClickListener {
            navigateSafe(
                navController = findNavController(),
                directions = TournamentContinueFragmentDirections.actionTournamentContinueFragmentToTournamentHistoryFragment(
                    mode = args.tournamentInfo.gameMode,
                    tournamentType = args.tournamentInfo.tournamentType
                )
            )
        }

        // updateTournamentInfo force-unwraps tournamentPlayer, so the arguments are drawn only
        // when a player exists; otherwise the screen waits for the refresh.
        if (args.tournamentInfo.tournamentPlayer != null) updateTournamentInfo(args.tournamentInfo)

        // replace rather than add, so a recreated view puts in the new ladder instance instead of
        // stacking a second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_tournament_continue_ladder, tournamentLadderFragment)
            .commit()

        // Livedata
        tournamentLadderViewModel.tournamentLadderUserFocusLiveData.observe(viewLifecycleOwner) { tournamentPlayers ->
            // Move to the end state once the user appears exactly once in the focused ladder
            val ownUserIndex = tournamentPlayers.indexOf(tournamentPlayers.singleOrNull { it.player.id == user.id })
            // indexOf(singleOrNull(...)) gives -1 when the user is absent or listed twice, since
            // singleOrNull then returns null; with ids [a, u, b] and user u the index is 1 and the
            // transition runs.
            if (ownUserIndex != -1) {
                requireView().findViewById<MotionLayout>(R.id.ml_tournament_continue).transitionToEnd()
            }
        }

        tournamentContinueViewModel.tournamentLiveData.observe(viewLifecycleOwner) { tournament ->
            val tournamentPlayer = tournament.tournamentPlayer
            // A null player means the user is no longer entered, so navigation leaves for the
            // tournament screen of the same mode and type.
            if (tournamentPlayer == null) {
                navigateSafe(
                    navController = findNavController(),
                    directions = TournamentContinueFragmentDirections.actionTournamentContinueFragmentToTournamentFragment(tournament.gameMode, tournament.tournamentType)
                )
            } else {
                updateTournamentInfo(tournament)
                // Keeps the embedded ladder's deal count in step with the refreshed player rather
                // than the value from the arguments.
                tournamentLadderFragment.updateDealPlayed(tournamentPlayer.nbDealsPlayed)
            }
        }

        tournamentContinueViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            PopupManager.launchPopup(ErrorFragment.getInstance(error, false), childFragmentManager)
        }

        // Each emitted tournament opens the finish popup, shown without a tag in the child
        // fragment manager.
        tournamentContinueViewModel.nextTournamentLiveData.observe(viewLifecycleOwner) { tournament ->
            TournamentFinishPopupFragment.start(tournament).show(childFragmentManager, null)
        }

        // Get tournament to update UI
        tournamentContinueViewModel.getTournament(args.tournamentInfo.gameMode, args.tournamentInfo.tournamentType)
    }

    // Private
    private fun updateTournamentInfo(tournamentInfo: TournamentInfoUI) {
        // Tournament player
        val tournamentPlayer = tournamentInfo.tournamentPlayer!!

        // Title
        tournamentInfo.label?.let { requireView().findViewById<TextView>(R.id.tv_tournament_continue_title).text = it }

        // Animation
        with(requireView().findViewById<LottieAnimationView>(R.id.lottie_tournament_continue)) {
            // Checking isAnimating stops each refresh from restarting a running animation.
            if (!isAnimating) {
                tournamentInfo.icon?.let {
                    // The icon string is looked up as a raw resource name; getIdentifier returns 0
                    // when none matches, in which case the animation already set is kept.
                    val animRes = this@TournamentContinueFragment.resources.getIdentifier(it, "raw", requireContext().packageName)
                    if (animRes != 0) setAnimation(animRes)
                }
                playAnimation()
            }
        }

        // Remaining time
        requireView().findViewById<CountDownLabel>(R.id.tv_tournament_continue_remaining_time).startTimer(tournamentInfo.endDate)
        // Player nb
        requireView().findViewById<TextView>(R.id.tv_tournament_continue_player_nb).text = getString(R.string.tournament_nb_participants, tournamentPlayer.nbParticipants.toString())

        // Update play button (start / continue / finished)
        val txt = when (tournamentPlayer.nbDealsPlayed) {
            0 -> getString(R.string.tournament_start)
            // Branches are checked in order: with nbDealsToPlay 10, 0 played gives start, 10 gives
            // finished and 4 gives the progress text with 4 and 10; if nbDealsToPlay were 0, the
            // first branch wins.
            tournamentInfo.nbDealsToPlay -> getString(R.string.tournament_finished)
            else -> getString(R.string.tournament_progress, tournamentPlayer.nbDealsPlayed.toString(), tournamentInfo.nbDealsToPlay.toString())
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_tournament_continue_play).setButtonText(txt)
    }
}
