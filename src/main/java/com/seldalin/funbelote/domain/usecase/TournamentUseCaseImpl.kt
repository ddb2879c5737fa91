/*
 * Passes tournament requests to the tournament repository and, for some results, fills in extra
 * fields on the returned objects before handing them back. Fetched tournament info gets a flag
 * saying whether the finished popup should appear. In ladder pages, each player is marked as the
 * signed-in user or not and gets an avatar URL from the player use case. Subscribing records a
 * tracking event before the subscription call. The popup flag reads the repository's record of
 * shown popups, which markTournamentFinishedPopup writes.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameStatus
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.TournamentDeal
import com.seldalin.funbelote.domain.model.TournamentDealLadder
import com.seldalin.funbelote.domain.model.TournamentHistory
import com.seldalin.funbelote.domain.model.TournamentInfo
import com.seldalin.funbelote.domain.model.TournamentLadder
import com.seldalin.funbelote.domain.model.TournamentPlayer
import com.seldalin.funbelote.domain.model.TournamentSubscribe
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.TournamentRepository

class TournamentUseCaseImpl(
    private val tournamentRepository: TournamentRepository,
    private val playerUseCase: PlayerUseCase,
    private val accountRepository: AccountRepository,
    private val eventTrackingUseCase: EventTrackingUseCase,
): TournamentUseCase {
    override suspend fun getTournament(
        type: String,
        mode: GameMode
    ): Result<TournamentInfo> {
        val result = tournamentRepository.getTournament(type, mode)
        result.successOrNull?.also {
            // The popup is flagged only when the player's games are FINISHED, a group exists, the
            // group index is below its last position (size 4: index 2 gives 3 > 2, true; index 3
            // gives false), and the popup is not yet marked for this id. Short-circuiting means
            // the repository is only asked when the first three conditions hold.
            it.showFinishedPopup = it.tournamentPlayer?.gamesStatus == GameStatus.FINISHED &&
                    it.tournamentGroup != null &&
                    it.tournamentGroup.size -1 > it.tournamentGroup.index &&
                    !tournamentRepository.hasShownTournamentFinishedPopup(it.id)
        }
        return result
    }

    override suspend fun getTournamentDetails(
        tournamentId: Long,
        playerId: Long?
    ): Result<List<TournamentDeal>> =
        tournamentRepository.getTournamentDetails(tournamentId, playerId)

    override suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribe): Result<TournamentPlayer> {
        // The event is tracked before the request, so it is recorded whether or not the
        // subscription succeeds.
        eventTrackingUseCase.trackPlayTournament()
        return tournamentRepository.subscribeToTournament(tournamentSubscribe)
    }

    override suspend fun getTournamentLadder(
        tournamentId: Long,
        offset: Int,
        size: Int
    ): Result<PagedResult<TournamentLadder>> {
        val result = tournamentRepository.getTournamentLadder(tournamentId, offset, size)
        // A non-success result, or a page with no items, is returned unchanged.
        val list: List<TournamentLadder>? = result.successOrNull?.items ?: return result
        // Items are changed in place inside the returned result, and the saved user is read once
        // per item. isUser is set by comparing ids.
        list?.forEach { item ->
            val userId = accountRepository.getSavedUser().id
            item.clientPlayer.isUser = item.clientPlayer.id == userId
            playerUseCase.buildAvatarUrl(item.clientPlayer)
        }
        return result
    }

    override suspend fun getTournamentHistory(offset: Int, size: Int, mode: GameMode, type: String): Result<PagedResult<TournamentHistory>> =
        tournamentRepository.getTournamentHistory(offset, size, mode, type)

    override suspend fun getTournamentDealLadder(
        tournamentId: Long,
        dealId: Long,
        offset: Int,
        size: Int
    ): Result<PagedResult<TournamentDealLadder>> {
        val result = tournamentRepository.getTournamentDealLadder(tournamentId, dealId, offset, size)
        // Same in-place enrichment as the tournament ladder, applied to one deal's ladder page.
        val list: List<TournamentDealLadder>? = result.successOrNull?.items ?: return result
        list?.forEach { item ->
            val userId = accountRepository.getSavedUser().id
            item.clientPlayer.isUser = item.clientPlayer.id == userId
            playerUseCase.buildAvatarUrl(item.clientPlayer)
        }
        return result
    }

    override suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfo> =
        tournamentRepository.getTournamentInfo(tournamentId)

    /**
     * After this, getTournament stops flagging showFinishedPopup for this tournament id.
     */
    override fun markTournamentFinishedPopup(tournamentId: Long) {
        tournamentRepository.markTournamentFinishedPopup(tournamentId)
    }

}
