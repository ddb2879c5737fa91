/*
 * Base card for home menu tiles, rounding corners to 16dp and declaring the binding, connection,
 * game mode, active state and sizing calls each tile implements, plus state those calls share.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.home.HomeGroupType
import com.seldalin.funbelote.presentation.model.HomeItemUI

abstract class HomeMenuStyle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    var savedAlpha = 1f
    /**
     * True means connected; subclasses set it from updateConnectionStatus.
     */
    var connectionStatus = true
    /**
     * Assigned in a subclass's setItemView; reading it before the first bind throws.
     */
    lateinit var homeItem: HomeItemUI

    abstract fun setItemView(item: HomeItemUI)
    abstract fun updateConnectionStatus(badConnection: Boolean)
    abstract fun setUserGameMode(gameMode: GameMode)
    abstract fun setItemActive(isActive: Boolean)
    abstract fun getItemHeight(groupType: HomeGroupType): Int
    abstract fun getItemWidth(groupType: HomeGroupType): Int

    init {
        radius = dpToPx(16f)
    }
}
