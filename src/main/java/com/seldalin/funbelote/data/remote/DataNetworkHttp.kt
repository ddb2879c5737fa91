package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.ChallengeTypeResponseDTO
import com.seldalin.funbelote.data.model.GameCreationTrainingDTO
import com.seldalin.funbelote.data.model.GameDataDTO
import com.seldalin.funbelote.data.model.GameExportDTO
import com.seldalin.funbelote.data.model.GameJsonRequestDTO
import com.seldalin.funbelote.data.model.HomeBadgeDTO
import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.data.model.QuestDTO
import com.seldalin.funbelote.data.model.QuestItemDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.WheelBonusDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result

// HTTP implementation of DataNetwork: each call is delegated to FunBeloteService through networkCall.
class DataNetworkHttp(private val service: FunBeloteService) : DataNetwork {

    /**
     * The campaign name is forwarded exactly as given, with no trimming or checks here, so an
     * empty or blank name reaches the service unchanged.
     */
    override suspend fun activateCampaign(name: String): Result<SimpleResponseDTO> = networkCall { service.activateCampaign(name) }

    override suspend fun claimFidelityBonus(): Result<NotificationDTO> = networkCall { service.claimFidelityBonus() }

    override suspend fun claimAdsBonus(): Result<NotificationDTO> = networkCall { service.claimAdsBonus() }

    override suspend fun getWheelBonus(): Result<WheelBonusDTO> = networkCall { service.getWheelBonus() }

    override suspend fun getHomeBadge(): Result<HomeBadgeDTO> = networkCall { service.getHomeBadge() }

    /**
     * The creation object is passed through untouched; any defaults must already be filled in
     * before this call.
     */
    override suspend fun createTrainingGame(gameCreation: GameCreationTrainingDTO): Result<GameDataDTO> = networkCall { service.createTrainingGame(gameCreation) }

    override suspend fun getQuests(): Result<QuestDTO> = networkCall { service.getQuests() }

    /**
     * Returns a single QuestItemDTO rather than the QuestDTO from getQuests; refreshQuest below
     * has the same shape, so both results describe one quest.
     */
    override suspend fun claimQuest(questId: Long): Result<QuestItemDTO> = networkCall { service.claimQuest(questId) }

    override suspend fun refreshQuest(questId: Long): Result<QuestItemDTO> = networkCall { service.refreshQuest(questId) }

    override suspend fun challengeOnlyFriends(): Result<ChallengeTypeResponseDTO> = networkCall { service.challengeOnlyFriends() }

    override suspend fun getJsonGame(request: GameJsonRequestDTO): Result<GameExportDTO> =
        networkCall { service.getJsonGame(request) }
}
