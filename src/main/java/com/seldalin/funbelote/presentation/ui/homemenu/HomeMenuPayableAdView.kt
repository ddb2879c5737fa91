/*
 * A home-menu tile that offers one game sub-type, played either for a coin bet or by watching a
 * rewarded video. setItemView fills the label, avatar, background image and colour from a
 * HomeItemUI whose data is HomeTilesDataPayable, then puts the buttons into one of three states:
 * usable, disabled with "not available" text, or replaced by a single not-available button. When a
 * button is clickable it writes "bet" and "gameSubType" into the item's action-opener params and
 * passes the opener to ActionOpenerViewModel. The video button first goes through AdManager's
 * load, show and finish callbacks.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.isTablet
import com.seldalin.funbelote.show
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.home.HomeGroupType
import com.seldalin.funbelote.domain.model.home.HomeTilesDataPayable
import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.AdManagerListener
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.AdRewardType
import com.seldalin.funbelote.presentation.model.HomeItemUI
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import kotlin.collections.first
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeMenuPayableAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeMenuStyle(context, attrs, defStyleAttr) {

    init {
        // Inflates with this view as the parent, so every later findViewById on this finds the
        // layout's children.
        View.inflate(context, R.layout.view_home_payable_ads, this)
        // Renders the tile and its children in software rather than with hardware acceleration.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
    /**
     * Resolved on first use. It throws a ClassCastException if the view's context is not a
     * FragmentActivity; the same holds for mainViewModel.
     */
    private val actionOpenerViewModel by lazy {
        (context as FragmentActivity).getViewModel<ActionOpenerViewModel>()
    }


    /**
     * Kept as a single field, so each setItemView call loads into the same target, and Glide
     * clears the earlier request on that target.
     */
    private val backgroundImageTarget: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            this@HomeMenuPayableAdView.findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_ads_background)
                .setTileImage(resource, true, true, 70)
        }


        // Does nothing, so the bitmap already handed to the background view stays in place.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    private val loadingHandler by lazy { LoadingHandler.getInstance() }
    private val mainViewModel by lazy { (context as FragmentActivity).getViewModel<MainViewModel>() }
    private var gameMode: GameMode = GameMode.BELOTE

    override fun setItemView(item: HomeItemUI) {
        homeItem = item
        // Unchecked cast: an item carrying any other data type throws a ClassCastException here.
        val data = item.data as HomeTilesDataPayable
        this.findViewById<TextView>(R.id.tv_home_payable_ads).text = data.gameSubType.displayText

        Glide.with(this).asBitmap().load(item.backgroundImage)
            .into(backgroundImageTarget)

        // Throws if colors is empty or if its first entry is not a colour string that
        // Color.parseColor accepts.
        this@HomeMenuPayableAdView.findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_ads_background)
            .setBackgroundSimpleColor(Color.parseColor(item.colors.first()))
        this.findViewById<AvatarView>(R.id.avatar_home_payable_ads).apply {
            setPlayerLevel(data.gameSubType.displayLevel)
        }

        // A null bet is shown as "0".
        this.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
            .setButtonText((data.gameSubType.bet ?: 0).toString())

        // Levels 1 to 3 map to their own images; any other value, including 0 or a negative level,
        // gets the master image.
        val drawableRes = when (data.gameSubType.level) {
            1 -> R.drawable.image_lancelot_normal
            2 -> R.drawable.image_lancelot_difficult
            3 -> R.drawable.image_lancelot_expert
            else -> R.drawable.image_lancelot_master
        }
        this.findViewById<AvatarView>(R.id.avatar_home_payable_ads).setAvatar(drawableRes)

        // Visibility, text and enabled state are reset first so that a view filled earlier with a
        // disabled item shows its buttons again for an enabled one.
        this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
            .setButtonText(context.getString(R.string.label_watch_a_video))
        this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
            .show()
        this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
            .show()
        this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
            .enable()
        this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
            .enable()
        this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_not_available)
            .hide()

        // Either flag being off greys the tile with neutral200, replacing the colour set above. If
        // only the item is disabled, both buttons stay visible, read "not available" and are
        // disabled. If the sub-type itself is disabled, both buttons are hidden and the single
        // not-available button is shown.
        if (!data.gameSubType.enabled || !item.enable) {
            this@HomeMenuPayableAdView.findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_ads_background)
                .setBackgroundSimpleColor(ContextCompat.getColor(context, R.color.neutral200))
            if (data.gameSubType.enabled) {
                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
                    .setButtonText(context.getString(R.string.common_not_available))
                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
                    .setButtonText(context.getString(R.string.common_not_available))

                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
                    .disable()
                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
                    .disable()
            } else {
                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
                    .hide()
                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
                    .hide()

                this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_not_available)
                    .show()
            }
        }

        // Click handlers are attached when the item and its sub-type are both enabled, or when the
        // action is OPEN_NOTIFICATION, even on a disabled tile.
        if (((item.enable && data.gameSubType.enabled) || item.actionOpener.action == Notification.NotificationAction.OPEN_NOTIFICATION)) {
            this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_coins)
                .setOnClickListener {
                    // If actionsParams is null nothing is written, but open is still called. For
                    // example, a bet of 500 is stored as 500L, and a null bet is stored as 0L.
                    item.actionOpener.actionsParams?.put("bet", data.gameSubType.bet?.toLong() ?: 0L)
                    item.actionOpener.actionsParams?.put("gameSubType", data.gameSubType)
                    actionOpenerViewModel.open(item.actionOpener)
                }
            this@HomeMenuPayableAdView.findViewById<MediumButtonView>(R.id.bt_home_payable_ads_ads)
                .setOnClickListener {
                    loadingHandler.showFullscreenLoading()
                    AdManager.setListener(listener = object : AdManagerListener {
                        // On a load failure the overlay is removed, the launching flag is cleared
                        // and no action is opened.
                        override fun errorLoad(err: String) {
                            loadingHandler.hideLoading()
                            mainViewModel.setIsLaunchingAd(false)
                        }

                        override fun loaded() {
                            // Marks an ad as launching, then shows the reward video as soon as it
                            // has loaded.
                            mainViewModel.setIsLaunchingAd(true)
                            AdManager.show(AdRewardType.VIDEO_REWARD)
                        }

                        // The rewarded flag is not read: the action opens with a bet of 0L whether
                        // or not the video granted a reward.
                        override fun adFinished(rewarded: Boolean) {
                            item.actionOpener.actionsParams?.put("bet", 0L)
                            item.actionOpener.actionsParams?.put("gameSubType", data.gameSubType)
                            actionOpenerViewModel.open(item.actionOpener)
                        }
                    })

                    AdManager.load(AdRewardType.VIDEO_REWARD)
                }
        }
    }

    override fun updateConnectionStatus(badConnection: Boolean) {
        // Stores the inverse: a bad connection sets the inherited connectionStatus to false.
        connectionStatus = !badConnection
    }

    override fun setUserGameMode(gameMode: GameMode) {
        // Only stored here; nothing in this class reads gameMode.
        this.gameMode = gameMode
    }

    /**
     * Delegates the active or inactive look to the background view.
     */
    override fun setItemActive(isActive: Boolean) {
        if (isActive) {
            this@HomeMenuPayableAdView.findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_ads_background)
                .setItemActive()
        } else {
            this@HomeMenuPayableAdView.findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_ads_background)
                .setItemInactive()
        }
    }

    /**
     * NORMAL tiles are 220dp tall on tablets and 256dp on other devices, while both carousel types
     * are 280dp. Because this is an expression-bodied when, adding a HomeGroupType value will not
     * compile until it gets a branch here.
     */
    override fun getItemHeight(groupType: HomeGroupType): Int = when (groupType) {
        HomeGroupType.NORMAL ->
            if (context.isTablet()) dpToPx(220) else dpToPx(256)

        HomeGroupType.CAROUSEL,
        HomeGroupType.CENTERED_CAROUSEL,
        -> dpToPx(280)
    }

    /**
     * The width is 280dp for every group type.
     */
    override fun getItemWidth(groupType: HomeGroupType): Int = dpToPx(280)
}
