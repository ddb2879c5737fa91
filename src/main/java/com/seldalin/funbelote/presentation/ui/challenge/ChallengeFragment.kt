/*
 * Shows the signed-in user's challenges in two lists, one for global challenges and one for
 * friends, and lets the user switch between them with a fade animation on an indicator.
 * ChallengeViewModel does the loading and pushes results through LiveData; the observers here fill
 * the two adapters, the badges and the footer, and turn view-model events into navigation. The
 * shared field isGlobalChallenge records which list is active, and every click handler checks it
 * first. onCreate starts the subscription and level loading, onViewCreated wires views and
 * observers before asking for the first data, and onDestroyView stops any fades still running.
 */
package com.seldalin.funbelote.presentation.ui.challenge

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.ChallengeUI
import com.seldalin.funbelote.presentation.model.PlayerTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.EndlessRecyclerViewScrollListener
import com.seldalin.funbelote.presentation.ui.account.AuthenticatedOnlyFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import kotlinx.android.synthetic.main.fragment_challenge.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChallengeFragment : AuthenticatedOnlyFragment(R.layout.fragment_challenge) {

    /**
     * The challenge view model belongs to this fragment, while the main view model is shared with
     * the host activity so coin refreshes from elsewhere reach this footer.
     */
    private val challengeViewModel: ChallengeViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * True while the global list is the active one; only indicatorChangeAnimation changes it, and
     * it survives view recreation because it lives on the fragment instance.
     */
    private var isGlobalChallenge = true

    /**
     * Because onCreate runs once per fragment instance and not again when the view is rebuilt from
     * the back stack, these requests are not repeated on return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        challengeViewModel.subscribeToChallengeInvitation()
        challengeViewModel.getChallengeLevels()
        challengeViewModel.setPageAchievement()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = challengeViewModel.getUser()
        // The adapter receives the current player's id so each row can be drawn from that player's
        // side.
        val challengeAdapter = ChallengeAdapter(user.player.id)
        val challengeLayoutManager =
            LinearLayoutManager(requireContext())
        rv_challenge.layoutManager = challengeLayoutManager
        rv_challenge.adapter = challengeAdapter

        // Both lists start fully transparent and only become opaque through
        // indicatorChangeAnimation, so neither appears before isOnlyFriendsLiveData has chosen a
        // mode.
        rv_challenge.alpha = 0f

        // Reaching the bottom of the global list asks the view model for the next page of global
        // challenges, passing false.
        rv_challenge.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(
                challengeLayoutManager
            ) {
            override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
                challengeViewModel.getGlobalChallenges(false)
            }
        })

        // Both adapters stay attached while one fades out, so each callback is gated on
        // isGlobalChallenge so that only the active list reacts to taps.
        challengeAdapter.onChallengeClick = {
            if (isGlobalChallenge)
                challengeClick(it)
        }
        challengeAdapter.onDetailClick = {
            if (isGlobalChallenge)
                challengeDetailClick(it)
        }
        challengeAdapter.onAvatarClick = {
            if (isGlobalChallenge)
                challengeAvatarClick(it)
        }

        val challengeFriendsAdapter = ChallengeAdapter(user.player.id)
        val challengeFriendsLayoutManager =
            LinearLayoutManager(requireContext())
        rv_challenge_friends.layoutManager = challengeFriendsLayoutManager
        rv_challenge_friends.adapter = challengeFriendsAdapter
        rv_challenge_friends.alpha = 0f

        rv_challenge_friends.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(
                challengeFriendsLayoutManager
            ) {
            override fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView) {
                challengeViewModel.getFriendsChallenges(false)
            }

            // Reaching the top of the friends list does nothing.
            override fun onLoadMoreTop(page: Int, totalItemsCount: Int, view: RecyclerView) {
            }
        })

        challengeFriendsAdapter.onChallengeClick = {
            if (!isGlobalChallenge)
                challengeClick(it)
        }
        challengeFriendsAdapter.onDetailClick = {
            if (!isGlobalChallenge)
                challengeDetailClick(it)
        }
        challengeFriendsAdapter.onAvatarClick = {
            if (!isGlobalChallenge)
                challengeAvatarClick(it)
        }

        // checkUserLevel must return true first. The bet screen then opens with a null argument,
        // the same call the view model's start event makes with a value.
        bt_challenge_random.setOnClickListener {
            if (challengeViewModel.checkUserLevel(null)) {
                findNavController().navigateSafe(
                    ChallengeFragmentDirections.actionChallengeFragmentToChallengeBetFragment(
                        null
                    )
                )
            }
        }

        back_bt_challenge.setOnClickListener {
            findNavController().popBackStack()
        }

        // The footer is filled once from the user snapshot; later coin changes arrive through
        // refreshCoinsLiveData.
        coin_user_footer.setCoinNumber(user.coins)
        avatar_user_footer.setPlayerLevel(user.player.playerXp.level)
        avatar_user_footer.setAvatar(user.player)

        ib_challenge_edit_mode.setOnClickListener {
            challengeViewModel.toggleEditMode()
        }

        view_indicator_card_settings.setOnIndicatorTrigger {
            indicatorChangeAnimation(it)
        }

        bt_challenge_add_friends.setOnClickListener {
            findNavController().navigate(ChallengeFragmentDirections.actionChallengeFragmentToFriendsFragment())
        }
        mainViewModel.refreshCoinsLiveData.observe(viewLifecycleOwner, {
            coin_user_footer.setCoinNumber(it!!, true)
        })
        // The view model picks the challenge to continue. Opponent and player are resolved
        // relative to the current user id, mapped from domain to UI models, and sent to the
        // history screen with the challenge detail id and false.
        challengeViewModel.continueChallengeLiveData.observe(viewLifecycleOwner) { challenge ->
            val playerId = challengeViewModel.getUserId()
            findNavController().navigateSafe(
                ChallengeFragmentDirections.actionChallengeFragmentToChallengeHistoryFragment(
                    PlayerUIMapper().mapFromDomain(
                        challenge.getOpponent(playerId)
                    ),
                    PlayerUIMapper().mapFromDomain(challenge.getPlayer(playerId)),
                    challenge.challengeDetail.id,
                    false
                )
            )
        }
        challengeViewModel.startChallengeLiveData.observe(
            viewLifecycleOwner,
            {
                findNavController().navigateSafe(
                    ChallengeFragmentDirections.actionChallengeFragmentToChallengeBetFragment(
                        it
                    )
                )
            })
        // The created game's single game data is wrapped in a one-element array for the game
        // screen.
        challengeViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                ChallengeFragmentDirections.actionChallengeFragmentToGameFragment(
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
        // Shows a dialog comparing the view model's minimum level with the user's current level,
        // hosted in the child fragment manager.
        challengeViewModel.minimumLevelErrorLiveData.observe(viewLifecycleOwner) {
            ChallengeLevelRequiredFragment.start(
                challengeViewModel.getMinimumLevel(), challengeViewModel.getUser().player.playerXp.level
            ).show(childFragmentManager, null)
        }
        challengeViewModel.challengesLiveData.observe(viewLifecycleOwner, {
            challengeAdapter.updateItemsWithDiff(it)
        })

        challengeViewModel.challengesFriendsLiveData.observe(viewLifecycleOwner, {
            challengeFriendsAdapter.updateItemsWithDiff(it)
        })

        challengeViewModel.challengeBadgeLiveData.observe(viewLifecycleOwner, {
            view_indicator_card_settings.setGlobalBadge(it.globalBadge)
            view_indicator_card_settings.setFriendsBadge(it.friendsBadge)

        })

        challengeViewModel.errorLiveData.observe(viewLifecycleOwner, {
            PopupManager.launchPopup(
                ErrorFragment.getInstance(
                    it,
                    false
                ), childFragmentManager
            )
        })

        // When true, only the friends list and the add-friends button are shown. When false, the
        // global list is shown and the indicator is set back to the mode stored in
        // isGlobalChallenge. For example, a user who left from the friends tab gets the friends
        // list back, with the random button hidden, after the view is rebuilt.
        challengeViewModel.isOnlyFriendsLiveData.observe(viewLifecycleOwner, {
            if (it) {
                rv_challenge_friends.show()
            } else {
                rv_challenge.show()
            }

            if (it) {
                bt_challenge_add_friends.show()
            } else {
                bt_challenge_add_friends.hide()
            }

            if (!it) {
                //On est dans des challenges generaux
                if (isGlobalChallenge) {
                    indicatorChangeAnimation(true)
                    view_indicator_card_settings.indicatorSelected(true)
                } else {
                    //On est dans des challenges amis
                    indicatorChangeAnimation(false)
                    view_indicator_card_settings.indicatorSelected(false)
                    bt_challenge_random.hide()
                }
            } else {
                //On est dans des challenges amis
                indicatorChangeAnimation(false)
            }
        })

        // Guests get no challenge data, so the lists stay empty and transparent.
        if (!isGuest()) {
            challengeViewModel.getIsOnlyFriends()
            challengeViewModel.getChallenges()
            challengeViewModel.getChallengeBadge()
        }
    }

    /**
     * The outgoing views fade to 0 at once over 200 ms, and the incoming views fade to 1 after a
     * 200 ms start delay. The switch therefore takes 400 ms and the two lists never show at the
     * same time. withStartAction makes a view visible before it fades in; withEndAction hides it
     * after it fades out, so a transparent list stops taking touches.
     */
    private fun indicatorChangeAnimation(isGlobal: Boolean) {
        if (isGlobal) {
            //On passe aux challenges generaux
            isGlobalChallenge = true
            bt_challenge_random.animate().setDuration(
                CHALLENGE_TYPE_ANIMATION_DURATION
            ).alpha(1f).setStartDelay(CHALLENGE_TYPE_ANIMATION_DURATION).withStartAction {
                bt_challenge_random?.show()
            }.start()

            rv_challenge.animate().setDuration(
                CHALLENGE_TYPE_ANIMATION_DURATION
            ).alpha(1f).setStartDelay(CHALLENGE_TYPE_ANIMATION_DURATION).withStartAction {
                rv_challenge?.show()
            }.start()

            rv_challenge_friends.animate().setDuration(
                CHALLENGE_TYPE_ANIMATION_DURATION
            ).alpha(0f).setStartDelay(0).withEndAction {
                rv_challenge_friends?.hide()
            }.start()
        } else {
            //On passe aux challenges amis
            isGlobalChallenge = false
            bt_challenge_random.animate().setDuration(
                CHALLENGE_TYPE_ANIMATION_DURATION
            ).alpha(0f).setStartDelay(0).withEndAction {
                bt_challenge_random.hide()
            }.start()

            rv_challenge.animate().setDuration(
                CHALLENGE_TYPE_ANIMATION_DURATION
            ).alpha(0f).setStartDelay(0).withEndAction {
                rv_challenge.hide()
            }.start()

            rv_challenge_friends.animate().setDuration(
                CHALLENGE_TYPE_ANIMATION_DURATION
            ).alpha(1f).setStartDelay(CHALLENGE_TYPE_ANIMATION_DURATION).withStartAction {
                rv_challenge_friends.show()
            }.start()
        }
    }

    /**
     * Only human players have a profile to open; taps on other player types are ignored.
     */
    private fun challengeAvatarClick(player: PlayerUI) {
        if (player.type == PlayerTypeUI.HUMAN) {
            findNavController().navigateSafe(
                ChallengeFragmentDirections.actionGlobalProfileFragment(
                    player
                )
            )
        }
    }

    /**
     * Opens the challenge history from this user's side, using the destination's defaults for the
     * other arguments and without scrolling to the continue position.
     */
    private fun challengeDetailClick(challenge: ChallengeUI) {
        val playerId = challengeViewModel.getUserId()
        findNavController().navigateSafe(
            ChallengeFragmentDirections.actionChallengeFragmentToChallengeHistoryFragment(
                challenge.getOpponent(playerId), challenge.getPlayer(playerId), scrollToContinue = false
            )
        )
    }

    /**
     * The view model decides what the tap means and answers through the continue, start or
     * game-created LiveData observed above.
     */
    private fun challengeClick(challenge: ChallengeUI) {
        challengeViewModel.actionOnChallenge(challenge)
    }

    /**
     * Cancels fades that may still be pending, such as the 200 ms delayed fade-ins, so they don't
     * run on views of a destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bt_challenge_random.animate().cancel()
        rv_challenge.animate().cancel()
        rv_challenge_friends.animate().cancel()
    }

    companion object {
        /**
         * Used both as the fade duration and as the delay before the incoming views start fading
         * in.
         */
        private const val CHALLENGE_TYPE_ANIMATION_DURATION = 200L
    }
}
