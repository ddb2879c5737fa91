package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.AvatarRequestDTO
import com.seldalin.funbelote.data.model.PlayerProfileDTO
import com.seldalin.funbelote.data.model.ProfileRequestDTO
import com.seldalin.funbelote.data.model.SettingsDTO
import com.seldalin.funbelote.data.model.SettingsRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.TimerRequestDTO
import com.seldalin.funbelote.data.model.UpdateEmailRequestDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result

/**
 * Implements DataNetwork over FunBeloteService. Every method routes its call through networkCall,
 * so callers get a Result rather than the raw service response.
 */
class DataNetworkHttp(
    private val service: FunBeloteService
) : DataNetwork {

    override suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfileDTO> =
        networkCall { service.getPlayerProfile(playerId) }

    /**
     * The bare avatar id is wrapped in an AvatarRequestDTO here, and toUnit drops the response
     * body.
     */
    override suspend fun updateAvatarId(avatarId: String): Result<Unit> =
        networkCall { service.updateAvatarId(AvatarRequestDTO(avatarId)) }.toUnit()

    override suspend fun updateProfile(profileRequest: ProfileRequestDTO): Result<Unit> =
        networkCall { service.updateProfile(profileRequest) }.toUnit()

    /**
     * Unlike the other write calls, this one keeps the SimpleResponseDTO body instead of reducing
     * it to Unit.
     */
    override suspend fun startPlayerTimer(timerRequest: TimerRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.startPlayerTimer(timerRequest) }

    override suspend fun getPlayerSettings(): Result<SettingsDTO> =
        networkCall { service.getPlayerSettings() }

    override suspend fun setPlayerSettings(settingsRequest: SettingsRequestDTO): Result<Unit> =
        networkCall { service.setPlayerSettings(settingsRequest) }.toUnit()

    override suspend fun updateEmail(updateEmailRequest: UpdateEmailRequestDTO): Result<Unit> =
        networkCall { service.updateEmail(updateEmailRequest) }.toUnit()

}
