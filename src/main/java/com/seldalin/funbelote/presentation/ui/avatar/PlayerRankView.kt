/*
 * Shows the icon for a PlayerRank by mapping each rank to its own drawable. It starts on the
 * NORMAL icon until setRank is called.
 */
package com.seldalin.funbelote.presentation.ui.avatar

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.PlayerRank

class PlayerRankView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The view resizes to keep the drawable's aspect ratio.
        adjustViewBounds = true
        setRank(PlayerRank.NORMAL)
    }

    @DrawableRes
    private fun getRankResource(rank: PlayerRank): Int {
        // The when is used as an expression with no else, so it must cover every PlayerRank value,
        // and adding a rank fails to compile until it is mapped here.
        return when (rank) {
            PlayerRank.NORMAL -> R.drawable.ic_rank_normal
            PlayerRank.DIFFICULT -> R.drawable.ic_rank_difficult
            PlayerRank.EXPERT -> R.drawable.ic_rank_expert
            PlayerRank.MASTER -> R.drawable.ic_rank_master
        }
    }

    fun setRank(rank: PlayerRank) {
        setImageResource(getRankResource(rank))
    }
}
