/*
 * Renders one default home-menu tile from a HomeItemUI: either a Lottie animation or an icon, plus
 * a title, an optional countdown, a discount label, a badge, the background colors and a
 * Glide-loaded background image. setItemView stores the item in homeItem, which
 * updateConnectionStatus later reads to decide whether to show the bad-connection icon. The
 * animation replays through a main-looper Handler. setItemView schedules the first play after a
 * random delay, the runnable reposts itself, and onDetachedFromWindow cancels every pending post.
 * Taps open the item's actionOpener through ActionOpenerViewModel.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.home.HomeGroupType
import com.seldalin.funbelote.domain.model.home.HomeTilesDataDefault
import com.seldalin.funbelote.domain.model.home.HomeTilesDataPayable
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.presentation.model.HomeItemUI
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeMenuDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HomeMenuStyle(context, attrs, defStyleAttr) {

    /**
     * Resolved from the hosting activity through Koin on first use; the context must be a
     * FragmentActivity or the cast throws.
     */
    private val actionOpenerViewModel: ActionOpenerViewModel by lazy {
        (context as FragmentActivity).getViewModel()
    }

    init {
        inflate(context, R.layout.view_home_default, this)

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Consumes every touch event and plays the press animation on ACTION_UP only.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            AnimationUtils.clickAnimation(this)
        }
        return true
    }

    override fun setItemView(item: HomeItemUI) {
        homeItem = item

        item.lottie?.let { lottie ->
            val animationId = context.resources.getIdentifier(lottie, "raw", context.packageName)
            // getIdentifier returns 0 when no raw resource has that name. In that case neither the
            // animation nor the icon is set, because the icon branch runs only when lottie is
            // null.
            if (animationId != 0) {
                findViewById<LottieAnimationView>(R.id.lottie_home_tile).setAnimation(animationId)
                // Dropping any pending post first keeps repeated setItemView calls from starting a
                // second replay loop. The random delay of 0 to 1000 ms staggers the first play
                // across tiles.
                lottieAnimationHandler.removeCallbacks(lottieAnimationRunnable)
                lottieAnimationHandler.postDelayed(
                    lottieAnimationRunnable,
                    (0..1000).random().toLong()
                )
            }
        } ?: let {
            if (item.iconUrl != null) {
                findViewById<ImageView>(R.id.iv_home_default).show()
                Glide.with(this).load(item.iconUrl).into(findViewById<ImageView>(R.id.iv_home_default))
            }
        }

        findViewById<TextView>(R.id.tv_home_tile_title).text = item.title

        (item.data as? HomeTilesDataDefault)?.let { data ->

            if (data.endDate != null) {
                findViewById<CountDownLabel>(R.id.tv_view_home_tile_remaining_time).show()
                // endDate is read as epoch milliseconds, and unlike the simple tile, no completion
                // callback is passed.
                findViewById<CountDownLabel>(R.id.tv_view_home_tile_remaining_time).startTimer(Date(data.endDate!!))
            } else {
                findViewById<CountDownLabel>(R.id.tv_view_home_tile_remaining_time).hide()
            }

            // A null discount counts as 0. A discount of 25 shows the discount image and the text
            // "-25%", while 0 or null hides both.
            if ((data.discount ?: 0) > 0) {
                findViewById<ImageView>(R.id.iv_view_home_tile_discount).show()
                findViewById<TextView>(R.id.tv_view_home_tile_discount).show()
                findViewById<TextView>(R.id.tv_view_home_tile_discount).text =
                    "-" + data.discount + "%"
            } else {
                findViewById<ImageView>(R.id.iv_view_home_tile_discount).hide()
                findViewById<TextView>(R.id.tv_view_home_tile_discount).hide()
            }
        }

        if (item.colors.isNotEmpty()) {
            findViewById<HomeMenuBackgroundView>(R.id.home_tile_background).setBackgroundColors(
                item.colors
            )
        }

        if (!item.badge.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_home_tile_badge).show()
            findViewById<TextView>(R.id.tv_home_tile_badge).text = item.badge
        } else {
            findViewById<TextView>(R.id.tv_home_tile_badge).hide()
        }

        if (item.backgroundImage != null) {
            Glide.with(this)
                .asBitmap()
                .load(item.backgroundImage)
                .into(backgroundImageTarget)
        }

        // Disabled tiles are dimmed to 80% opacity, and the value is also kept in savedAlpha on
        // the base class.
        alpha = if (item.enable) {
            1.0f
        } else {
            0.8f
        }
        savedAlpha = alpha
        // A disabled tile whose action is OPEN_NOTIFICATION stays dimmed but still opens on click.
        if (item.enable || item.actionOpener.action == Notification.NotificationAction.OPEN_NOTIFICATION) {
            setOnClickListener {
                actionOpenerViewModel.open(item.actionOpener)
            }
        } else {
            setOnClickListener(null)
        }
    }

    /**
     * A single Glide target is reused for every load on this view; its bitmap goes to the
     * background view with the flags true and false.
     */
    private val backgroundImageTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            findViewById<HomeMenuBackgroundView>(R.id.home_tile_background).setTileImage(
                resource,
                true,
                false
            )
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * The icon changes only for HomeTilesDataPayable items with checkConnection set; for any other
     * item it keeps its current visibility.
     */
    override fun updateConnectionStatus(badConnection: Boolean) {
        (homeItem.data as? HomeTilesDataPayable)?.let {
            if (it.checkConnection) {
                if (badConnection) {
                    findViewById<ImageView>(R.id.iv_view_home_tile_bad_connection).show()
                } else {
                    findViewById<ImageView>(R.id.iv_view_home_tile_bad_connection).hide()
                }
            }
        }
    }

    /**
     * Ignores groupType and always returns 128 dp converted to pixels.
     */
    override fun getItemHeight(groupType: HomeGroupType): Int {
        return dpToPx(128)
    }

    override fun getItemWidth(groupType: HomeGroupType): Int {
        return dpToPx(530)
    }

    /**
     * Posting to the main looper means the runnable touches the Lottie view on the UI thread.
     * These fields are initialized after the init block, so they are ready only once construction
     * has finished.
     */
    private val lottieAnimationHandler = Handler(Looper.getMainLooper())
    private val lottieAnimationRunnable = object : Runnable {
        override fun run() {
            findViewById<LottieAnimationView>(R.id.lottie_home_tile).playAnimation()
            // Replay the animation every 7 to 8 seconds
            lottieAnimationHandler.postDelayed(this, (7000..8000).random().toLong())
        }
    }

    /**
     * Cancels both the first delayed play and the replay loop. After the view is reattached, the
     * animation resumes only on the next setItemView call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieAnimationHandler.removeCallbacksAndMessages(null)
    }

    override fun setItemActive(isActive: Boolean) {

    }

    override fun setUserGameMode(gameMode: GameMode) {

    }
}
