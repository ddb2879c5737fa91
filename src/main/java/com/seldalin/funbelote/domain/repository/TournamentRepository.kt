package com.seldalin.funbelote.domain.repository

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

/**
 * Tournaments repository
 *
 */
interface TournamentRepository {

    /**
     * Get tournament by gameMode and Tournament type
     */
    suspend fun getTournament(type: String, mode: GameMode): Result<TournamentInfo>

    /**
     * Get specific tournament info
     */
    suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfo>

    /**
     * Get tournament details.
     */
    suspend fun getTournamentDetails(tournamentId: Long, playerId: Long?): Result<List<TournamentDeal>>

    /**
     * Get tournament ladder
     */
    suspend fun getTournamentLadder(tournamentId: Long, offset: Int, size: Int): Result<PagedResult<TournamentLadder>>

    /**
     * Get tournament deal ladder
     */
    suspend fun getTournamentDealLadder(tournamentId: Long, dealId: Long, offset: Int, size: Int): Result<PagedResult<TournamentDealLadder>>

    /**
     * Subscribe to a tournament
     */
    suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribe): Result<TournamentPlayer>

    /**
     * Get tournament history
     */
    suspend fun getTournamentHistory(offset: Int, size: Int, mode: GameMode, type: String): Result<PagedResult<TournamentHistory>>

    /**
     * Check if tournament finished popup has been shown for this tournament.
     */
    fun hasShownTournamentFinishedPopup(tournamentId: Long): Boolean

    /**
     * Mark tournament finished popup as shown for this tournament.
     */
    fun markTournamentFinishedPopup(tournamentId: Long)
}
