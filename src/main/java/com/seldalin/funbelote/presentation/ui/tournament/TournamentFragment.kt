/*
 * Shows the entry screen for one tournament, chosen by the game mode and tournament type passed as
 * navigation arguments, and routes the user onward from there. When the view is created, it fills
 * the user footer, wires the buttons, attaches observers to the tournament view model and the
 * shared main view model, and then requests the tournament behind a fullscreen loader. If the
 * loaded tournament already has a tournamentPlayer, the tournament observer forwards to the
 * continue screen; otherwise it renders the tournament details and a countdown. Pressing play
 * subscribes the user; a created game then navigates into play, and an error shows a popup that
 * pops back.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.presentation.ui.tournament.reward.TournamentRewardFragment
import com.seldalin.funbelote.databinding.FragmentTournamentBinding
import com.seldalin.funbelote.presentation.viewBinding
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class TournamentFragment : AuthenticatedOnlyFragment(R.layout.fragment_tournament) {
    private val binding by viewBinding(FragmentTournamentBinding::bind)
    private val tournamentViewModel: TournamentViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * The lazy delegate means the shared instance is fetched on first use, not when the fragment
     * is constructed.
     */
    private val loadingHandler by lazy {
        LoadingHandler.getInstance()
    }
    private val args: TournamentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loggedUser = tournamentViewModel.getUser()

        binding.includeTournamentUserFooter.coinUserFooter.apply {
            setCoinNumber(loggedUser.coins)
        }

        binding.includeTournamentUserFooter.avatarUserFooter.apply {
            setAvatar(loggedUser.player)
            setPlayerLevel(loggedUser.player.playerXp.level)
        }

        // Buttons
        binding.backBtTournament.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btTournamentPlay.setOnClickListener {
            // The outcome of the subscription arrives through gameCreatedLiveData or
            // errorLiveData, both observed below.
            tournamentViewModel.subscribeToTournament(args.gameMode, args.tournamentType)
            loadingHandler.showFullscreenLoading()
        }

        binding.tvTournamentHistory.setOnClickListener {
            findNavController().navigateSafe(
                TournamentFragmentDirections.actionTournamentFragmentToTournamentHistoryFragment(
                    args.gameMode,
                    args.tournamentType
                )
            )
        }

        binding.viewTournamentGain.setOnClickListener {
            val tournamentRewards = tournamentViewModel.getTournamentRewards()
            // When the view model has no rewards, the click does nothing.
            if (tournamentRewards != null) {
                val fragment =
                    TournamentRewardFragment.start(tournamentRewards)
                fragment.show(childFragmentManager, null)
            }
        }
        mainViewModel.refreshCoinsLiveData.observe(viewLifecycleOwner) {
            // The !! asserts that every refresh emission carries a coin count, and throws if one
            // is null.
            binding.includeTournamentUserFooter.coinUserFooter.setCoinNumber(it!!, true)
        }

        tournamentViewModel.tournamentLiveData.observe(viewLifecycleOwner) { currentTournament ->
            if (currentTournament.tournamentPlayer != null) {
                findNavController().navigateSafe(
                    TournamentFragmentDirections.actionTournamentFragmentToTournamentContinueFragment(
                        currentTournament
                    )
                )
            } else {
                // Display current tournament infos
                currentTournament.label?.let {
                    binding.tvTournamentTitle.setText(it)
                }
                currentTournament.icon?.let {
                    // getIdentifier returns 0 when no raw resource has this name, so the check
                    // below leaves the current animation in place.
                    val resId = resources.getIdentifier(it, "raw", requireContext().packageName)
                    if (resId != 0) {
                        binding.lottieTournament.setAnimation(resId)
                    }
                }
                binding.groupTournamentNewData.show()
                binding.tvTournamentBet.text =
                    getString(R.string.common_bet, currentTournament.bet.toString())
                binding.tvTournamentGain.text =
                    getString(
                        R.string.tournament_potential_gain,
                        currentTournament.bestReward.toString()
                    )
                binding.tvTournamentEnter.text = getString(R.string.tournament_enter_title)
                binding.tvTournamentHelp.text =
                    getString(
                        R.string.tournament_enter_help,
                        currentTournament.nbDealsToPlay.toString()
                    )

                // Subscription is open only while now lies between startDate and subscriptionDate,
                // both inclusive. For example, with a start at 10:00 and subscription closing at
                // 12:00, a visit at 11:00 counts down to 12:00, while a visit at 13:00 counts down
                // to nextTournamentDate and disables play. The two Date() calls are taken at
                // slightly different instants.
                if (currentTournament.startDate <= Date() && Date() <= currentTournament.subscriptionDate) {
                    binding.tvTournamentRemainingTime.setLabel(
                        getString(R.string.tournament_subscription_end))
                    binding.tvTournamentRemainingTime.startTimer(currentTournament.subscriptionDate)
                    // Guests never get the button enabled by this branch.
                    if (!isGuest()) {
                        binding.btTournamentPlay.enable()
                    }
                } else {
                    binding.tvTournamentRemainingTime.setLabel(getString(R.string.tournament_next_date))
                    binding.tvTournamentRemainingTime.startTimer(currentTournament.nextTournamentDate)
                    binding.btTournamentPlay.disable()
                }
                // This keeps the animation from restarting each time the tournament LiveData emits
                // again.
                if (!binding.lottieTournament.isAnimating) {
                    binding.lottieTournament.playAnimation()
                }
            }
        }

        // The pair's first element is passed as a one-element array, and its second element
        // supplies the bet, the number of deals and the tournament info; the two middle GameInfo
        // values are fixed at 0.
        tournamentViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) { game ->
            findNavController().navigateSafe(
                TournamentFragmentDirections.actionTournamentFragmentToGameFragment(
                    arrayOf(game.first),
                    GameInfo(game.second.bet, 0, 0, game.second.nbDealsToPlay),
                    tournamentInfo = game.second
                )
            )
        }

        tournamentViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The popup's callback leaves this screen once the error has been shown.
            PopupManager.launchPopup(
                fragmentInstance = ErrorFragment.getInstance(it, false, shouldPop = true),
                fragmentManager = childFragmentManager
            ) {
                // Go back to previous fragment
                findNavController().popBackStack()
            }
        }

        // Start the process
        tournamentViewModel.getTournament(args.gameMode, args.tournamentType)
        loadingHandler.showFullscreenLoading()
    }
}
