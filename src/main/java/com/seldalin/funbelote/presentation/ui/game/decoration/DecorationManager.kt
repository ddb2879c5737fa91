/*
 * Drives the game screen's decorations inside one parent layout: player panels, speech bubbles,
 * the score display and a central drop zone. Callers name seats by game position, and
 * getBubbleView and getPlayerView turn each seat into a screen side relative to the stored user
 * position. setUserPosition must therefore run first; until then seat-based calls do nothing and
 * addDealScore throws. The score methods put the user's team first, or into the "us" setter,
 * swapping the north-south and east-west values when the user sits east or west. Views are looked
 * up by id on each call rather than kept.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.ContractUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.model.PlayerUI

class DecorationManager(private val parentLayout: ViewGroup) {
    /**
     * Centred rectangle half the parent's width and 40% of its height, computed once from the
     * parent's size on first access and never updated after. For example, a 1000x2000 parent gives
     * maxDim 500x800 and the rect (250, 600, 750, 1400).
     */
    val dragDropPlayRect by lazy {
        val maxDim = Point(
            (parentLayout.width * 0.5).toInt(),
            (parentLayout.height * 0.4).toInt()
        )
        Rect(
            parentLayout.width / 2 - maxDim.x / 2,
            parentLayout.height / 2 - maxDim.y / 2,
            parentLayout.width / 2 + maxDim.x / 2,
            parentLayout.height / 2 + maxDim.y / 2,
        )
    }

    /**
     * Stays null until setUserPosition; while it is null the seat-to-view lookups return null.
     */
    private var userPosition: PlayerPositionUI? = null

    /**
     * Targets the board view by id directly, so it does not depend on the user position being set.
     */
    fun setOnBoardClickListener(onClickListener: View.OnClickListener) =
        parentLayout.findViewById<BoardView>(R.id.board_view_game)
            .setOnClickListener(onClickListener)

    fun setUserPosition(userPosition: PlayerPositionUI) {
        this.userPosition = userPosition
    }

    /**
     * Display player message
     * @param playerPosition : player
     * @param message : message to display
     */
    fun showBubbleMessage(
        playerPosition: PlayerPositionUI,
        message: String,
        onCompleted: () -> Unit = { }
    ) =
        getBubbleView(playerPosition)?.showMessage(message, onCompleted)

    /**
     * Display message for auction
     * @param auction : auction
     */
    fun showAuctionBubbleMessage(auction: AuctionUI, autoPlay: Int, gameMode: GameModeUI) =
        getBubbleView(auction.playerPosition)?.showAuctionMessage(auction, autoPlay, gameMode)

    /**
     * Hide all bubble messages
     */
    fun hideBubbles(delay: Long = 0) {
        // Each seat is mapped through the user position, so if that is unset all four lookups
        // return null and no bubble is hidden.
        getBubbleView(PlayerPositionUI.NORTH)?.hideBubbleAnimation(delay)
        getBubbleView(PlayerPositionUI.SOUTH)?.hideBubbleAnimation(delay)
        getBubbleView(PlayerPositionUI.WEST)?.hideBubbleAnimation(delay)
        getBubbleView(PlayerPositionUI.EAST)?.hideBubbleAnimation(delay)
    }

    /**
     * A null player puts the panel into its search state instead of showing player info.
     */
    fun addPlayerToTable(playerPositionView: PlayerPositionUI, player: PlayerUI?) {
        if (player != null)
            getPlayerView(playerPositionView)?.setPlayerInfo(
                player
            )
        else
            getPlayerView(playerPositionView)?.setPlayerSearch()
    }

    fun addFirstPlayerToPlay(playerPositionView: PlayerPositionUI) {
        getPlayerView(playerPositionView)?.setFirstToPlay()
    }

    fun setPlayerContract(
        declarer: PlayerPositionUI?,
        contract: ContractUI?,
        animated: Boolean,
    ) {
        if (declarer != null && contract != null)
            getPlayerView(declarer)?.setContract(
                contract,
                animated
            )
    }

    fun startPlayerProgression(
        playerPosition: PlayerPositionUI,
        start: Long,
        end: Long,
        offset: Long,
        onCompletion: () -> (Unit),
    ) {
        // Progress starts only when both timestamps are positive, and both are shifted back by
        // offset: start 5000, end 15000, offset 4000 gives 1000 to 11000.
        if (end > 0 && start > 0)
            getPlayerView(playerPosition)?.startPlayerProgress(
                start - offset, end - offset, onCompletion
            )
    }

    fun stopPlayerProgression(playerPosition: PlayerPositionUI) {
        getPlayerView(playerPosition)?.stopPlayerProgression()
    }

    fun showPlayerTurn(playerPosition: PlayerPositionUI) {
        getPlayerView(playerPosition)?.playerTurn()
    }

    /**
     * Uses fixed ids instead of the seat mapping, so this works even before the user position is
     * set.
     */
    fun resetAllPlayer() {
        parentLayout.findViewById<PlayerView>(R.id.player_game_player_e).resetPlayer()
        parentLayout.findViewById<PlayerView>(R.id.player_game_player_n).resetPlayer()
        parentLayout.findViewById<PlayerView>(R.id.player_game_player_s).resetPlayer()
        parentLayout.findViewById<PlayerView>(R.id.player_game_player_w).resetPlayer()
    }

    /**
     * Takes a screen side, not a seat; alpha always runs from 1 to 0 over 500 ms whatever the
     * current alpha, and the view stays in the layout.
     */
    fun hidePlayer(boardPosition: BoardPosition) {
        ObjectAnimator
            .ofFloat(getPlayerView(boardPosition), View.ALPHA, 1f, 0f)
            .setDuration(500)
            .start()
    }

    fun showPlayer(boardPosition: BoardPosition) {
        ObjectAnimator
            .ofFloat(getPlayerView(boardPosition), View.ALPHA, 0f, 1f)
            .setDuration(500)
            .start()
    }

    /**
     * Example: user at WEST with scoreSN 82 and scoreEW 80 calls addTotalScore(80, 82); an unset
     * user position also takes the swapped branch. The deal scores are cleared afterwards.
     */
    fun addTotalScore(scoreSN: Int, scoreEW: Int) {
        val scoreView = parentLayout.findViewById<ScoreView>(R.id.score_game)
        if (userPosition == PlayerPositionUI.NORTH || userPosition == PlayerPositionUI.SOUTH) {
            scoreView.addTotalScore(scoreSN, scoreEW)
        } else {
            scoreView.addTotalScore(scoreEW, scoreSN)
        }
        scoreView.resetDealScores()
    }

    /**
     * Same ordering as addTotalScore, but deal scores are left untouched.
     */
    fun restoreTotalScore(scoreSN: Int, scoreEW: Int) {
        val scoreView = parentLayout.findViewById<ScoreView>(R.id.score_game)
        if (userPosition == PlayerPositionUI.NORTH || userPosition == PlayerPositionUI.SOUTH) {
            scoreView.setTotalScore(scoreSN, scoreEW)
        } else {
            scoreView.setTotalScore(scoreEW, scoreSN)
        }
    }

    fun restoreDealScore(scoreSN: Int, scoreEW: Int) {
        val scoreView = parentLayout.findViewById<ScoreView>(R.id.score_game)
        if (userPosition == PlayerPositionUI.NORTH || userPosition == PlayerPositionUI.SOUTH) {
            scoreView.setScoreUs(scoreSN)
            scoreView.setScoreThem(scoreEW)
        } else {
            scoreView.setScoreUs(scoreEW)
            scoreView.setScoreThem(scoreSN)
        }
    }

    /**
     * Throws if the user position was never set. The score is added only after the floating
     * animation ends, and only when positive, yet a zero score still shows "+0".
     */
    fun addDealScore(score: Int, playerPosition: PlayerPositionUI) {
        val scoreView = parentLayout.findViewById<ScoreView>(R.id.score_game)
        val isUserTeam = playerPosition.isUserTeamPosition(userPosition!!)
        trickScoreAnimation(isUserTeam, score) {
            // The else below belongs to the inner isUserTeam check, not to score > 0.
            if (score > 0)
                if (isUserTeam)
                    scoreView.addScoreUs(score)
                else
                    scoreView.addScoreThem(score)
        }
    }

    fun setScoreToReach(scoreToReach: String) {
        parentLayout.findViewById<ScoreView>(R.id.score_game)
            .setScoreToReach(scoreToReach)
    }

    /**
     * Floats a "+score" label from 20 px below the score view, moving it up 40 px while fading out
     * over 800 ms after a 300 ms delay. Android's AnimatorSet calls onAnimationEnd after a cancel
     * too, so onCompleted runs either way.
     */
    private fun trickScoreAnimation(
        isUserTeam: Boolean,
        score: Int,
        onCompleted: () -> (Unit)
    ) {
        val scoreView = parentLayout.findViewById<ScoreView>(R.id.score_game)

        val tvScoreToAdd =
            if (isUserTeam)
                parentLayout.findViewById<TextView>(R.id.tv_game_add_score_us)
            else
                parentLayout.findViewById<TextView>(R.id.tv_game_add_score_them)

        // Alpha and position are reset on each call because the previous run leaves the label
        // invisible and 40 px higher.
        tvScoreToAdd.alpha = 1f
        tvScoreToAdd.text = "+$score"
        tvScoreToAdd.y = scoreView.y + scoreView.height + 20

        // The end value is taken from the y just set above, so the label always rises exactly 40
        // px.
        val moveUpAnimator = ObjectAnimator.ofFloat(tvScoreToAdd, "y", tvScoreToAdd.y - 40)
        val fadeOutAnimator = ObjectAnimator.ofFloat(tvScoreToAdd, "alpha", 0f)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.playTogether(moveUpAnimator, fadeOutAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onCompleted()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animatorSet.duration = 800
        animatorSet.startDelay = 300
        animatorSet.start()
    }

    private fun getBubbleView(
        playerPosition: PlayerPositionUI,
    ): BubbleView? {
        // Returns null when the user position is unset; the n/e/s/w ids here name screen sides,
        // not seats.
        val pos = playerPosition
            .toBoardPosition(userPosition ?: return null)
        return parentLayout
            .findViewById(
                when (pos) {
                    BoardPosition.TOP -> R.id.bubble_game_player_n
                    BoardPosition.RIGHT -> R.id.bubble_game_player_e
                    BoardPosition.BOTTOM -> R.id.bubble_game_player_s
                    BoardPosition.LEFT -> R.id.bubble_game_player_w
                }
            )
    }

    private fun getPlayerView(
        playerPositionViewModel: PlayerPositionUI
    ): PlayerView? {
        // Same seat-to-side mapping as getBubbleView, returning null without a user position.
        val pos = playerPositionViewModel
            .toBoardPosition(userPosition ?: return null)
        return parentLayout
            .findViewById(
                when (pos) {
                    BoardPosition.TOP -> R.id.player_game_player_n
                    BoardPosition.RIGHT -> R.id.player_game_player_e
                    BoardPosition.BOTTOM -> R.id.player_game_player_s
                    BoardPosition.LEFT -> R.id.player_game_player_w
                }
            )
    }

    /**
     * Takes the screen side directly, so it needs no user position and never returns null by
     * design.
     */
    private fun getPlayerView(
        boardPosition: BoardPosition
    ): PlayerView =
        parentLayout
            .findViewById(
                when (boardPosition) {
                    BoardPosition.TOP -> R.id.player_game_player_n
                    BoardPosition.RIGHT -> R.id.player_game_player_e
                    BoardPosition.BOTTOM -> R.id.player_game_player_s
                    BoardPosition.LEFT -> R.id.player_game_player_w
                }
            )
}
