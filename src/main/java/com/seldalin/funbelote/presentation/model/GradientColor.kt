/*
 * Names the gradient color pairs the UI can draw, each with a fixed integer index so that an index
 * can be turned back into its constant.
 */
package com.seldalin.funbelote.presentation.model

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R

enum class GradientColor(val index: Int) {
    GREEN(0), DARK(1), WHITE(2), TRANSPARENT(3), BLUE_DARK(4), BLUE(5), GREEN_DARK(6), RED(7);

    /**
     * Returns two ARGB ints. WHITE and BLUE_DARK read color resources through the given Context,
     * while the other constants ignore it.
     */
    fun getColors(context: Context): Pair<Int, Int> = when (this) {
        GREEN -> Pair(Color.parseColor("#61E2A7"), Color.parseColor("#FF007E15"))
        GREEN_DARK -> Pair(Color.rgb(0, 127, 101), Color.rgb(0, 63, 47))
        DARK -> Pair(Color.rgb(65, 78, 94), Color.rgb(15, 24, 34))
        WHITE -> Pair(ContextCompat.getColor(context, R.color.white), Color.parseColor("#C2CBD7"))
        TRANSPARENT ->  Pair(Color.argb(80, 255,255,255), Color.argb(80, 255,255,255))
        BLUE_DARK -> Pair(ContextCompat.getColor(context, R.color.blue700), ContextCompat.getColor(context, R.color.blue900))
        BLUE -> Pair(Color.rgb(74, 143, 234), Color.rgb(9, 70, 142))
        RED -> Pair(Color.parseColor("#FF7576"), Color.parseColor("#AC1500"))
    }

    companion object {
        /**
         * single throws unless exactly one constant has the index. For example, fromIndex(6) gives
         * GREEN_DARK and fromIndex(8) throws.
         */
        fun fromIndex(index: Int) = values().single { it.index == index }
    }
}
