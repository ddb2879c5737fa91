/*
 * Fetches friend-related data and maps it into domain models. Most methods call DataNetwork and
 * turn its transfer objects into domain types through mappers, keeping failures as Result.Error.
 * Facebook friend ids come from the external login manager instead of the network. Those ids can
 * then be passed to getPlayersFromId with a LoginType to look up matching players. A new mapper is
 * created on each call, so the repository holds no state beyond its two dependencies.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.ConnectedFriendsMapper
import com.seldalin.funbelote.data.mapper.LoginTypeMapper
import com.seldalin.funbelote.data.mapper.PagedResultMapper
import com.seldalin.funbelote.data.mapper.PlayerMapper
import com.seldalin.funbelote.data.mapper.ReferralMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.model.PlayerIdsRequestDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Referral
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.FriendsRepository
import com.seldalin.funbelote.service.login.ExternalAccountLoginManager

class FriendsRepositoryImpl(private val dataNetwork: DataNetwork,
                            private val facebookLoginManager: ExternalAccountLoginManager
): FriendsRepository {
    override suspend fun searchFriends(playerId: Long, offset: Int, size: Int, search: String): Result<PagedResult<Player>> {
        // A Success page of player DTOs is mapped through PagedResultMapper wrapping PlayerMapper.
        // An Error is rewrapped with the same error, which changes only the Result's type
        // parameter.
        return when(val result = dataNetwork.searchPlayers(playerId, offset, size, search)) {
            is Result.Success -> Result.Success(PagedResultMapper(PlayerMapper()).mapFromDTO(result.success))
            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun getFriends(offset: Int, size: Int): Result<PagedResult<Player>> {
        val result = dataNetwork.getFriends(offset, size)
        // A success is mapped the same way as in searchFriends. Otherwise the network result's
        // errorResult is returned.
        return if (result is Result.Success) Result.Success(PagedResultMapper(PlayerMapper()).mapFromDTO(result.success)) else result.errorResult
    }

    override suspend fun addFriend(player: Player): Result<Boolean> {
        // Only the player's id is sent. The response goes through automaticMapper with
        // SimpleResponseMapper to produce the Boolean.
        return dataNetwork.addFriend(player.id).automaticMapper(SimpleResponseMapper())
    }

    override suspend fun isFriend(playerId: Long): Result<Boolean> {
        return dataNetwork.isFriend(playerId).automaticMapper(SimpleResponseMapper())
    }

    override suspend fun removeFriend(playerId: Long): Result<Boolean> {
        return dataNetwork.removeFriend(playerId).automaticMapper(SimpleResponseMapper())
    }

    override suspend fun getConnectedFriends(): Result<Int> {
        return dataNetwork.getConnectedFriends().automaticMapper(ConnectedFriendsMapper())
    }

    override suspend fun getFacebookFriends(): Result<List<String>> {
        // When the manager is not connected, no friend lookup is attempted.
        // ServerError.Unauthorized is returned even though no server call is made.
        return if(facebookLoginManager.isConnected()) {
            val friends = facebookLoginManager.getFriendsIds()
            Result.Success(friends)
        }else{
            Result.Error(ServerError.Unauthorized)
        }
    }

    override suspend fun getPlayersFromId(ids:List<String>, loginType: LoginType): Result<List<Player>> {
        // The login type is converted with LoginTypeMapper and sent with the ids in one
        // PlayerIdsRequestDTO. Each returned player DTO is then mapped by its own PlayerMapper
        // instance.
        val result = dataNetwork.getPlayersFromId(PlayerIdsRequestDTO(ids, LoginTypeMapper().mapToDTO(loginType)))
        return if (result.isSuccessful) {
            Result.Success(result.success.players.map { PlayerMapper().mapFromDTO(it) })
        } else {
            Result.Error(result.error)
        }
    }

    override suspend fun getReferral(): Result<Referral> {
        return dataNetwork.getReferral().automaticMapper(ReferralMapper())
    }
}
