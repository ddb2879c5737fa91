/*
 * Declares fetching one page of ladder entries for a period, chosen by offset and size, with a
 * followers flag.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Ladder
import com.seldalin.funbelote.domain.model.LadderPeriod
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result

interface LadderUseCase {

    suspend fun getLadder(period: LadderPeriod, offset: Int, size: Int, followers: Boolean) : Result<PagedResult<Ladder>>
}
