/*
 * Shows a home-menu tile with a title, a four-column grid of sub-items and a single button whose
 * state depends on whether the tile data has an end date. setItemView binds the data: with an end
 * date, the button turns grey, loses its click listener and shows a countdown that ticks every
 * second; when the countdown finishes, the main view model is asked to refresh the sub-menu.
 * Without an end date, the button is green and opens the item's action. The one countDownTimer
 * field is cancelled on each rebind and on detach, so only the latest countdown writes to the
 * button.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.isTablet
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.home.HomeGroupType
import com.seldalin.funbelote.domain.model.home.HomeTilesDataGridSubItem
import com.seldalin.funbelote.presentation.model.HomeItemUI
import com.seldalin.funbelote.presentation.ui.main.ActionOpenerViewModel
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import java.util.Date
import kotlinx.android.synthetic.main.view_home_grid_subitems.view.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeMenuGridSubItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    HomeMenuStyle(context, attrs, defStyle) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Both view models are resolved lazily from the hosting activity, so the context must be a
     * FragmentActivity or the cast throws on first use.
     */
    private val actionOpenerViewModel: ActionOpenerViewModel by lazy { (context as FragmentActivity).getViewModel() }
    private val mainViewModel: MainViewModel by lazy { (context as FragmentActivity).getViewModel() }

    private val gridSubItemsAdapter = GridSubItemsAdapter()

    init {
        inflate(context, R.layout.view_home_grid_subitems, this)
        rv_home_grid_subitems.adapter = gridSubItemsAdapter
        rv_home_grid_subitems.layoutManager = GridLayoutManager(context, 4)
        // Draw this view in a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun setItemView(item: HomeItemUI) {
        homeItem = item
        // Stops the previous countdown before rebinding; otherwise an old timer would keep
        // overwriting the button text for a different item.
        countDownTimer?.cancel()
        // The cast throws if the item carries any other data type.
        val itemSubGrid = item.data as HomeTilesDataGridSubItem
        tv_home_grid_subitems_title.text = item.title
        gridSubItemsAdapter.updateItems(itemSubGrid.subItems)

        val endDate = itemSubGrid.endDate

        endDate?.let {
            bt_home_grid_subitems.setButtonBackground(R.drawable.background_button_grey)
            startCountDown(endDate)
            bt_home_grid_subitems.setOnClickListener(null)
        } ?: run {
            bt_home_grid_subitems.setButtonBackground(R.drawable.background_button_green)
            bt_home_grid_subitems.setButtonText(context.getString(R.string.menu_grid_get_fidelity))
            bt_home_grid_subitems.setOnClickListener { actionOpenerViewModel.open(item.actionOpener) }
        }
    }

    fun startCountDown(endDate: Long) {
        // If the end date has already passed, this value is zero or negative.
        val millisInFuture = endDate - Date().time

        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives 3725 s, 62 min and 1 h, displayed as 1, 2 and
                // 5. Hours are never wrapped, so they can exceed 24.
                val seconds = millisUntilFinished / 1000
                val minute = seconds / 60
                val hour = minute / 60

                bt_home_grid_subitems.setButtonText(
                    context.getString(
                        R.string.menu_grid_back_to,
                        hour.toString(),
                        (minute % 60).toString(),
                        (seconds % 60).toString()
                    )
                )
            }

            override fun onFinish() {
                mainViewModel.refreshSubMenu()
            }
        }
        countDownTimer?.start()
    }

    override fun setItemActive(isActive: Boolean) {
        // Not used
    }

    override fun setUserGameMode(gameMode: GameMode) {
        // Not used
    }

    override fun updateConnectionStatus(badConnection: Boolean) {
        // Not used
    }

    override fun getItemHeight(groupType: HomeGroupType): Int {
        // The height depends only on the device type; groupType is ignored here and in
        // getItemWidth.
        val heightInDp = if (context.isTablet()) 492 else 428
        return dpToPx(heightInDp)
    }

    override fun getItemWidth(groupType: HomeGroupType): Int {
        return dpToPx(530)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the timer so it does not keep ticking or trigger a refresh after the view has
        // left the window.
        countDownTimer?.cancel()
    }

}
