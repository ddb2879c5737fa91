package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.AchievementDTO
import com.seldalin.funbelote.data.model.AchievementStateDTO
import com.seldalin.funbelote.data.model.CardSettingsDTO
import com.seldalin.funbelote.data.model.ConnectionStatusDTO
import com.seldalin.funbelote.data.model.LadderInfoDTO
import com.seldalin.funbelote.data.model.MatchmakingSubscribeDTO
import com.seldalin.funbelote.data.model.PushTokenDTO
import com.seldalin.funbelote.data.model.ReferralDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.login.GameRecoveryDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Each call delegates to the service through the shared network wrapper.
class DataNetworkHttp(
    private val service: FunBeloteService
) : DataNetwork {

    override suspend fun setPushToken(pushToken: PushTokenDTO): Result<SimpleResponseDTO> =
        networkCall { service.setPushToken(pushToken) }

    override suspend fun checkTokenValidity(token: String): Result<SimpleResponseDTO> =
        networkCall { service.checkTokenValidity(token) }

    override suspend fun getAvailableCards(): Result<CardSettingsDTO> =
        networkCall { service.getAvailableCards() }

    override suspend fun getReferral(): Result<ReferralDTO> =
        networkCall { service.getReferral() }

    /**
     * Unlike unsubscribe, this call is not wrapped in NonCancellable, so cancelling the caller can
     * abandon the request before the server receives it.
     */
    override suspend fun matchmakingSubscribe(request: MatchmakingSubscribeDTO): Result<SimpleResponseDTO> =
        networkCall { service.matchmakingSubscribe(request) }

    // Runs even if the calling coroutine is cancelled, so the server is always told.
    override suspend fun matchmakingUnsubscribe(): Result<SimpleResponseDTO> =
        withContext(NonCancellable) {
            // The whole wrapped call sits inside the non-cancellable block, so the caller waits
            // for it to finish even after being cancelled.
            networkCall { service.matchmakingUnsubscribe() }
        }

    /**
     * This call can also be cut short by cancellation. A status update sent from a scope that is
     * being torn down may never be delivered.
     */
    override suspend fun setConnectionStatus(connectionStatus: ConnectionStatusDTO): Result<SimpleResponseDTO> =
        networkCall { service.setConnectionStatus(connectionStatus) }

    override suspend fun getAchievement(achievementId: String): Result<AchievementDTO> =
        networkCall { service.getAchievement(achievementId) }

    override suspend fun setAchievementState(achievementState: AchievementStateDTO): Result<SimpleResponseDTO> =
        networkCall { service.setAchievementState(achievementState) }

    override suspend fun getLadderInfo(): Result<LadderInfoDTO> =
        networkCall { service.getLadderInfo() }

    override suspend fun checkGameRecovery(): Result<GameRecoveryDTO> =
        networkCall { service.checkGameRecovery() }
}
