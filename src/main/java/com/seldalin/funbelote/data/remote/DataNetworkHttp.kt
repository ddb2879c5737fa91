package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.ChallengeDTO
import com.seldalin.funbelote.data.model.ChallengeDetailDTO
import com.seldalin.funbelote.data.model.ChallengeHistoryDTO
import com.seldalin.funbelote.data.model.ChallengeInviteDTO
import com.seldalin.funbelote.data.model.GameDealHistoryDTO
import com.seldalin.funbelote.data.model.GameReplayDTO
import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.data.model.NotificationReadDTO
import com.seldalin.funbelote.data.model.PagedResultDTO
import com.seldalin.funbelote.data.model.PlayerDTO
import com.seldalin.funbelote.data.model.ReplayRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.UserDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result

/**
 * Thin adapter: every method passes its arguments unchanged to the same-named FunBeloteService
 * call inside networkCall, so callers get a Result rather than the raw service response. No
 * caching, retries or mapping happen here.
 */
internal class DataNetworkHttp(private val service: FunBeloteService) : DataNetwork {

    override suspend fun getChallengeDetail(challengeId: Long): Result<ChallengeDetailDTO> =
        networkCall { service.getChallengeDetail(challengeId) }

    override suspend fun getRandomChallenge(bet: Int): Result<PlayerDTO> =
        networkCall { service.getRandomChallenge(bet) }

    override suspend fun sendChallengeInvite(challengeInvite: ChallengeInviteDTO): Result<ChallengeDTO> =
        networkCall { service.sendChallengeInvite(challengeInvite) }

    override suspend fun acceptChallengeInvite(challengeId: Long): Result<SimpleResponseDTO> =
        networkCall { service.acceptChallengeInvite(challengeId) }

    override suspend fun deleteChallengeInvite(challengeId: Long): Result<SimpleResponseDTO> =
        networkCall { service.deleteChallengeInvite(challengeId) }

    /**
     * Arguments are passed by position. Offset and size are both Int, so if the service signature
     * reorders them they would swap silently without a compile error.
     */
    override suspend fun getChallengesHistory(
        opponent: Long,
        offset: Int,
        size: Int
    ): Result<ChallengeHistoryDTO> =
        networkCall { service.getChallengesHistory(opponent,offset,size) }

    override suspend fun getChallengesDealHistory(challengeId: Long): Result<GameDealHistoryDTO> =
        networkCall { service.getChallengesDealHistory(challengeId) }

    override suspend fun getUser(userId: Long): Result<UserDTO> =
        networkCall { service.getUser(userId) }

    override suspend fun getPlayer(playerId: Long): Result<PlayerDTO> =
        networkCall { service.getPlayer(playerId) }

    override suspend fun getReplays(replayRequest: ReplayRequestDTO): Result<GameReplayDTO> =
        networkCall { service.getReplays(replayRequest) }

    /**
     * Offset and size are forwarded as given, with no range check here, so zero or negative paging
     * values reach the service unchanged.
     */
    override suspend fun getNotifications(
        offset: Int,
        size: Int
    ): Result<PagedResultDTO<NotificationDTO>> =
        networkCall { service.getNotifications(offset, size) }

    override suspend fun setNotificationRead(notificationRead: NotificationReadDTO): Result<SimpleResponseDTO> =
        networkCall { service.setNotificationRead(notificationRead) }
}
