/*
 * Feeds PaginationData a fake Ranking source of 120 items and checks the offsets and sizes it
 * requests and the dataTotal it builds. Paging down asks for 0, 50 and 100 and then stops at the
 * end. Paging up from the user's page at 30 asks only for the 30 items above it, and only once.
 */
package com.seldalin.funbelote.presentation

import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.presentation.ui.PaginationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The paging window of PaginationData: pages of 50 added below and above, no page asked twice. */
class PaginationDataTest {

    /** 120 ranked items; offset -1 (user focus) answers the page starting at 30. */
    private class Ranking : PaginationData<Int>() {
        val requests = mutableListOf<Pair<Int, Int>>()
        override suspend fun dataFromNetwork(vararg args: Any?, offset: Int, size: Int): Result<PagedResult<Int>> {
            requests.add(offset to size)
            val start = if (offset == -1) 30 else offset
            // Pages are cut at 120, so the request at offset 100 returns only 20 items.
            return Result.Success(PagedResult((start until minOf(start + size, 120)).toList(), start, 120, null))
        }
    }

    @Test
    fun pagesDownToTheEndThenStop() = runBlocking {
        val ranking = Ranking()
        var resetScroll = false
        ranking.loadFirstData(onSuccess = { resetScroll = it.shouldResetScroll })
        assertTrue(resetScroll)
        repeat(3) { ranking.loadBottomData() }

        // Only three requests for the three loads: the third page ends at 120, the total.
        assertEquals(listOf(0 to 50, 50 to 50, 100 to 50), ranking.requests)
        assertEquals((0 until 120).toList(), ranking.dataTotal)
    }

    @Test
    fun pagesUpFromTheUserWithoutOverlap() = runBlocking {
        val ranking = Ranking()
        ranking.loadUserFocusData()
        ranking.loadTopData()
        ranking.loadTopData()

        // From start 30, the first loadTopData asks for offset 0 with size 30, so the pages meet
        // without overlap; the second asks for nothing, since 0 is already reached, which leaves 0
        // to 79 in dataTotal.
        assertEquals(listOf(-1 to 50, 0 to 30), ranking.requests)
        assertEquals((0 until 80).toList(), ranking.dataTotal)
    }
}
