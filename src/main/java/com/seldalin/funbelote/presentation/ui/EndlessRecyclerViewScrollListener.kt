/*
 * Calls onLoadMoreBottom when the last visible item comes within a threshold of the list end, and
 * optionally onLoadMoreTop near the start. It works with linear, grid and staggered layout
 * managers. Two loading flags block repeat requests and are cleared on an item-count change
 * (automaticReset) or by resetScroll. currentPage rises by one per bottom load and falls by one
 * per top load.
 */
package com.seldalin.funbelote.presentation.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {

    private val loadMoreTopEnable: Boolean
    private val automaticReset: Boolean

    /**
     * Distance in items at which loading begins; grid adds the span count (3 spans gives 13),
     * staggered multiplies by it (2 spans gives 20).
     */
    private var visibleThreshold = 10
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Both start true, so nothing loads until the first item-count change or a resetScroll call.
     */
    private var topLoading = true
    private var bottomLoading = true
    private var mLayoutManager: RecyclerView.LayoutManager

    constructor(
        layoutManager: LinearLayoutManager,
        loadMoreTopEnable: Boolean = false,
        automaticReset: Boolean = true
    ) : super() {
        mLayoutManager = layoutManager
        this.loadMoreTopEnable = loadMoreTopEnable
        this.automaticReset = automaticReset
    }

    constructor(layoutManager: GridLayoutManager, loadMoreTopEnable: Boolean = false, automaticReset: Boolean = true):
            super() {
        mLayoutManager = layoutManager
        this.loadMoreTopEnable = loadMoreTopEnable
        this.automaticReset = automaticReset
        visibleThreshold += layoutManager.spanCount
    }

    constructor(layoutManager: StaggeredGridLayoutManager, loadMoreTopEnable: Boolean = false, automaticReset: Boolean = true)
            : super() {
        mLayoutManager = layoutManager
        this.loadMoreTopEnable = loadMoreTopEnable
        this.automaticReset = automaticReset
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * Returns the highest position among the staggered spans, or 0 for an empty array.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val firstVisibleItem: Int
        val totalItemCount = mLayoutManager.itemCount
        when (val layoutManager = mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)

                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
                // No first position is read for staggered layouts, so with loadMoreTopEnable a top
                // load fires whenever topLoading is clear.
                firstVisibleItem = 0
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                firstVisibleItem =
                    layoutManager.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                firstVisibleItem =
                    layoutManager.findFirstVisibleItemPosition()
            }
            else -> {
                // Other layout managers leave both positions at 0.
                firstVisibleItem = 0
            }
        }
        // A changed item count means the previous load delivered, so both directions unlock and
        // the new count is remembered.
        if (automaticReset && (topLoading || bottomLoading) && totalItemCount != previousTotalItemCount) {
            topLoading = false
            bottomLoading = false
            previousTotalItemCount = totalItemCount
        }
        // With threshold 10 and 100 items, last visible position 91 triggers (101 > 100) but 90
        // does not.
        if (!bottomLoading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            onLoadMoreBottom(++currentPage, totalItemCount, view)
            bottomLoading = true
        }
        // Fires while the first visible position is below the threshold, e.g. position 9 with
        // threshold 10.
        if (loadMoreTopEnable && !topLoading && firstVisibleItem - visibleThreshold < 0) {
            onLoadMoreTop(--currentPage, totalItemCount, view)
            topLoading = true
        }
    }

    abstract fun onLoadMoreBottom(page: Int, totalItemsCount: Int, view: RecyclerView)

    open fun onLoadMoreTop(page: Int, totalItemsCount: Int, view: RecyclerView) {}

    /**
     * Unlocks loading when automaticReset is false, or when a load added no items so the count
     * never changed.
     */
    fun resetScroll() {
        topLoading = false
        bottomLoading = false
    }

}
