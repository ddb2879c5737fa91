/*
 * Shows a player's profile in a bottom sheet, built from the player passed as a navigation
 * argument: name, join date, avatar, level progress, a stats pager and follow and challenge
 * buttons. `onCreate` prepares the shared `ProfileViewModel`. `onViewCreated` binds the static
 * fields, registers every LiveData observer, and only then asks for player info, friend status and
 * game sub-type, whose results fill the view. The challenge button is hidden by several
 * independent checks, and none of them shows it again. Challenge taps go through the
 * fragment-scoped `ChallengeViewModel`, whose LiveData results navigate to the bet, history or
 * game screens or open a level-required dialog.
 */
package com.seldalin.funbelote.presentation.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.getFormattedDate
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.domain.model.AccountType
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.ui.ExperienceProgressionView
import com.seldalin.funbelote.presentation.ui.ImmersiveBottomSheetDialog
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.challenge.ChallengeLevelRequiredFragment
import com.seldalin.funbelote.presentation.ui.challenge.ChallengeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewpager.widget.ViewPager

class ProfileFragment : BottomSheetDialogFragment() {

    /**
     * Obtained through Koin's `sharedViewModel`, so this instance is shared with other fragments
     * of the activity; a new observer receives the LiveData's current value straight away.
     */
    private val profileViewModel: ProfileViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, so its challenge LiveData is not shared with other screens.
     */
    private val challengeViewModel: ChallengeViewModel by viewModel()
    private val args: ProfileFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default bottom sheet dialog with the app's immersive variant.
        return ImmersiveBottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before any view exists, so a recreated view does not
        // repeat it.
        profileViewModel.setPageAchievement()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, `id`, `displayName`, `accountType` and `this` refer to the player
        // being shown, not to the fragment.
        with(args.player) {
            // Both action buttons are hidden for the user's own profile, when the user is a guest,
            // or when the viewed player is a guest.
            if (id == profileViewModel.getUserId() ||
                profileViewModel.isUserGuest() ||
                accountType == AccountType.GUEST) {
                view?.findViewById<View>(R.id.bt_profile_challenge)?.hide()
                view?.findViewById<View>(R.id.bt_profile_invite)?.hide()
            }

            // Uses the fragment's `lifecycleScope`, not the view's, so the button may be hidden
            // after the view is already visible.
            lifecycleScope.launch {
                if (!args.canChallenge) {
                    view?.findViewById<View>(R.id.bt_profile_challenge)?.hide()
                } else {
                    // Inside `launch`, `this` is the coroutine scope, so `this@with` is needed to
                    // pass the player.
                    if (!profileViewModel.checkHasLevelToChallenge(this@with)) {
                        view?.findViewById<View>(R.id.bt_profile_challenge)?.hide()
                    }
                }
            }

            view?.findViewById<TextView>(R.id.tv_profile_name)?.text = displayName
            view?.findViewById<TextView>(R.id.tv_profile_play_since)?.text =
                getString(R.string.profile_play_since, creationDate.getFormattedDate("dd/MM/yyyy"))
            view?.findViewById<AvatarView>(R.id.avatar_profile)?.setAvatar(this)
            view?.findViewById<AvatarView>(R.id.avatar_profile)?.setPlayerLevel(playerXp.level)

            view?.findViewById<ImageButton>(R.id.ib_profile_close)?.setOnClickListener {
                dismiss()
            }

            view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)?.setOnClickListener {
                profileViewModel.inviteOrRemoveFriend(this)
            }

            view?.findViewById<ExperienceProgressionView>(R.id.epv_profile)?.setProgression(playerXp)

            // Every emission rebuilds the challenge button, the pager adapter and the victory
            // figures from the new statistics.
            profileViewModel.playerStatsLiveData.observe(viewLifecycleOwner) { statistics ->
                view?.findViewById<MediumButtonView>(R.id.bt_profile_challenge)?.let { button ->

                    val buttonText = statistics.challenge?.let { challenge ->
                        challenge.getChallengeButtonActionText(
                            requireContext(),
                            false,
                            profileViewModel.getUserId()
                        )
                    } ?: getString(R.string.profile_challenge)

                    button.setButtonText(buttonText)

                    // The listener is set again on each emission so that it captures the latest
                    // statistics. An existing challenge goes to `actionOnChallenge`, whose outcome
                    // arrives through the challenge observers below. With no challenge, the bet
                    // screen opens for this player.
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_challenge)?.setOnClickListener {
                        statistics.challenge?.let {
                            challengeViewModel.actionOnChallenge(it)
                        } ?: run {
                            findNavController().navigateSafe(
                                ProfileFragmentDirections.actionProfileFragmentToChallengeBetFragment(this)
                            )
                        }
                    }
                }

