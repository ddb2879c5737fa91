/*
 * Renders one paid game tile on the home menu as a rounded card. setItemView fills the title, flat
 * background colour, rank badge and bet and gain texts, then chooses between the play button and a
 * disabled locked button and wires click handling. The background bitmap loads asynchronously
 * through Glide into one reusable target that draws it onto the background view when ready. The
 * click listener reads connectionStatus only at click time, so updateConnectionStatus may run
 * before or after binding and still decides whether the action opens or a bad-connection popup
 * appears.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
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
import com.seldalin.funbelote.presentation.model.HomeItemUI
import com.seldalin.funbelote.presentation.model.PlayerRank
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.PlayerRankView
import com.seldalin.funbelote.presentation.ui.badconnection.BadConnectionFragment
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeMenuPayableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HomeMenuStyle(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first click; the cast throws unless the view's context is a
     * FragmentActivity.
     */
    private val actionOpenerViewModel by lazy {
        (context as FragmentActivity).getViewModel<ActionOpenerViewModel>()
    }

    /**
     * Kept as a field so every rebind loads into the same target instead of allocating a new one.
     */
    private val backgroundImageTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_background).setTileImage(resource, true, true, 70)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // not used
        }
    }

    private var gameMode: GameMode = GameMode.BELOTE

    init {
        inflate(context, R.layout.view_home_payable, this)
        // Draws this card through a software layer rather than hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun setItemView(item: HomeItemUI) {
        homeItem = item
        // Throws ClassCastException if the item carries any other data type.
        val data = (item.data as HomeTilesDataPayable)
        findViewById<TextView>(R.id.tv_home_payable_title).text = data.gameSubType.displayText
        Glide.with(this)
            .asBitmap()
            .load(item.backgroundImage)
            .into(backgroundImageTarget)

        // Uses the first entry of colors; an empty list or an unparseable colour string throws
        // here.
        findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_background).setBackgroundSimpleColor(Color.parseColor(item.colors.first()))
        // Level 1 maps to NORMAL, 2 to DIFFICULT, 3 to EXPERT, and any other value, such as 0 or
        // 4, falls through to MASTER.
        when (data.gameSubType.level) {
            1 -> findViewById<PlayerRankView>(R.id.player_rank_home_payable).setRank(PlayerRank.NORMAL)
            2 -> findViewById<PlayerRankView>(R.id.player_rank_home_payable).setRank(PlayerRank.DIFFICULT)
            3 -> findViewById<PlayerRankView>(R.id.player_rank_home_payable).setRank(PlayerRank.EXPERT)
            else -> findViewById<PlayerRankView>(R.id.player_rank_home_payable).setRank(PlayerRank.MASTER)
        }
        findViewById<TextView>(R.id.tv_home_payable_bet).text = context.getString(R.string.common_bet, data.gameSubType.bet.toString())
        findViewById<TextView>(R.id.tv_home_payable_win).text = context.getString(R.string.common_gain, data.gameSubType.gain.toString())

        // Locked when either flag is false. If the subtype is enabled but the item is not, the
        // button reads "not available"; if the subtype itself is disabled, it shows the required
        // level, e.g. requiredLevel 5 gives the level_required text with "5".
        if (!data.gameSubType.enabled || !item.enable) {
            // Disable the item
            findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_background).setBackgroundSimpleColor(ContextCompat.getColor(getContext(), R.color.neutral200))
            findViewById<MediumButtonView>(R.id.bt_home_payable_play).hide()
            findViewById<MediumButtonView>(R.id.bt_home_payable_required_level).show()
            findViewById<MediumButtonView>(R.id.bt_home_payable_required_level).isEnabled = false
            if (data.gameSubType.enabled) {
                findViewById<MediumButtonView>(R.id.bt_home_payable_required_level).setButtonText(getContext().getString(R.string.common_not_available))
            } else {
                findViewById<MediumButtonView>(R.id.bt_home_payable_required_level).setButtonText(getContext().getString(R.string.level_required, data.gameSubType.requiredLevel.toString()))
            }
        } else {
            findViewById<MediumButtonView>(R.id.bt_home_payable_play).show()
            findViewById<MediumButtonView>(R.id.bt_home_payable_required_level).hide()
        }

        // An OPEN_NOTIFICATION action stays clickable even on a locked tile, but then only the
        // card itself responds because the play button is hidden.
        if ((item.enable && data.gameSubType.enabled) || (item.actionOpener.action == Notification.NotificationAction.OPEN_NOTIFICATION)) {
            // One listener is shared by the card and the play button so both behave identically.
            val listener = OnClickListener {
                if (connectionStatus) {
                    actionOpenerViewModel.open(item.actionOpener)
                } else {
                    // findFragment throws if this view is not hosted inside a fragment.
                    PopupManager.launchPopup(BadConnectionFragment.start(false, 0), findFragment<Fragment>().childFragmentManager)
                }
            }
            setOnClickListener(listener)
            findViewById<MediumButtonView>(R.id.bt_home_payable_play).setOnClickListener(listener)
        } else {
            // Listeners are cleared explicitly so a rebound view does not keep a listener from an
            // earlier enabled item.
            setOnClickListener(null)
            findViewById<MediumButtonView>(R.id.bt_home_payable_play).setOnClickListener(null)
        }
    }

    override fun updateConnectionStatus(badConnection: Boolean) {
        // Stored inverted: true means connected, which is what the click listener checks.
        connectionStatus = !badConnection
        if (badConnection) {
            findViewById<ImageView>(R.id.iv_home_payable_bad_connection).show()
        } else {
            findViewById<ImageView>(R.id.iv_home_payable_bad_connection).hide()
        }
    }

    override fun setUserGameMode(gameMode: GameMode) {
        this.gameMode = gameMode
    }

    override fun setItemActive(isActive: Boolean) {
        if (isActive) {
            findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_background).setItemActive()
        } else {
            findViewById<HomeMenuBackgroundView>(R.id.iv_home_payable_background).setItemInactive()
        }
    }

    /**
     * NORMAL groups are 220dp on tablets and 256dp on phones; both carousel types use 280dp.
     */
    override fun getItemHeight(groupType: HomeGroupType): Int {
        return when (groupType) {
            HomeGroupType.NORMAL -> {
                if (context.isTablet()) {
                    dpToPx(220)
                } else {
                    dpToPx(256)
                }
            }
            HomeGroupType.CAROUSEL,
            HomeGroupType.CENTERED_CAROUSEL -> dpToPx(280)
        }
    }

    /**
     * Width is 280dp for every group type.
     */
    override fun getItemWidth(groupType: HomeGroupType): Int {
        return dpToPx(280)
    }
}
