/*
 * Wraps the friends repository, calling PlayerUseCase.buildAvatarUrl on players and reshaping
 * repository results into what the interface promises. Paged lists pass each player to
 * buildAvatarUrl before returning, ignoring its return value. Adding a friend turns a Boolean
 * confirmation into the Player itself. The Facebook import chains two repository calls.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Referral
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.FriendsRepository

class FriendsUseCaseImpl(private val friendsRepository: FriendsRepository,
                         private val playerUseCase: PlayerUseCase) : FriendsUseCase {

    override suspend fun searchFriends(
        playerId: Long,
        offset: Int,
        size: Int,
        search: String
    ): Result<PagedResult<Player>> {
        val result = friendsRepository.searchFriends(playerId, offset, size, search)
        // Only a successful result with a non-null item list is touched; errors pass through
        // unchanged.
        result.successOrNull?.items?.let {
            it.forEach { player ->
                playerUseCase.buildAvatarUrl(player)
            }
        }
        return result
    }

    override suspend fun getFriends(offset: Int, size: Int) : Result<PagedResult<Player>> {
        val result = friendsRepository.getFriends(offset, size)
        result.successOrNull?.items?.let {
            it.forEach { player ->
                playerUseCase.buildAvatarUrl(player)
            }
        }
        return result
    }

    override suspend fun getConnectedFriends() : Result<Int> {
        return friendsRepository.getConnectedFriends()
    }

    override suspend fun addFriend(player: Player) : Result<Player> {
        // Runs before the repository call, so the Player returned on success is this same object.
        playerUseCase.buildAvatarUrl(player)
        val result = friendsRepository.addFriend(player)
        return if (result.isSuccessful) {
            // A successful call whose value is false or null becomes an internal server error, so
            // callers see refusal only as a Result error.
            if (result.successOrNull == true) {
                Result.Success(player)
            } else {
                Result.Error(ServerError.InternalError("Friend can't be added"))
            }
        } else {
            return result.errorResult
        }
    }

    override suspend fun isFriend(playerId: Long) : Result<Boolean> {
        return friendsRepository.isFriend(playerId)
    }

    override suspend fun removeFriend(playerId: Long) : Result<Boolean> {
        return friendsRepository.removeFriend(playerId)
    }

    override suspend fun getFriendsFromFacebook() : Result<List<Player>> {

        val resultFacebook = friendsRepository.getFacebookFriends()
        if (!resultFacebook.isSuccessful) {
            // A failed Facebook lookup stops here and its error is rewrapped, so no player lookup
            // is made.
            return Result.Error(resultFacebook.error)
        }

        // Facebook ids from the first call are resolved to players by the repository, tagged with
        // the Facebook login type.
        return friendsRepository.getPlayersFromId(resultFacebook.success, LoginType.FACEBOOK)

    }

    override suspend fun getReferral() : Result<Referral> {
        return friendsRepository.getReferral()
    }
}