                val tabLayout: TabLayout? =
                    view?.findViewById(R.id.tab_profile)
                // `setupWithViewPager` is called before the adapter is set; TabLayout also follows
                // adapter changes made afterwards.
                tabLayout?.setupWithViewPager(view?.findViewById(R.id.vp_profile))
                // A fresh adapter is created on each emission, holding the statistics and the
                // viewed player's id.
                view?.findViewById<ViewPager>(R.id.vp_profile)?.adapter =
                    PlayerStatisticsPagerAdapter(requireContext(), childFragmentManager, statistics, id)
                // Keeps up to three pages on each side of the current one alive instead of
                // recreating them.
                view?.findViewById<ViewPager>(R.id.vp_profile)?.offscreenPageLimit = 3

                view?.findViewById<TextView>(R.id.tv_profile_victory_rate)?.text =
                    getString(R.string.common_percent, statistics.generalStats.victoryRate.toString())
                view?.findViewById<TextView>(R.id.tv_profile_victory_consecutive)?.text =
                    statistics.generalStats.consecutiveVictories.toString()
                view?.findViewById<TextView>(R.id.tv_profile_victory_number)?.text =
                    statistics.generalStats.victoryNumber.toString()
            }

            profileViewModel.friendAddedLiveData.observe(viewLifecycleOwner) {
                // Names the viewed player in the toast, not the current user.
                Toast.makeText(requireContext(), getString(R.string.profile_friends_added, displayName), Toast.LENGTH_LONG)
                    .show()
            }

            // Switches the invite button between the red unfollow style and the green follow
            // style.
            profileViewModel.isFriendLiveData.observe(viewLifecycleOwner) { isFriend ->
                if (isFriend) {
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)?.setButtonIcon(R.drawable.ic_remove_friend)
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)?.setButtonText(getString(R.string.profile_unfollow))
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)
                        ?.setButtonBackground(R.drawable.background_button_red)
                } else {
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)?.setButtonIcon(R.drawable.ic_add_friend)
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)?.setButtonText(getString(R.string.profile_follow))
                    view?.findViewById<MediumButtonView>(R.id.bt_profile_invite)
                        ?.setButtonBackground(R.drawable.background_button_green)
                }
            }

            profileViewModel.gameSubTypeLiveData.observe(viewLifecycleOwner) { level ->
                if (!level.enabled) {
                    view?.findViewById<View>(R.id.bt_profile_challenge)?.hide()
                }
            }

            challengeViewModel.continueChallengeLiveData.observe(viewLifecycleOwner) { challenge ->
                val userId = challengeViewModel.getUserId()
                // Opponent and player are resolved relative to the current user's id before
                // mapping, so the history screen sees the challenge from the user's side.
                findNavController().navigateSafe(
                    ProfileFragmentDirections.actionProfileFragmentToChallengeHistoryFragment(
                    PlayerUIMapper().mapFromDomain(challenge.getOpponent(userId)),
                    PlayerUIMapper().mapFromDomain(challenge.getPlayer(userId)),
                    challenge.challengeDetail.id, false))
            }
            challengeViewModel.startChallengeLiveData.observe(viewLifecycleOwner) {
                findNavController().navigateSafe(
                    ProfileFragmentDirections.actionProfileFragmentToChallengeBetFragment(it))
            }
            challengeViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
                // The single `gameData` is wrapped in an array because the game destination takes
                // an array.
                findNavController().navigateSafe(ProfileFragmentDirections.actionProfileFragmentToGameFragment(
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
            challengeViewModel.minimumLevelErrorLiveData.observe(viewLifecycleOwner) {
                // The dialog compares the required minimum level with the current user's level,
                // not the viewed player's.
                val dialog = ChallengeLevelRequiredFragment.start(challengeViewModel.getMinimumLevel(),
                    challengeViewModel.getUser().player.playerXp.level)
                dialog.show(childFragmentManager, null)
            }

            // The loads are issued only after all observers are registered.
            profileViewModel.getPlayerInfo(id)
            profileViewModel.checkIsFriend(id)
            profileViewModel.getGameSubType()
        }
    }
}
