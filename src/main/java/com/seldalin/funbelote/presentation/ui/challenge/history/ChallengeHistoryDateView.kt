/*
 * Builds one month block. The title comes from the given timestamp, and the rows come from a
 * ChallengeHistoryAdapter in a vertical list that the button shows or hides. setDateHistory fills
 * the block and can be called again with new data. getViewDate returns the timestamp it was last
 * given, so a caller can find the block for a month again.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldalin.funbelote.databinding.ViewChallengeHistoryDateBinding
import com.seldalin.funbelote.getFormattedDate
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.show
import java.util.Date

/**
 * One month of the challenge history against an opponent: its title, and its challenges in a list
 * that the arrow folds and unfolds (folded at first).
 */
class ChallengeHistoryDateView(context: Context) : FrameLayout(context) {

    /**
     * Inflated with attachToParent set to true, so the layout's root becomes this FrameLayout's
     * child.
     */
    private val binding = ViewChallengeHistoryDateBinding.inflate(LayoutInflater.from(context), this, true)
    private val challengeHistoryAdapter = ChallengeHistoryAdapter()
    /**
     * Stays 0 until setDateHistory runs.
     */
    private var viewDate = 0L

    init {
        binding.rvChallengeHistoryDate.layoutManager = LinearLayoutManager(context)
        binding.rvChallengeHistoryDate.adapter = challengeHistoryAdapter
        // With nested scrolling off, this list does not take part in nested scrolling with a
        // scrolling parent.
        binding.rvChallengeHistoryDate.isNestedScrollingEnabled = false
        // Starts folded. The arrow's rotation of 0 matches the collapsed state.
        binding.rvChallengeHistoryDate.hide()
        binding.ibChallengeHistoryDateExpend.setOnClickListener {
            // isShown is false whenever an ancestor is hidden as well, so a tap then expands the
            // list.
            if (binding.rvChallengeHistoryDate.isShown) collapse() else expand()
        }
    }

    fun getViewDate(): Long = viewDate

    fun setDateHistory(date: Long, challenges: List<ChallengeDetailUI>) {
        viewDate = date
        // capitalize upper-cases only the first character of the formatted text, for locales that
        // write month names in lower case.
        binding.tvChallengeHistoryDateTitle.text = Date(date).getFormattedDate("MMMM yyyy").capitalize()
        // Each call hands the adapter the whole new list for this month.
        challengeHistoryAdapter.updateItemsWithDiff(challenges)
    }

    fun setOnItemClickListener(listener: (ChallengeDetailUI) -> Unit) {
        challengeHistoryAdapter.setOnClickListener(listener)
    }

    fun expand() {
        binding.rvChallengeHistoryDate.show()
        // A rotation of 180 turns the arrow to mark the list as open, and collapse sets it back to
        // 0.
        binding.ibChallengeHistoryDateExpend.rotation = 180f
    }

    private fun collapse() {
        binding.rvChallengeHistoryDate.hide()
        binding.ibChallengeHistoryDateExpend.rotation = 0f
    }
}
