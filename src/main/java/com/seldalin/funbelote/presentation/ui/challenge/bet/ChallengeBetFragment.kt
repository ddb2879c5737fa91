/*
 * Shows a dialog of bet levels for challenging args.opponent, with a toggle that chooses Belote or
 * Coinche. Tapping a level sends one invite through ChallengeBetViewModel and shows a fullscreen
 * loader. The view model answers through LiveData: level lists fill the adapter, a found random
 * player swaps this dialog for ChallengeRandomPlayerFragment, a created game navigates to the game
 * screen, and an error opens a popup. The challengeSent flag is shared by the click handler and
 * the game-created and error observers, and it blocks repeat invites until one of those two
 * outcomes arrives. Data loading starts only after every observer is registered.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.mapper.ChallengeDetailUIMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.PlayerTypeUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.ToggleView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChallengeBetFragment : ImmersiveDialogFragment(R.layout.fragment_challenge_bet, true) {

	private val challengeBetViewModel: ChallengeBetViewModel by viewModel()
	private val args: ChallengeBetFragmentArgs by navArgs()
	private val challengeBetAdapter = ChallengeBetAdapter()
	private val loadingHandler by lazy { LoadingHandler.getInstance() }
	/**
	 * Set on the first challenge tap so further taps are ignored; reset when a game is
	 * created or an error is reported.
	 */
	private var challengeSent = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		/* Initialize UI components */
        requireView().findViewById<ToggleView>(R.id.toggle_challenge_bet)
			.setOnToggled {
				// On means Coinche and off means Belote, and the gameModeLiveData observer applies
				// the same mapping in reverse.
				challengeBetViewModel.toggleGameMode(if (it) GameMode.COINCHE else GameMode.BELOTE)
			}

		requireView().findViewById<ImageButton>(R.id.ib_challenge_bet_close).setOnClickListener {
			dismiss()
		}
		requireView().findViewById<RecyclerView>(R.id.rv_challenge_bet).layoutManager = LinearLayoutManager(requireContext())
		requireView().findViewById<RecyclerView>(R.id.rv_challenge_bet).adapter = challengeBetAdapter
		// The mode is read from the toggle at tap time, so the invite matches what the user
		// currently sees.
		challengeBetAdapter.setOnChallengeCLick {
			val gameMode: GameMode = if (requireView().findViewById<ToggleView>(R.id.toggle_challenge_bet).toggled) {
				GameMode.COINCHE
			} else {
				GameMode.BELOTE
			}

			if (!challengeSent) {
				challengeSent = true
				loadingHandler.showFullscreenLoading()
				// The !! operators throw if the tapped level has a null bet or gain.
				challengeBetViewModel.sendChallengeInvite(it.bet!!, it.gain!!, gameMode, args.opponent)
			} else {
				Timber.e("You can't double tab a challenge invitation")
			}
		}

		/* Observe live data */
		challengeBetViewModel.challengeLevelsLiveData.observe(viewLifecycleOwner){
			challengeBetAdapter.updateItems(it.items)
		}
		challengeBetViewModel.randomPlayerFoundLiveData.observe(viewLifecycleOwner) {
			// The opponent is resolved against the current user's id before the result is mapped
			// to UI models.
			val opponent = PlayerUIMapper().mapFromDomain(it.getOpponent(challengeBetViewModel.getUser().id))
			val gameModeUI = GameModeUIMapper().mapFromDomain(it.challengeDetail.mode)
			val challengeDetails = ChallengeDetailUIMapper().mapFromDomain(it.challengeDetail)

			val fragment = ChallengeRandomPlayerFragment.start(opponent, gameModeUI, challengeDetails)
			// The new dialog is shown on the parent manager rather than this dialog's child
			// manager, so it outlives the dismiss that follows.
			fragment.show(parentFragmentManager, null)
			dismiss() // Close current challenge bet fragment
		}
		challengeBetViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
			// Clearing the flag lets a later invite be sent if this screen is shown again.
			challengeSent = false
			findNavController().navigateSafe(
				ChallengeBetFragmentDirections.actionChallengeBetFragmentToGameFragment(
					arrayOf(it.gameData),
					it.gameInfo,
					false,
					false,
					it.player,
					it.opponent,
					it.challengeId
				)
			)
		}
		challengeBetViewModel.gameModeLiveData.observe(viewLifecycleOwner) {
			requireView().findViewById<ToggleView>(R.id.toggle_challenge_bet).setIsToggled(it == GameMode.COINCHE)
		}
		challengeBetViewModel.errorLiveData.observe(viewLifecycleOwner) {
			// Clearing the flag lets the user retry after a failed invite.
			challengeSent = false
			val fragment = ErrorFragment.getInstance(it, false)
			PopupManager.launchPopup(fragment, childFragmentManager)
		}

		/* Initialize data */
		challengeBetViewModel.getGameMode()
		// A bot opponent loads the Lancelot levels. A null opponent makes the safe call yield
		// null, which is not BOT, so it gets the regular levels.
		if (args.opponent?.type == PlayerTypeUI.BOT) {
			challengeBetViewModel.getLancelotChallengeLevels()
		} else {
			challengeBetViewModel.getChallengeLevels()
		}
	}
}
