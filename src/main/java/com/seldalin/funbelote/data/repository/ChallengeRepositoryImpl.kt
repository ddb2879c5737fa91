/*
 * Adapts the challenge repository contract to remote calls. A method whose argument is a domain
 * object first converts it with a mapper's mapToDTO. Each method then calls the matching
 * DataNetwork method and hands the reply to automaticMapper, together with a mapper for the domain
 * type it returns. The only state kept is the network reference. Mappers are created fresh on
 * every call, so calls carry no order requirement between them.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.mapper.ChallengeBadgeMapper
import com.seldalin.funbelote.data.mapper.ChallengeDetailMapper
import com.seldalin.funbelote.data.mapper.ChallengeHistoryMapper
import com.seldalin.funbelote.data.mapper.ChallengeInviteMapper
import com.seldalin.funbelote.data.mapper.ChallengeMapper
import com.seldalin.funbelote.data.mapper.ChallengeResponseMapper
import com.seldalin.funbelote.data.mapper.ChallengeTypeMapper
import com.seldalin.funbelote.data.mapper.ChallengeTypeResponseMapper
import com.seldalin.funbelote.data.mapper.GameDealHistoryMapper
import com.seldalin.funbelote.data.mapper.PlayerMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.domain.model.ChallengeHistory
import com.seldalin.funbelote.domain.model.ChallengeInvite
import com.seldalin.funbelote.domain.model.ChallengeResponse
import com.seldalin.funbelote.domain.model.ChallengeType
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.ChallengeRepository
import com.seldalin.funbelote.presentation.model.ChallengeBadge

/**
 * The caller supplies dataNetwork; every request in this class goes through that one instance.
 */
class ChallengeRepositoryImpl(
    private val dataNetwork: DataNetwork
) : ChallengeRepository {
    /**
     * The network call takes the mapped challenge type first and then offset and size, which is a
     * different order from this method's parameters, so keep the positions aligned if either
     * signature changes.
     */
    override suspend fun getChallenges(offset: Int, size: Int, challengeType: ChallengeType): Result<ChallengeResponse> =
        dataNetwork.getChallenges(ChallengeTypeMapper().mapToDTO(challengeType),offset, size).automaticMapper(ChallengeResponseMapper())

    /**
     * Opponent, offset and size are passed through unchanged, with no conversion.
     */
    override suspend fun getChallengesHistory(opponent: Long, offset: Int, size: Int): Result<ChallengeHistory> =
        dataNetwork.getChallengesHistory(opponent, offset, size).automaticMapper(ChallengeHistoryMapper())

    override suspend fun getChallengesDealHistory(challengeId: Long): Result<GameDealHistory> =
        dataNetwork.getChallengesDealHistory(challengeId).automaticMapper(GameDealHistoryMapper())

    override suspend fun getRandomChallenge(bet: Int): Result<Player> =
        dataNetwork.getRandomChallenge(bet).automaticMapper(PlayerMapper())

    override suspend fun sendChallengeInvite(challengeInvite: ChallengeInvite): Result<Challenge> =
        dataNetwork.sendChallengeInvite(ChallengeInviteMapper().mapToDTO(challengeInvite)).automaticMapper(ChallengeMapper())

    /**
     * The reply is reduced to a Boolean by SimpleResponseMapper, and deleteChallengeInvite does
     * the same.
     */
    override suspend fun acceptChallengeInvite(challengeId: Long): Result<Boolean> =
        dataNetwork.acceptChallengeInvite(challengeId).automaticMapper(SimpleResponseMapper())

    override suspend fun deleteChallengeInvite(challengeId: Long): Result<Boolean> =
        dataNetwork.deleteChallengeInvite(challengeId).automaticMapper(SimpleResponseMapper())

    override suspend fun getChallengeBadge(): Result<ChallengeBadge> =
        dataNetwork.getChallengeBadge().automaticMapper(ChallengeBadgeMapper())

    override suspend fun getChallengeDetail(challengeId: Long): Result<ChallengeDetail> =
        dataNetwork.getChallengeDetail(challengeId).automaticMapper(ChallengeDetailMapper())

    /**
     * This uses the same network method and mapper as getChallengesDealHistory, but always with
     * the fixed id 0L instead of a caller-supplied challenge id.
     */
    override suspend fun getChallengeDealHistory(): Result<GameDealHistory> =
        dataNetwork.getChallengesDealHistory(0L).automaticMapper(GameDealHistoryMapper())

    /**
     * This returns a Boolean like the invite calls do, but its reply is mapped by
     * ChallengeTypeResponseMapper instead of SimpleResponseMapper.
     */
    override suspend fun challengeOnlyFriends(): Result<Boolean> =
        dataNetwork.challengeOnlyFriends().automaticMapper(ChallengeTypeResponseMapper())
}
