/*
 * Defines challenge operations between players. Badges, challenge lists, histories, invites and
 * details are all suspend calls that return Result.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.domain.model.ChallengeHistory
import com.seldalin.funbelote.domain.model.ChallengeInvite
import com.seldalin.funbelote.domain.model.ChallengeResponse
import com.seldalin.funbelote.domain.model.ChallengeType
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.presentation.model.ChallengeBadge

interface ChallengeRepository {
    suspend fun getChallengeBadge() : Result<ChallengeBadge>
    /**
     * Pages with offset and size, and narrows the results to one ChallengeType.
     */
    suspend fun getChallenges(offset: Int, size: Int, challengeType: ChallengeType): Result<ChallengeResponse>
    /**
     * Pages the history against the single opponent given by id.
     */
    suspend fun getChallengesHistory(opponent: Long, offset: Int, size: Int): Result<ChallengeHistory>
    /**
     * Takes a bet amount and returns the matched Player, not a Challenge.
     */
    suspend fun getRandomChallenge(bet: Int): Result<Player>
    /**
     * Sending an invite returns the created Challenge, while accepting or deleting one by id
     * returns only a Boolean.
     */
    suspend fun sendChallengeInvite(challengeInvite: ChallengeInvite): Result<Challenge>
    /**
     * Reads deal history for one challenge by id, while getChallengeDealHistory takes no argument.
     */
    suspend fun getChallengesDealHistory(challengeId: Long): Result<GameDealHistory>
    suspend fun acceptChallengeInvite(challengeId: Long): Result<Boolean>
    suspend fun deleteChallengeInvite(challengeId: Long): Result<Boolean>
    suspend fun getChallengeDetail(challengeId: Long) : Result<ChallengeDetail>
    suspend fun getChallengeDealHistory(): Result<GameDealHistory>
    suspend fun challengeOnlyFriends(): Result<Boolean>

}
