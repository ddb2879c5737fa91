/*
 * A FrameLayout that draws one seat at the card table: avatar, animated name, trump badge,
 * first-to-play marker, bad-connection icon and a shrinking turn-time bar. A styled boolean
 * attribute read once in the constructor picks between two inflated layouts, and every later
 * method reaches those children through findViewById. Callers switch the seat between a searching
 * state and a known player, then drive each round through contract, turn and countdown calls.
 * playerData caches the player last shown so that an equal update does nothing. progressAnimator
 * keeps the running countdown so that it can be cancelled.
 */
package com.seldalin.funbelote.presentation.ui.game.decoration

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.setTextAppearanceCustom
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.presentation.model.ContractUI
import com.seldalin.funbelote.presentation.model.GradientColor
import com.seldalin.funbelote.presentation.model.PlayerTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    enum class PlayerColor {
        GREEN,
        BLUE
    }

    /**
     * Written only by setPlayerInfo. It is reset to null by setPlayerSearch and clearPlayerData,
     * so the next setPlayerInfo is applied even for an equal player.
     */
    var playerData: PlayerUI? = null
        private set

    /**
     * Lazy because findViewById can only find the progress container after init has inflated the
     * layout. One shared instance lets the low-time branch test isRunning, so a new pulse of 1 to
     * 1.15 to 1 scale starts only after the previous one ends.
     */
    private val progressBumpAnimation by lazy {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_game_player_progress), View.SCALE_X, 1f, 1.15f, 1f),
                ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_game_player_progress), View.SCALE_Y, 1f, 1.15f, 1f)
            )
            duration = 400
        }
    }
    /**
     * Chooses the inflated layout and gates the progress pulses and the turn highlight style.
     */
    private val isUser: Boolean
    private var defaultBorderColor: GradientColor = GradientColor.GREEN

    private var playerType: PlayerTypeUI = PlayerTypeUI.HUMAN
    /**
     * Holds the countdown from the latest startPlayerProgress call so that stopPlayerProgression
     * can detach and cancel it.
     */
    private var progressAnimator: ValueAnimator? = null

    init {
        defaultBorderColor = GradientColor.GREEN
        // The typed array must be recycled, which the finally block does even when inflation
        // throws.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PlayerView,
            0, 0)
        isUser = try {
            // Reads the first attribute declared in the PlayerView styleable as a boolean and
            // defaults to false when it is absent.
            val user = attributes.getBoolean(0, false)
            if (!user) {
                // Inflating with this as the root attaches the children directly, so the
                // findViewById calls below resolve against this view.
                View.inflate(context, R.layout.view_game_player, this@PlayerView)
                defaultBorderColor = GradientColor.GREEN_DARK
            } else {
                View.inflate(context, R.layout.view_game_player_user, this@PlayerView)
                defaultBorderColor = GradientColor.DARK
            }
            user
        } finally {
            attributes.recycle()
        }
        // A TextSwitcher needs a factory before its first setText. The factory builds both of its
        // TextViews, single-line and ellipsized at the end.
        findViewById<TextSwitcher>(R.id.tv_switcher_game_player_name).setFactory {
            TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                setTextAppearanceCustom(context, R.style.AppTheme_TextView_Body2)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText))
                gravity = android.view.Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        findViewById<TextSwitcher>(R.id.tv_switcher_game_player_name).setInAnimation(context, android.R.anim.fade_in)
        findViewById<TextSwitcher>(R.id.tv_switcher_game_player_name).setOutAnimation(context, android.R.anim.fade_out)
    }

    /**
     * Puts the avatar into its loading state and clears the cached player, so the next real player
     * always goes through setPlayerInfo.
     */
    fun setPlayerSearch() {
        findViewById<AvatarView>(R.id.avatar_view_game_player).setAvatar(R.drawable.ic_player_search)
        findViewById<AvatarView>(R.id.avatar_view_game_player).setViewLoading(true)
        findViewById<AvatarView>(R.id.avatar_view_game_player).hidePlayerLevel()
        findViewById<TextSwitcher>(R.id.tv_switcher_game_player_name).setText(context.getString(R.string.game_search_player))
        playerData = null
    }

    fun setPlayerColor(color: PlayerColor) {
        when (color) {
            PlayerColor.GREEN -> {
                findViewById<AvatarView>(R.id.avatar_view_game_player).setLoadingColor(R.color.tableLight)
                findViewById<AvatarView>(R.id.avatar_view_game_player).setBorderColor(GradientColor.GREEN_DARK)
                findViewById<View>(R.id.view_game_player_progress_background).setBackgroundResource(R.drawable.background_player_name)
            }
            PlayerColor.BLUE -> {
                findViewById<AvatarView>(R.id.avatar_view_game_player).setLoadingColor(R.color.blue800)
                findViewById<AvatarView>(R.id.avatar_view_game_player).setBorderColor(GradientColor.BLUE_DARK)
                findViewById<View>(R.id.view_game_player_progress_background).setBackgroundResource(R.drawable.background_player_name_blue)
            }
        }
    }

    /**
     * An update equal to the player already shown returns at once, so the name fade and the avatar
     * changes do not replay.
     */
    fun setPlayerInfo(player: PlayerUI) {
        if (player == playerData) return

        // Whether the avatar was still in its search state is captured before loading is switched
        // off, then passed to both the level setter and the avatar setter.
        val playerSearchAnimation = findViewById<AvatarView>(R.id.avatar_view_game_player).isViewLoading
        findViewById<AvatarView>(R.id.avatar_view_game_player).setViewLoading(false)

        findViewById<TextSwitcher>(R.id.tv_switcher_game_player_name).setText(player.displayName.capitalize())

        findViewById<AvatarView>(R.id.avatar_view_game_player).setPlayerLevel(player.playerXp.level, playerSearchAnimation)

        findViewById<AvatarView>(R.id.avatar_view_game_player).setAvatar(player, playerSearchAnimation)
        if (player.badConnection) {
            findViewById<ImageView>(R.id.iv_game_player_bad_connection).show()
        } else {
            findViewById<ImageView>(R.id.iv_game_player_bad_connection).hide()
        }

        playerType = player.type
        playerData = player
    }

    fun setFirstToPlay() {
        findViewById<ImageView>(R.id.iv_game_player_first).show()
    }

    /**
     * With animation, the avatar bumps and a splash the size of a height-by-height square plays at
     * the top-left; when the splash ends, the avatar shows the contract, and its callback spins
     * the badge in. The badge's contract is set at once in both paths, but on the animated path it
     * stays at its current alpha until the spin sets it to 1.
     */
    fun setContract(contract: ContractUI, animated: Boolean) {
        if (animated) {
            bumpAvatarAnimation()
            AnimationUtils.createSplashAnimation(context, this, PointF(0f, 0f), Point(height, height), R.raw.popstroke3).apply {
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        this@PlayerView.findViewById<AvatarView>(R.id.avatar_view_game_player).showContractSelected(contract) {
                            trumpAppearAnimation()
                        }
                    }
                })
            }
        } else {
            findViewById<PlayerTrumpView>(R.id.trump_game_player).alpha = 1f
        }
        findViewById<PlayerTrumpView>(R.id.trump_game_player).setContract(contract)
    }

    /**
     * Scales 1 to 1.4 to 1 over 500 ms. A fresh set is built on each call and is not kept, so
     * resetPlayer cannot cancel it.
     */
    private fun bumpAvatarAnimation() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(findViewById<AvatarView>(R.id.avatar_view_game_player), "scaleX", 1f, 1.4f, 1f),
                ObjectAnimator.ofFloat(findViewById<AvatarView>(R.id.avatar_view_game_player), "scaleY", 1f, 1.4f, 1f)
            )
            duration = 500
        }.start()
    }

    /**
     * Alpha goes to 1 before the 800 ms spin so that the badge is visible while it turns.
     */
    private fun trumpAppearAnimation() {
        findViewById<PlayerTrumpView>(R.id.trump_game_player).alpha = 1f
        val animator = ObjectAnimator.ofFloat(findViewById<PlayerTrumpView>(R.id.trump_game_player), "rotationY", 0f, 360f, 0f).apply {
            duration = 800
        }
        animator.start()
    }

    /**
     * The trump badge is hidden through alpha rather than visibility, so it keeps its layout space
     * for the next contract.
     */
    fun resetPlayer() {
        findViewById<ImageView>(R.id.iv_game_player_first).hide()
        findViewById<PlayerTrumpView>(R.id.trump_game_player).alpha = 0f
        findViewById<AvatarView>(R.id.avatar_view_game_player).setPlayerTurn(false, isUser)
        stopPlayerProgression()
    }

    fun playerTurn() {
        findViewById<AvatarView>(R.id.avatar_view_game_player).setPlayerTurn(true, isUser)
    }

    /**
     * The bar is reset to the high-time drawable before anything else, so it holds that drawable
     * even when the early return below skips the animation.
     */
    fun startPlayerProgress(initialTimeLeft: Long, finalTime: Long, onCompletion: () -> Unit) {
        var lastColor = R.drawable.background_player_progress_high
        findViewById<View>(R.id.view_game_player_progress).setBackgroundResource(lastColor)
        // Reads the laid-out width of the background, which is 0 before the first layout pass.
        val finalSize = findViewById<View>(R.id.view_game_player_progress_background).width

        val currentTime = System.currentTimeMillis()

        val initialTime = currentTime + (currentTime - initialTimeLeft)

        val startSize = (initialTime * finalSize / finalTime).toInt()

        // The currentTime terms cancel, leaving finalTime minus initialTimeLeft; for example,
        // 15000 and 5000 give a 10000 ms countdown.
        val durationLeft = finalTime - currentTime + (currentTime - initialTimeLeft)

        if (durationLeft < 0) {
            return
        }

        var lastBumpAnimation = 0L
        // Animates the bar width from startSize down to 1 over the remaining time.
        progressAnimator = ValueAnimator.ofInt(startSize, 1).apply {
            duration = durationLeft
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The bar has to be shown here because stopPlayerProgression leaves it
                    // invisible.
                    findViewById<View>(R.id.view_game_player_progress).show()
                }

                override fun onAnimationEnd(animator: Animator) { }

                override fun onAnimationCancel(animator: Animator) { }

                override fun onAnimationRepeat(animator: Animator) { }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Reached only when the countdown runs out, because stopPlayerProgression
                    // removes the listeners before cancel, which would otherwise also fire
                    // onAnimationEnd.
                    onCompletion()
                }

                override fun onAnimationCancel(animator: Animator) { }

                override fun onAnimationRepeat(animator: Animator) { }

                override fun onAnimationStart(animator: Animator) { }

            })
            var newColor: Int
            addUpdateListener {
                val value = it.animatedValue as Int
                // Gives the share of time elapsed, not the width left; for example, 6000 ms played
                // of 10000 gives 60. A zero duration counts as 100.
                val currentPercent = if (duration > 0) currentPlayTime*100/duration else 100L
                val layoutParams = findViewById<View>(R.id.view_game_player_progress).layoutParams
                layoutParams.width = value
                findViewById<View>(R.id.view_game_player_progress).layoutParams = layoutParams
                // Range.contains includes both ends, so 50 counts as high, 70 as medium and 100 as
                // low. Anything outside 0 to 100 maps to resource 0, which clears the background.
                newColor = when {
                    Range(0L, 50L).contains(currentPercent) -> R.drawable.background_player_progress_high
                    Range(50L, 70L).contains(currentPercent) -> {
                        // Limits user pulses to one each time the percent has passed the last
                        // pulse by more than 10. For example, the first medium frame at 51 pulses,
                        // then 62 pulses, and the next candidate above 72 is already in the low
                        // range.
                        if (currentPercent > lastBumpAnimation + 10 && isUser) {
                            progressBumpAnimation.start()
                            lastBumpAnimation = currentPercent
                        }
                        R.drawable.background_player_progress_medium
                    }
                    Range(70L, 100L).contains(currentPercent) -> {
                        // In the last 30 percent the pulse restarts whenever the previous one has
                        // finished, so it pulses without a break.
                        if (progressBumpAnimation.isRunning.not() && isUser) {
                            progressBumpAnimation.start()
                        }
                        R.drawable.background_player_progress_low
                    }
                    else -> 0
                }
                // The drawable is swapped only when the time band changes, not on every frame.
                if (newColor != lastColor) {
                    findViewById<View>(R.id.view_game_player_progress).setBackgroundResource(newColor)
                }
                lastColor = newColor
            }
        }.also {
            it.start()
        }
    }

    /**
     * Hides the bar without removing it from layout and turns off the avatar's loading state. It
     * restores the high-time drawable so the next countdown starts green.
     */
    fun stopPlayerProgression() {
        findViewById<View>(R.id.view_game_player_progress).invisible()
        findViewById<AvatarView>(R.id.avatar_view_game_player).setViewLoading(false)
        findViewById<View>(R.id.view_game_player_progress).setBackgroundResource(R.drawable.background_player_progress_high)
        // Listeners are detached first so that the cancel below does not invoke onCompletion.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressBumpAnimation.cancel()
    }

    /**
     * Forgets the cached player so that the next setPlayerInfo is applied even with an equal
     * value.
     */
    fun clearPlayerData() {
        playerData = null
    }
}
