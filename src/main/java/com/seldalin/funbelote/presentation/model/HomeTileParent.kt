/*
 * Pairs a group's LinearLayout with the mutable list of child menu styles.
 */
package com.seldalin.funbelote.presentation.model

import android.widget.LinearLayout
import com.seldalin.funbelote.presentation.ui.homemenu.HomeMenuStyle

data class HomeTileParent(
    val groupLayout: LinearLayout,
    val child: MutableList<HomeMenuStyle>
)
