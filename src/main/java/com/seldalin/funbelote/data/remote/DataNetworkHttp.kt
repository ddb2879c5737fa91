package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.ChallengeResponseDTO
import com.seldalin.funbelote.data.model.ClaimWheelBonusDTO
import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.data.model.PagedResultDTO
import com.seldalin.funbelote.data.model.PlayerDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.UpdatePasswordRequestDTO
import com.seldalin.funbelote.data.model.UpdateUsernameRequestDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result

/**
 * Remote calls for password and username updates, player search, friends,
 * wheel bonus claiming and challenges, each delegating to the FunBeloteService.
 */
class DataNetworkHttp(
    private val service: FunBeloteService,
) : DataNetwork
{
    // AUTH & ACCOUNT
    override suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequestDTO): Result<Unit> {
        // The response body is dropped by toUnit, so callers only learn whether the update went
        // through.
        return networkCall {
            service.updatePassword(updatePasswordRequest)
        }.toUnit()
    }

    override suspend fun updateUsername(updateUsernameRequest: UpdateUsernameRequestDTO): Result<Unit> {
        // Same as the password update: only the outcome is kept, not the response body.
        return networkCall {
            service.updateUsername(updateUsernameRequest)
        }.toUnit()
    }

    // FRIENDS
    override suspend fun searchPlayers(playerId: Long, offset: Int, size: Int, search: String): Result<PagedResultDTO<PlayerDTO>> {
        return networkCall {
            // The service takes search before size, unlike this method's own parameter order, so
            // the arguments are passed reordered on purpose.
            service.searchPlayers(playerId, offset, search, size)
        }
    }

    override suspend fun getFriends(offset: Int, size: Int): Result<PagedResultDTO<PlayerDTO>> {
        return networkCall {
            service.getFriends(offset, size)
        }
    }

    override suspend fun addFriend(playerId: Long): Result<SimpleResponseDTO> {
        return networkCall {
            service.addFriend(playerId)
        }
    }

    override suspend fun isFriend(playerId: Long): Result<SimpleResponseDTO> {
        return networkCall {
            service.isFriend(playerId)
        }
    }

    override suspend fun removeFriend(playerId: Long): Result<SimpleResponseDTO> {
        return networkCall {
            service.removeFriend(playerId)
        }
    }

    // WHEEL BONUS
    override suspend fun claimWheelBonus(bonus: ClaimWheelBonusDTO): Result<NotificationDTO> {
        // The claim's answer comes back as a notification rather than a simple response.
        return networkCall {
            service.claimWheelBonus(bonus)
        }
    }

    // CHALLENGES
    override suspend fun getChallenges(type:String, offset: Int, size: Int): Result<ChallengeResponseDTO> {
        // The type string is passed through unchanged, so its accepted values are set by the
        // service.
        return networkCall {
            service.getChallenges(type, offset, size)
        }
    }

}
