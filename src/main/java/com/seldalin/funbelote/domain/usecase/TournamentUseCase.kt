/*
 * Declares tournament operations that return Result wrappers. They fetch a tournament by type and
 * GameMode or by id, along with its deals. Overall ladders, per-deal ladders and history come back
 * as PagedResult pages chosen by offset and size. Other operations subscribe a player and mark a
 * tournament's finished popup.
 */
package com.seldalin.funbelote.domain.usecase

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

interface TournamentUseCase {

    suspend fun getTournament(type : String, mode: GameMode): Result<TournamentInfo>
    suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfo>
    /**
     * playerId is nullable, so deals can be requested without naming a player.
     */
    suspend fun getTournamentDetails(tournamentId: Long, playerId: Long?): Result<List<TournamentDeal>>
    suspend fun getTournamentLadder(tournamentId: Long, offset: Int, size: Int): Result<PagedResult<TournamentLadder>>
    suspend fun getTournamentDealLadder(tournamentId: Long, dealId: Long, offset: Int, size: Int): Result<PagedResult<TournamentDealLadder>>
    suspend fun getTournamentHistory(offset: Int, size: Int, mode: GameMode, type : String): Result<PagedResult<TournamentHistory>>
    suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribe): Result<TournamentPlayer>
    /**
     * This is the only member that is not suspend, so it can be called outside a coroutine.
     */
    fun markTournamentFinishedPopup(tournamentId: Long)

}
