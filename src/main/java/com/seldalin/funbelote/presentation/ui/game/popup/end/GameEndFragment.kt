/*
 * Shows the end-of-game popup as a chain of fading panels: the XP result, then an unlocked level
 * if there is one, then coins for a non-training win, then a continue panel. showGameEndView fades
 * each panel in, and unless its timer is zero, hideGameEndView fades it out after a delay. The
 * fade-out's end callback picks the next panel. The two animator fields hold the latest fades so
 * the lifecycle callbacks can pause, resume and cancel them. The event in the arguments supplies
 * XP, scores and coins, while gameViewModel supplies the game type and winner and closes the game.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.core.animation.addListener
import androidx.core.os.bundleOf
import com.seldalin.funbelote.R
import com.seldalin.funbelote.databinding.FragmentGameEndBinding
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.AdManagerListener
import com.seldalin.funbelote.presentation.model.AdRewardType
import com.seldalin.funbelote.presentation.model.EventGameEndUI
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.ui.game.popup.GamePopupFragment
import com.seldalin.funbelote.presentation.viewBinding
import com.seldalin.funbelote.show

class GameEndFragment : GamePopupFragment(R.layout.fragment_game_end, false) {

    companion object {
        private const val ARG_GAME_END = "ARG_GAME_END"
        /**
         * Milliseconds from a panel's fade-in start to its fade-out start; each fade takes 500 ms,
         * so a panel stays fully visible for about 4.5 s.
         */
        private const val TRANSITION_TIME = 5000L

        /**
         * The event goes into the arguments bundle, so it survives fragment recreation and is read
         * back in onViewCreated.
         */
        fun start(eventGameEnd: EventGameEndUI): GameEndFragment {
            val fragment = GameEndFragment()
            fragment.arguments = bundleOf(ARG_GAME_END to eventGameEnd)

            return fragment
        }
    }

    private val binding: FragmentGameEndBinding by viewBinding(FragmentGameEndBinding::bind)

    private var isUserWinner: Boolean = false

    private lateinit var eventGameEnd: EventGameEndUI

    /**
     * Each new panel overwrites these references, so pause, resume and cancel reach only the most
     * recent show and hide fades.
     */
    private var showGameEndAnimator: ObjectAnimator? = null
    private var hideGameEndAnimator: ObjectAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event is required; a missing argument throws here.
        eventGameEnd = requireArguments().getParcelable(ARG_GAME_END)!!
        isUserWinner = gameViewModel.isUserWinner()

        if (isUserWinner) {
            binding.ivGameEnd.setImageResource(R.drawable.image_win1)
        } else {
            binding.ivGameEnd.setImageResource(R.drawable.image_lose1)
        }

        // Posted so the first fade starts only after the XP view has been laid out.
        binding.xpViewGameEnd.post { showXpAnimation() }
    }

    override fun onResume() {
        super.onResume()

        // Resumes fades paused in onPause; a null animator means no panel has started yet.
        hideGameEndAnimator?.resume()
        showGameEndAnimator?.resume()
    }

    private fun showXpAnimation() {
        showGameEndView(binding.xpViewGameEnd, {
            binding.xpViewGameEnd.showEndXp(
                userXpProgress = eventGameEnd.xp,
                scoreNS = eventGameEnd.scoreSN,
                scoreEW = eventGameEnd.scoreEW,
                isUserWinner = isUserWinner
            )
        }, {
            // An unlocked level takes priority after XP. Otherwise challenge and tournament games
            // close, a winner outside training sees coins, and everyone else gets the continue
            // panel. For example, a lost non-training game with no unlock goes straight to
            // showContinue.
            val levelUnlocked = gameViewModel.getLevelUnlocked()
            val gameType = gameViewModel.getGameType()
            if (levelUnlocked != null) {
                showUnlockedLevel(levelUnlocked)
            } else if (gameType == GameTypeUI.CHALLENGE || gameType == GameTypeUI.TOURNAMENT) {
                gameViewModel.closeGame()
            } else {
                if (isUserWinner && gameType != GameTypeUI.TRAINING) {
                    showCoinAnimation(isUserWinner)
                } else {
                    showContinue()
                }
            }
        })
    }

    private fun showUnlockedLevel(gameTreeLevelItem: GameTreeLevelItem) {
        showGameEndView(binding.continueViewGameUnlockedLevel, {
            binding.continueViewGameUnlockedLevel.showUnlocked(
                gameTreeLevelItem = gameTreeLevelItem,
                isUserWinner = isUserWinner
            )
        }, {
            // Same branching as after the XP panel, without the unlock check.
            val gameType = gameViewModel.getGameType()
            if (gameType == GameTypeUI.CHALLENGE || gameType == GameTypeUI.TOURNAMENT) {
                gameViewModel.closeGame()
            } else {
                if (isUserWinner && gameType != GameTypeUI.TRAINING) {
                    showCoinAnimation(isUserWinner)
                } else {
                    showContinue()
                }
            }
        })
    }

    private fun showCoinAnimation(isUserWinner: Boolean) {
        showGameEndView(binding.coinViewGameEnd, {
            // The coin count starts at the balance before the gain. For example, coins 150 and
            // gain 30 animate from 120 by 30; a null gain counts as 0.
            binding.coinViewGameEnd.showEndCoin(
                scoreNS = gameViewModel.getScoreNS(),
                scoreEW = gameViewModel.getScoreEW(),
                isUserWinner = isUserWinner,
                actualCoin = eventGameEnd.coins - (eventGameEnd.gain ?: 0),
                coinToAdd = eventGameEnd.gain ?: 0
            )
        }, {
            showContinue()
        })
    }

    private fun showContinue() {
        // Onboarding and training games close instead of offering a continue panel.
        if (gameViewModel.isOnBoardingGame() || gameViewModel.getGameType() == GameTypeUI.TRAINING) {
            gameViewModel.closeGame()
        } else {
            // The flag stops the next game from starting twice, or after the close callback has
            // run. isAdded skips the start once the fragment is detached.
            var isCompleted = false
            val function: () -> Unit = {
                if (!isCompleted && isAdded) {
                    startNextGame()
                    isCompleted = true
                }
            }
            // A zero timer skips the fade-out, so the fade never runs function; only the continue
            // timer calls it.
            showGameEndView(binding.continueViewGameEnd, {}, function, 0L)

            binding.continueViewGameEnd.startContinueTimer(function, {
                gameViewModel.closeGame()
                isCompleted = true
            }, gameViewModel.getGameId())
        }
    }

    private fun showGameEndView(view: View, onVisible: () -> Unit, function: () -> Unit, timer: Long = TRANSITION_TIME) {
        showGameEndAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
            duration = 500L
            addListener(onStart = { view.show() })
            // Android also calls onEnd after a cancel, so removing every listener here keeps
            // onVisible from running for a cancelled fade.
            addListener(onCancel = { it.removeAllListeners() })
            addListener(onEnd = { onVisible() })
            start()
        }

        // A zero timer keeps the view displayed
        if (timer != 0L) {
            // The hide fade starts now with a start delay, so both fades run on the same clock.
            hideGameEndView(view, timer, function)
        }
    }

    private fun hideGameEndView(view: View, viewDuration: Long, function: () -> Unit) {
        hideGameEndAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f).apply {
            startDelay = viewDuration
            duration = 500L
            addListener(onCancel = { it.removeAllListeners() })
            // Hiding the view before chaining ensures each panel is gone when the next step
            // begins.
            addListener(onEnd = {
                view.hide()
                function()
            })
            start()
        }
    }

    fun startNextGame() {
        // Multiplayer games return to matchmaking and the rest deal again; either way the popup
        // closes.
        if (gameViewModel.getGameType() == GameTypeUI.MULTI_PLAYER) {
            gameViewModel.startMatchmaking()
        } else {
            gameViewModel.startNextDeal()
        }
        close()
    }

    private fun showTrainingAd() {
        // The interstitial is shown as soon as it loads. When it finishes, a training game replays
        // the XP panel. Load errors are ignored.
        AdManager.load(AdRewardType.INTERSTITIAL)
        AdManager.setListener(object : AdManagerListener {
            override fun loaded() {
                AdManager.show(AdRewardType.INTERSTITIAL)
            }

            override fun adFinished(rewarded: Boolean) {
                if (gameViewModel.getGameType() == GameTypeUI.TRAINING) {
                    showXpAnimation()
                }
            }

            override fun errorLoad(err: String) {
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pausing freezes both the fades and any remaining start delay while the fragment is not
        // in front.
        hideGameEndAnimator?.pause()
        showGameEndAnimator?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling when the view is destroyed, together with the listener removal, stops fade
        // callbacks from touching the binding afterwards.
        hideGameEndAnimator?.cancel()
        showGameEndAnimator?.cancel()
    }
}
