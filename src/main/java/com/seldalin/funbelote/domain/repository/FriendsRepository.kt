/*
 * Defines friend operations. Lookups by external id, friend paging, add, remove and search are all
 * suspend calls that return Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Referral
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.login.LoginType

interface FriendsRepository {
    /**
     * Ids are Strings and are interpreted according to the given LoginType.
     */
    suspend fun getPlayersFromId(ids: List<String>, loginType: LoginType): Result<List<Player>>
    suspend fun getFacebookFriends(): Result<List<String>>
    /**
     * Pages with offset and size, returning a PagedResult of players.
     */
    suspend fun getFriends(offset: Int, size: Int): Result<PagedResult<Player>>
    suspend fun getConnectedFriends(): Result<Int>
    suspend fun addFriend(player: Player): Result<Boolean>
    suspend fun removeFriend(playerId: Long): Result<Boolean>
    suspend fun isFriend(playerId: Long): Result<Boolean>
    /**
     * Combines a player id, a search string and paging in one query.
     */
    suspend fun searchFriends(playerId: Long, offset: Int, size: Int, search: String): Result<PagedResult<Player>>
    suspend fun getReferral(): Result<Referral>
}
