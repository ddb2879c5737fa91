/*
 * A home-menu tile that inflates a fixed layout and fills it from a HomeItemUI in setItemView: a
 * Lottie animation or remote icon, the title, a countdown and discount for default tile data,
 * background colors and image, the badge, reduced alpha when disabled, and a click action. Lottie
 * playback runs on a main-looper Handler: setItemView posts the first play, the runnable reposts
 * itself, and onDetachedFromWindow removes everything pending. The background image loads through
 * Glide into a CustomTarget that passes the bitmap to the background view. updateConnectionStatus
 * reads homeItem, which setItemView assigns, so it must run after binding.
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

class HomeMenuBigDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeMenuStyle(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the cast to FragmentActivity and the view-model lookup happen only on the first
     * click; a context of any other type throws ClassCastException at that point.
     */
    private val actionOpenerViewModel by lazy {
        (context as FragmentActivity).getViewModel<ActionOpenerViewModel>()
    }

    init {
        inflate(context, R.layout.view_home_big_default, this)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Returning true for every event keeps the view receiving the rest of each gesture, so the
     * click animation on ACTION_UP is reached.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if(event?.action == MotionEvent.ACTION_UP)
            AnimationUtils.clickAnimation(this)

        return true
    }

    override fun setItemActive(isActive: Boolean) {}

    override fun setItemView(item: HomeItemUI) {
        homeItem = item

        if(item.lottie != null) {

            // getIdentifier returns 0 when no raw resource has that name, and then no animation is
            // set or scheduled.
            val id: Int = resources.getIdentifier(item.lottie, "raw", context.packageName)

            if(id != 0) {
                findViewById<LottieAnimationView>(R.id.lottie_home_big_default_tile).setAnimation(id)
                // The first play waits a random 0 to 1000 ms (both ends included), so tiles bound
                // together do not start in step.
                lottieAnimationHandler.postDelayed(lottieAnimationRunnable, (0L..1000L).random())
            }
        }
        else if (item.iconUrl != null) {
            findViewById<ImageView>(R.id.iv_home_big_default_default).show()
            Glide.with(this).load(item.iconUrl).into(findViewById<ImageView>(R.id.iv_home_big_default_default))
        }

        findViewById<TextView>(R.id.tv_home_big_default_tile_title).text = item.title

        (item.data as? HomeTilesDataDefault)?.let { data ->
            data.endDate?.let { date ->
                findViewById<CountDownLabel>(R.id.tv_view_home_big_default_tile_remaining_time).show()
                findViewById<CountDownLabel>(R.id.tv_view_home_big_default_tile_remaining_time).startTimer(Date(date))
            }

            // A null discount counts as 0; a discount of 15 shows "-15%", while 0 or null hides
            // both the discount image and its label.
            if((data.discount ?: 0) > 0) {
                findViewById<TextView>(R.id.tv_view_home_big_default_tile_discount).text = "-${data.discount}%"
            }
            else {
                findViewById<ImageView>(R.id.iv_view_home_big_default_tile_discount).hide()
                findViewById<TextView>(R.id.tv_view_home_big_default_tile_discount).hide()
            }
        }

        // With an empty color list the background view keeps whatever colors it already has.
        if(item.colors.isNotEmpty()) {
            findViewById<HomeMenuBackgroundView>(R.id.home_big_default_tile_background).setBackgroundColors(item.colors)
        }

        if(!item.badge.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_home_big_default_tile_badge).show()
            findViewById<TextView>(R.id.tv_home_big_default_tile_badge).text = item.badge
        }
        else {
            findViewById<TextView>(R.id.tv_home_big_default_tile_badge).hide()
        }

        if(item.backgroundImage != null) {
            Glide.with(this).asBitmap().load(item.backgroundImage).into(backgroundImageTarget)
        }

        // Enabled tiles are fully opaque and disabled ones use 0.8, and savedAlpha keeps this
        // value.
        alpha = if(item.enable) 1f else 0.8f

        savedAlpha = alpha

        // Disabled tiles get a click listener only when their action opens a notification.
        if(item.enable || item.actionOpener.action == Notification.NotificationAction.OPEN_NOTIFICATION)
            setOnClickListener {
                actionOpenerViewModel.open(item.actionOpener)
            }
    }

    override fun updateConnectionStatus(badConnection: Boolean) {

        (homeItem.data as? HomeTilesDataPayable)?.let {
            // The indicator changes only for payable tiles with checkConnection set; other tiles
            // leave it as it is.
            if(it.checkConnection) {
                if(badConnection) {
                    findViewById<ImageView>(R.id.iv_view_home_big_default_tile_bad_connection).show()
                }
                else {
                    findViewById<ImageView>(R.id.iv_view_home_big_default_tile_bad_connection).hide()
                }
            }
        }
    }

    override fun setUserGameMode(gameMode: GameMode) {}

    /**
     * Width and height are fixed at 530 by 220 dp, whatever the group type.
     */
    override fun getItemHeight(groupType: HomeGroupType): Int = dpToPx(220)

    override fun getItemWidth(groupType: HomeGroupType): Int = dpToPx(530)

    /**
     * This field and the two below it are initialized after the init block runs, so they exist
     * once construction finishes, before any setItemView call.
     */
    private val backgroundImageTarget = object: CustomTarget<Bitmap>() {

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            findViewById<HomeMenuBackgroundView>(R.id.home_big_default_tile_background).setTileImage(resource,true, isFullWidth = false)
        }

        // Nothing is cleared here; the last bitmap stays on the background view.
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private val lottieAnimationHandler = Handler(Looper.getMainLooper())

    // Replays the Lottie animation every 7 to 8 seconds
    private val lottieAnimationRunnable = object: Runnable {

        override fun run() {
            findViewById<LottieAnimationView>(R.id.lottie_home_big_default_tile).playAnimation()

            // Reposting itself keeps the loop running until onDetachedFromWindow removes it.
            lottieAnimationHandler.postDelayed(this, 7000 + (0L..1000L).random())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // A null token removes every pending runnable on this handler; after reattaching, playback
        // restarts only if setItemView is called again.
        lottieAnimationHandler.removeCallbacksAndMessages(null)
    }
}
