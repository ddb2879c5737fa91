/*
 * Custom frame view that inflates the ladder info layout into itself. When clicked, it navigates
 * to the ladder destination through the navigation controller found from this view, so it must sit
 * inside a navigation host's hierarchy. showLadderInfo fills a rank label and picks a tint and an
 * icon from the trend's sign.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.LadderInfo
import com.seldalin.funbelote.show

class LadderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {

        inflate(context, R.layout.view_ladder_info, this)

        setOnClickListener {
            findNavController().navigate(R.id.ladderFragment)
        }
    }

    fun showLadderInfo(ladderInfo: LadderInfo) {

        // A rank of 0 skips every update, including the show() call, so the view keeps its
        // previous text and visibility.
        if(ladderInfo.rank != 0) {

            findViewById<TextView>(R.id.tv_view_ladder_info).text = "#${ladderInfo.rank}"

            // The trend's sign picks the style. Positive gives red with a downward arrow, zero
            // gives neutral with an equals icon, and negative gives green with an upward arrow.
            // For example, rank 5 with trend 2 shows "#5" with a red tint and the downward arrow.
            if(ladderInfo.trend > 0) {
                findViewById<View>(R.id.view_ladder_info_start).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red500))
                findViewById<ImageView>(R.id.iv_view_ladder_info).setImageResource(R.drawable.ic_arrow_downward)
            } else if(ladderInfo.trend == 0) {
                findViewById<View>(R.id.view_ladder_info_start).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral500))
                findViewById<ImageView>(R.id.iv_view_ladder_info).setImageResource(R.drawable.ic_equal)
            } else {
                findViewById<View>(R.id.view_ladder_info_start).backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green500))
                findViewById<ImageView>(R.id.iv_view_ladder_info).setImageResource(R.drawable.ic_arrow_upward)
            }

            show()
        }
    }
}
