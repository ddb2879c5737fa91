/*
 * Declares friend operations: paged search and listing, a count of connected friends, adding,
 * checking and removing a friend, importing Facebook friends, and fetching referral data.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Referral
import com.seldalin.funbelote.domain.model.Result

interface FriendsUseCase {

    /**
     * offset and size page the results.
     */
    suspend fun searchFriends(playerId: Long,
                             offset: Int,
                             size: Int,
                             search: String): Result<PagedResult<Player>>

    /**
     * Uses the same offset and size paging as searchFriends but takes no player id or search term.
     */
    suspend fun getFriends(offset: Int, size: Int): Result<PagedResult<Player>>

    suspend fun getConnectedFriends(): Result<Int>

    suspend fun addFriend(player: Player): Result<Player>

    suspend fun isFriend(playerId: Long): Result<Boolean>

    suspend fun removeFriend(playerId: Long): Result<Boolean>

    suspend fun getFriendsFromFacebook(): Result<List<Player>>

    suspend fun getReferral(): Result<Referral>
}
