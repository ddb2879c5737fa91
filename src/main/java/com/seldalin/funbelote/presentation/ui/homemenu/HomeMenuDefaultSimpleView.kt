/*
 * Renders one simple home-menu tile from a HomeItemUI. setItemView fills in the title, an optional
 * countdown, a notification count, a badge, the background colors and a Glide-loaded background
 * image, then sets the opacity and click handling. The item is stored in homeItem and the computed
 * alpha in savedAlpha, both held by the HomeMenuStyle base class. Taps open the item's
 * actionOpener through ActionOpenerViewModel. The tile size is fixed for every group type, and
 * connection, active-state and game-mode updates leave it unchanged.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.home.HomeGroupType
import com.seldalin.funbelote.domain.model.home.HomeTilesDataDefaultSimple
import com.seldalin.funbelote.presentation.AnimationUtils
import com.seldalin.funbelote.presentation.model.HomeItemUI
import com.seldalin.funbelote.presentation.ui.CountDownLabel
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeMenuDefaultSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HomeMenuStyle(context, attrs, defStyleAttr) {

    /**
     * Resolved from the hosting activity through Koin on first use, so the cast throws
     * ClassCastException at that point if the context is not a FragmentActivity.
     */
    private val actionOpenerViewModel: ActionOpenerViewModel by lazy {
        (context as FragmentActivity).getViewModel()
    }

    private val mainViewModel: MainViewModel by lazy {
        (context as FragmentActivity).getViewModel()
    }

    init {
        inflate(context, R.layout.view_home_default_simple, this)

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Returns true to consume every touch event, and plays the press animation only when the
     * finger lifts.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            AnimationUtils.clickAnimation(this)
        }
        return true
    }

    /**
     * The countdown and notification views change only when the item's data is
     * HomeTilesDataDefaultSimple; otherwise they keep the state set by an earlier item.
     */
    override fun setItemView(item: HomeItemUI) {
        homeItem = item

        findViewById<TextView>(R.id.tv_home_default_simple_title).text = item.title

        (item.data as? HomeTilesDataDefaultSimple)?.let { data ->

            if (data.endDate != null) {
                findViewById<CountDownLabel>(R.id.tv_view_home_default_simple_remaining_time).show()
                // endDate is read as epoch milliseconds, and the trailing lambda handed to
                // CountDownLabel calls MainViewModel.refreshSubMenu.
                findViewById<CountDownLabel>(R.id.tv_view_home_default_simple_remaining_time).startTimer(Date(data.endDate!!)) {
                    mainViewModel.refreshSubMenu()
                }
            } else {
                findViewById<CountDownLabel>(R.id.tv_view_home_default_simple_remaining_time).hide()
            }

            // A null count counts as 0, so the bubble shows only for positive values: 3 displays
            // "3", while 0 or null hides it.
            if ((data.notification ?: 0) > 0) {

                findViewById<View>(R.id.view_home_default_simple_notification).show()
                findViewById<TextView>(R.id.tv_home_default_simple_notification).text = data.notification.toString()
            } else {
                findViewById<View>(R.id.view_home_default_simple_notification).hide()
            }
        }

        // An empty color list skips the call, so the background keeps whatever colors it already
        // had.
        if (item.colors.isNotEmpty()) {
            findViewById<HomeMenuBackgroundView>(R.id.home_default_simple_background).setBackgroundColors(item.colors)
        }

        if (!item.badge.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_home_default_simple_badge).show()
            findViewById<TextView>(R.id.tv_home_default_simple_badge).text = item.badge
        } else {
            findViewById<TextView>(R.id.tv_home_default_simple_badge).hide()
        }

        // Loads a Bitmap into backgroundImageTarget, which passes it to the custom background
        // view; when there is no image, nothing is loaded.
        if (item.backgroundImage != null) {
            Glide.with(this)
                .asBitmap()
                .load(item.backgroundImage)
                .into(backgroundImageTarget)
        }

        // Disabled tiles stay visible but are dimmed to 80% opacity.
        alpha = if (item.enable) {
            1.0f
        } else {
            0.8f
        }
        savedAlpha = alpha

        // Only enabled tiles are clickable, and passing null removes a listener left over from a
        // previous item.
        if (item.enable) {
            setOnClickListener {
                actionOpenerViewModel.open(item.actionOpener)
            }
        } else {
            setOnClickListener(null)
        }
    }

    private val backgroundImageTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            findViewById<HomeMenuBackgroundView>(R.id.home_default_simple_background).setTileImage(resource, false, true)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    override fun updateConnectionStatus(badConnection: Boolean) {

    }

    /**
     * Ignores groupType and always returns 111 dp converted to pixels; the width is likewise fixed
     * at 530 dp.
     */
    override fun getItemHeight(groupType: HomeGroupType): Int {
        return dpToPx(111)
    }

    override fun getItemWidth(groupType: HomeGroupType): Int {
        return dpToPx(530)
    }

    override fun setItemActive(isActive: Boolean) {

    }

    override fun setUserGameMode(gameMode: GameMode) {

    }
}
