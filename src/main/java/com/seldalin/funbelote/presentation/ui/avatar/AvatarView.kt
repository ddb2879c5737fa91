/*
 * Wraps the view_avatar layout in a FrameLayout and gives callers one place to drive its child
 * views, which are found by id on each call: the avatar image and its mask, the rank and level
 * badges, the connection dot and the contract reveal view. The border gradient comes from a styled
 * attribute at construction and is remembered in borderColor, so setViewLoading(false) can restore
 * it after the loading border is removed. setAvatar with animation chains a shrinking mask, a
 * one-time splash and a final hide. Border widths are derived from the view's width whenever its
 * size changes.
 */
package com.seldalin.funbelote.presentation.ui.avatar

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.presentation.model.ContractUI
import com.seldalin.funbelote.presentation.model.GradientColor
import com.seldalin.funbelote.presentation.model.PlayerRank
import com.seldalin.funbelote.presentation.model.PlayerTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI

class AvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Written only by setViewLoading and exposed read-only through isViewLoading.
     */
    private var viewLoading = false
    val isViewLoading: Boolean
        /**
         * Java callers see the getter as getIsViewLoading rather than Kotlin's default
         * isViewLoading name.
         */
        @JvmName("getIsViewLoading")
        get() = viewLoading

    /**
     * A color resource id that is read only when setViewLoading(true) runs, so a later
     * setLoadingColor takes effect on the next such call.
     */
    private var loadingColor = R.color.tableLight
    /**
     * Set by setBorderColor, which init calls, and kept so that ending the loading state can
     * reapply the same gradient.
     */
    private var borderColor: GradientColor? = null

    init {
        // Inflation must come first, because the attribute block below calls setBorderColor, which
        // looks up iv_avatar.
        View.inflate(context, R.layout.view_avatar, this)
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AvatarView,
                0, 0
        ).apply {
            try {
                // Reads the attribute at index 0 of the AvatarView styleable and falls back to 0
                // when it is absent; GradientColor.fromIndex maps that number to a gradient.
                val headerViewAvatarBorder = getInt(0, 0)
                val border = GradientColor.fromIndex(headerViewAvatarBorder)
                setBorderColor(border)
            } finally {
                // Recycling in finally returns the typed array even if fromIndex or setBorderColor
                // throws.
                recycle()
            }
        }
    }

    /**
     * The pair's first and second colors become the two ends of the border gradient, and the
     * choice is stored only after it has been applied.
     */
    fun setBorderColor(avatarViewBorder: GradientColor) {
        val colors = avatarViewBorder.getColors(context)
        findViewById<AvatarImageView>(R.id.iv_avatar).setBorderGradient(colors.first, colors.second)
        borderColor = avatarViewBorder
    }

    fun setViewLoading(loading: Boolean) {
        viewLoading = loading
        if (loading) {
            // Starts the loading border with white plus the current loadingColor.
            findViewById<AvatarImageView>(R.id.iv_avatar).setBorderLoading(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, loadingColor)
            )
        } else {
            findViewById<AvatarImageView>(R.id.iv_avatar).removeLoadingAnimator()
            // Reapplies the last stored gradient after the loader is removed; nothing is reapplied
            // if none was stored.
            borderColor?.let { setBorderColor(it) }
        }
    }

    fun setLoadingColor(@ColorRes color: Int) {
        loadingColor = color
    }

    /**
     * Uses the same loader calls as setViewLoading but with a single color, and it neither changes
     * viewLoading nor reapplies borderColor.
     */
    fun setPlayerTurn(playerTurn: Boolean, isOnBottom: Boolean) {
        if (playerTurn) {
            // The bottom seat gets tableLight; every other seat gets white.
            val color = if (isOnBottom) R.color.tableLight else R.color.white
            findViewById<AvatarImageView>(R.id.iv_avatar).setBorderLoading(ContextCompat.getColor(context, color))
        } else {
            findViewById<AvatarImageView>(R.id.iv_avatar).removeLoadingAnimator()
        }
    }

    fun setPlayerLevel(level: Int, appearAnimated: Boolean = false) {
        findViewById<PlayerRankView>(R.id.player_rank_avatar).show()
        findViewById<PlayerLevelView>(R.id.player_level_avatar).show()
        findViewById<PlayerLevelView>(R.id.player_level_avatar).setPlayerLevel(level)
        // The rank is derived from the level itself, so the two badges always match the same
        // number.
        findViewById<PlayerRankView>(R.id.player_rank_avatar).setRank(PlayerRank.fromPlayerLevel(level))
        if (appearAnimated) {
            // One 800 ms fade from 0 to 1 is shared by both badges, so they appear together.
            val fadeAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 800
            }
            findViewById<PlayerLevelView>(R.id.player_level_avatar).startAnimation(fadeAnimation)
            findViewById<PlayerRankView>(R.id.player_rank_avatar).startAnimation(fadeAnimation)
        }
    }

    fun hidePlayerLevel() {
        findViewById<PlayerRankView>(R.id.player_rank_avatar).hide()
        findViewById<PlayerLevelView>(R.id.player_level_avatar).hide()
    }

    fun setAvatar(@DrawableRes drawable: Int) {
        findViewById<AvatarImageView>(R.id.iv_avatar).setImageResource(drawable)
    }

    /**
     * The animated path shows the mask at 80% scale and loads the avatar, and only in showAvatar's
     * callback does it shrink the mask to zero over 800 ms. The splash fires once after the
     * halfway point, and the mask is hidden when the shrink ends.
     */
    fun setAvatar(player: PlayerUI, appearAnimated: Boolean = false) {
        if (appearAnimated) {
            var lottiePlayed = false
            findViewById<AvatarImageView>(R.id.iv_avatar_mask).scaleX = 0.8f
            findViewById<AvatarImageView>(R.id.iv_avatar_mask).scaleY = 0.8f
            findViewById<AvatarImageView>(R.id.iv_avatar_mask).show()
            val resourceTarget = findViewById<AvatarImageView>(R.id.iv_avatar)
            player.showAvatar(context, resourceTarget) {
                findViewById<AvatarImageView>(R.id.iv_avatar_mask).animate().scaleX(0.0f).scaleY(0.0f)
                        .setDuration(800).setUpdateListener {
                            // The update listener runs on every frame, and lottiePlayed keeps the
                            // splash from starting more than once per call.
                            if (it.animatedFraction > 0.5f && !lottiePlayed) {
                                lottiePlayed = true
                                // The position is iv_avatar's x and y relative to its parent,
                                // including translation, and the size is its pixel width and
                                // height, read at that frame.
                                val rectanglePosition = PointF(
                                        resourceTarget.x,
                                        resourceTarget.y
                                )
                                val rectangleSize = Point(resourceTarget.width, resourceTarget.height)

                                // Plays the splash animation over the avatar
                                AnimationUtils.createSplashAnimation(
                                        context,
                                        this,
                                        rectanglePosition,
                                        rectangleSize,
                                        R.raw.popstroke1
                                )
                            }
                        }.withEndAction {
                            findViewById<AvatarImageView>(R.id.iv_avatar_mask).hide()
                        }.start()
            }
        } else {
            val resourceTarget = findViewById<AvatarImageView>(R.id.iv_avatar)
            // Loads the avatar with no mask or splash.
            player.showAvatar(context, resourceTarget)
        }
    }

    fun setIsConnected(playerType: PlayerTypeUI, isConnected: Boolean) {
        // Bots never show the dot, and the early return skips the color choice.
        if (playerType == PlayerTypeUI.BOT) {
            findViewById<View>(R.id.view_avatar_is_connected).hide()
            return
        }
        findViewById<View>(R.id.view_avatar_is_connected).show()
        // A connected player gets a green circle and a disconnected one gets a red circle.
        if (isConnected) {
            findViewById<View>(R.id.view_avatar_is_connected).setBackgroundResource(R.drawable.background_button_circle_green)
        } else {
            findViewById<View>(R.id.view_avatar_is_connected).setBackgroundResource(R.drawable.background_button_circle_red)
        }
    }

    fun showContractSelected(contract: ContractUI, onComplete: () -> Unit) {
        // onComplete is passed through unchanged to the reveal view.
        findViewById<RevealContractView>(R.id.reveal_contract_view_avatar).showContract(contract, onComplete)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The integer division gives, for example, w=150 → 10 px for the avatar border and 20 px
        // for the reveal view. Because the doubling happens after the division, w=160 gives 10 and
        // 20 rather than 21.
        findViewById<AvatarImageView>(R.id.iv_avatar).setBorderWidth(w / 15)
        findViewById<RevealContractView>(R.id.reveal_contract_view_avatar).setBorderWidth(w / 15 * 2)
    }
}
