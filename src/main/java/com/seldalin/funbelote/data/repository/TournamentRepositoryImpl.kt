/*
 * Connects tournament domain calls to DataNetwork and SharedPref. Each remote method converts
 * domain arguments to transfer form where needed, calls the network, and turns the response into a
 * domain Result through a mapper. Paged endpoints wrap an item mapper in PagedResultMapper, so the
 * page and its entries are mapped together. The two popup methods skip the network and share one
 * SharedPref array key, which ties the marking of an id to the later check for it.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.mapper.GameModeMapper
import com.seldalin.funbelote.data.mapper.PagedResultMapper
import com.seldalin.funbelote.data.mapper.TournamentDealLadderMapper
import com.seldalin.funbelote.data.mapper.TournamentDealMapper
import com.seldalin.funbelote.data.mapper.TournamentHistoryMapper
import com.seldalin.funbelote.data.mapper.TournamentInfoMapper
import com.seldalin.funbelote.data.mapper.TournamentLadderMapper
import com.seldalin.funbelote.data.mapper.TournamentMapper
import com.seldalin.funbelote.data.mapper.TournamentSubscribeMapper
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.TournamentDeal
import com.seldalin.funbelote.domain.model.TournamentDealLadder
import com.seldalin.funbelote.domain.model.TournamentHistory
import com.seldalin.funbelote.domain.model.TournamentInfo
import com.seldalin.funbelote.domain.model.TournamentLadder
import com.seldalin.funbelote.domain.model.TournamentPlayer
import com.seldalin.funbelote.domain.model.TournamentSubscribe
import com.seldalin.funbelote.domain.repository.TournamentRepository

class TournamentRepositoryImpl(
    private val network: DataNetwork,
    private val sharedPref: SharedPref
) : TournamentRepository {
    override suspend fun getTournament(type: String, mode: GameMode): Result<TournamentInfo> {
        // DataNetwork takes the transfer form of the mode, so GameModeMapper converts the domain
        // value first.
        val dtoMode = GameModeMapper().mapToDTO(mode)
        val result = network.getTournament(type, dtoMode)
        return result.automaticMapper(TournamentInfoMapper())
    }

    override suspend fun getTournamentDetails(tournamentId: Long, playerId: Long?): Result<List<TournamentDeal>> {
        // A null playerId selects the overload without a player, so the request then carries only
        // the tournament id.
        val dto = if (playerId != null) {
            network.getTournamentDetails(tournamentId, playerId)
        } else {
            network.getTournamentDetails(tournamentId)
        }
        // This response is mapped here instead of through automaticMapper because its success body
        // is a list. Each element goes through its own TournamentDealMapper call. On failure, the
        // response's errorResult is returned unchanged.
        return if (dto.isSuccessful) {
            val mapped = dto.success.map { TournamentDealMapper().mapFromDTO(it) }
            Result.Success(mapped)
        } else dto.errorResult
    }

    override suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribe): Result<TournamentPlayer> {
        val dto = TournamentSubscribeMapper().mapToDTO(tournamentSubscribe)
        val result = network.subscribeToTournament(dto)
        return result.automaticMapper(TournamentMapper())
    }

    override suspend fun getTournamentLadder(tournamentId: Long, offset: Int, size: Int): Result<PagedResult<TournamentLadder>> {
        val result = network.getTournamentLadder(tournamentId, offset, size)
        // offset and size go straight to the network. The nested mappers convert the page wrapper
        // and each TournamentLadder entry.
        return result.automaticMapper(PagedResultMapper(TournamentLadderMapper()))
    }

    override suspend fun getTournamentHistory(
        offset: Int,
        size: Int,
        mode: GameMode,
        type: String
    ): Result<PagedResult<TournamentHistory>> {
        val dtoMode = GameModeMapper().mapToDTO(mode)
        val result = network.getTournamentHistory(offset, size, dtoMode, type)
        // The mode is converted to transfer form, as in getTournament. The page and its items are
        // then mapped by the nested history mappers.
        return result.automaticMapper(PagedResultMapper(TournamentHistoryMapper()))
    }

    override suspend fun getTournamentDealLadder(
        tournamentId: Long,
        dealId: Long,
        offset: Int,
        size: Int
    ): Result<PagedResult<TournamentDealLadder>> {
        val result = network.getTournamentDealLadder(
            tournamentId,
            dealId,
            offset,
            size
        )
        return result.automaticMapper(PagedResultMapper(TournamentDealLadderMapper()))
    }

    override suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfo> {
        val result = network.getTournamentInfo(tournamentId)
        return result.automaticMapper(TournamentInfoMapper())
    }

    override fun markTournamentFinishedPopup(tournamentId: Long) {
        // The id is stored as text under the shared key, so the check below must compare against
        // the same string form.
        sharedPref.setArrayValue("TOURNAMENT_POPUP_FINISHED", tournamentId.toString())
    }

    override fun hasShownTournamentFinishedPopup(tournamentId: Long): Boolean {
        // When getArray returns null the answer is false. Otherwise the id's string form, such as
        // "42" for id 42, must be an element of the array.
        return sharedPref.getArray("TOURNAMENT_POPUP_FINISHED")?.contains(tournamentId.toString()) ?: false
    }
}
