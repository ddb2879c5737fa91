/*
 * Declares one suspend query for ladder entries by period, paged with offset and size and taking a
 * followers flag. It returns a PagedResult wrapped in Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.Ladder
import com.seldalin.funbelote.domain.model.LadderPeriod
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result

/**
 * Ladder repository
 *
 */
interface LadderRepository {
    suspend fun getLadder(period: LadderPeriod, offset: Int, size: Int, followers: Boolean): Result<PagedResult<Ladder>>
}
