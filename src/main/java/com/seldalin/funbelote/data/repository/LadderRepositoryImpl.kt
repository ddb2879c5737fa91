/*
 * Fetches one page of the ladder for a period. The domain period is converted to its network form,
 * the request goes through DataNetwork, and the paged reply is passed to automaticMapper with a
 * ladder item mapper to produce a PagedResult.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.LadderMapper
import com.seldalin.funbelote.data.mapper.LadderPeriodMapper
import com.seldalin.funbelote.data.mapper.PagedResultMapper
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.Ladder
import com.seldalin.funbelote.domain.model.LadderPeriod
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.LadderRepository

internal class LadderRepositoryImpl(
    private val dataNetwork: DataNetwork
) : LadderRepository {

    override suspend fun getLadder(
        period: LadderPeriod,
        offset: Int,
        size: Int,
        followers: Boolean
    ): Result<PagedResult<Ladder>> {
        // DataNetwork takes the DTO form of the period, so it is converted before the call. A new
        // mapper is created on every call.
        val periodDTO = LadderPeriodMapper().mapToDTO(period)
        return dataNetwork.getLadder(periodDTO, offset, size, followers)
            .automaticMapper(PagedResultMapper(LadderMapper()))
    }
}
