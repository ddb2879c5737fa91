/*
 * Wraps the challenge repository for the challenge screens and adds to what it returns: avatar
 * URLs for listed challenges, whether the saved user won, month grouping of the history, and
 * trimmed opponent deal lists. Any non-success repository result is turned into a fresh
 * Result.Error carrying the same error and returned at once. Play tracking runs before an invite
 * is sent or accepted. Surrendering goes through GameUseCase as a give-up with the challenge game
 * type.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.domain.model.ChallengeHistoryGroup
import com.seldalin.funbelote.domain.model.ChallengeInvite
import com.seldalin.funbelote.domain.model.ChallengeResponse
import com.seldalin.funbelote.domain.model.ChallengeStatus
import com.seldalin.funbelote.domain.model.ChallengeType
import com.seldalin.funbelote.domain.model.GameDealHistory
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.ChallengeRepository
import com.seldalin.funbelote.presentation.model.ChallengeBadge
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class ChallengeUseCaseImpl(
    private val challengeRepository: ChallengeRepository,
    private val playerUseCase: PlayerUseCase,
    private val accountRepository: AccountRepository,
    private val gameUseCase: GameUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase
) : ChallengeUseCase {

    override suspend fun getGlobalChallenges(offset: Int, size: Int): Result<ChallengeResponse> {

        val result = challengeRepository.getChallenges(offset, size, ChallengeType.GLOBAL)
        if (result !is Result.Success) {
            return Result.Error(result.error)
        }
        val challengeResponse = result.dataSuccess

        // The !! means a success whose globalChallenges is null throws NullPointerException. For
        // each item, buildAvatarUrl is called on both receiver and sender, and its return value is
        // not kept.
        challengeResponse.globalChallenges!!.items.forEach { challenge ->
            playerUseCase.buildAvatarUrl(challenge.receiver)
            playerUseCase.buildAvatarUrl(challenge.sender)
        }

        return Result.Success(challengeResponse)
    }

    override suspend fun getFriendsChallenges(offset: Int, size: Int): Result<ChallengeResponse> {

        val result = challengeRepository.getChallenges(offset, size, ChallengeType.FRIENDS)
        if (result !is Result.Success) {
            return Result.Error(result.error)
        }
        val challengeResponse = result.dataSuccess

        // Same as the global list, but it reads followedChallenges, which must be non-null here.
        challengeResponse.followedChallenges!!.items.forEach { challenge ->
            playerUseCase.buildAvatarUrl(challenge.receiver)
            playerUseCase.buildAvatarUrl(challenge.sender)
        }

        return Result.Success(challengeResponse)
    }

    override suspend fun getChallengeHistory(
        opponent: Long,
        offset: Int,
        size: Int
    ): Result<ChallengeHistoryGroup> {

        val result = challengeRepository.getChallengesHistory(opponent, offset, size)
        if (result !is Result.Success) {
            return Result.Error(result.error)
        }
        val challengeHistory = result.dataSuccess

        // getSavedUser is called again for every item, and each detail is marked against that
        // user's id.
        challengeHistory.items.forEach { challengeDetail ->
            challengeDetail.setIsUserWinner(accountRepository.getSavedUser().id)
        }

        // Group by month (year and month only), newest first
        val grouped = challengeHistory.items.groupBy {

            // The key is the epoch millis of the first day of the creation month. The time of day
            // comes from Date(0) in the default time zone, so it is the same for every key. For
            // example, items created on the 2nd and the 17th of the same month and year get equal
            // keys.
            val cal = GregorianCalendar.getInstance()
            cal.time = it.creationDate
            val calNoDate = GregorianCalendar.getInstance()
            calNoDate.time = Date(0)
            calNoDate.set(Calendar.DAY_OF_MONTH, 1)
            calNoDate.set(Calendar.YEAR, cal.get(Calendar.YEAR))
            calNoDate.set(Calendar.MONTH, cal.get(Calendar.MONTH))
            // Because the keys are Longs, sorting them in descending order puts the newest month
            // first. The final toMap keeps that order because it builds a LinkedHashMap.
            calNoDate.time.time

        }.mapValues { it.value.sortedByDescending { it.creationDate } }
            .toList().sortedByDescending { it.first }.toMap()

        return Result.Success(ChallengeHistoryGroup(grouped, challengeHistory.totalSize))
    }

    override suspend fun getChallengesDealHistory(
        challengeId: Long,
        status: ChallengeStatus
    ): Result<GameDealHistory> {

        val result = challengeRepository.getChallengesDealHistory(challengeId)
        if (result !is Result.Success) {
            return Result.Error(result.error)
        }
        val gameDealHistory = result.dataSuccess

        // For an unfinished challenge, the opponent list is cut to the player's deal count. For
        // example, 5 opponent deals and 3 player deals show only the first 3 opponent deals. take
        // returns the whole list when the count is larger.
        val opponentHistory = if(status.isFinished){
            gameDealHistory.opponentHistory
        } else {
            gameDealHistory.opponentHistory.take(gameDealHistory.playerHistory.size)
        }
        return Result.Success(GameDealHistory(opponentHistory, gameDealHistory.playerHistory))
    }

    override suspend fun sendChallengeInvite(challengeInvite: ChallengeInvite): Result<Challenge> {

        // Get a random opponent
        if (challengeInvite.receiver == -1L) {

            // The invite is changed in place, so the caller's object keeps the resolved receiver.
            // A failed lookup returns before any tracking.
            val randomResult = challengeRepository.getRandomChallenge(challengeInvite.bet)
            if (randomResult !is Result.Success) {
                return Result.Error(randomResult.error)
            }
            // Set the receiver
            challengeInvite.receiver = randomResult.dataSuccess.id

            // Tracking happens in both branches before sending, even if sending then fails.
            eventTrackingUseCase.trackPlayChallenge()
            return challengeRepository.sendChallengeInvite(challengeInvite)
        }
        eventTrackingUseCase.trackPlayChallenge()
        return challengeRepository.sendChallengeInvite(challengeInvite)
    }

    override suspend fun acceptChallengeInvite(challengeId: Long): Result<Boolean> {

        // The event is tracked before the accept call, whatever that call's outcome.
        eventTrackingUseCase.trackPlayChallenge()
        return challengeRepository.acceptChallengeInvite(challengeId)
    }

    override suspend fun deleteChallengeInvite(challengeId: Long): Result<Boolean> {
        return challengeRepository.deleteChallengeInvite(challengeId)
    }

    override suspend fun surrenderChallenge(challengeId: Long): Result<Boolean> {
        // Only the challenge id and the CHALLENGE game type are passed; the second field is null.
        return gameUseCase.giveUpGame(GameGiveUp(challengeId, null, GameType.CHALLENGE))
    }

    override suspend fun getChallengeBadge(): Result<ChallengeBadge> {
        return challengeRepository.getChallengeBadge()
    }

    override suspend fun getChallengeDetail(challengeId: Long): Result<ChallengeDetail> {
        val result = challengeRepository.getChallengeDetail(challengeId)
        // The winner flag is set only on a success; an error result is returned unchanged.
        result.successOrNull?.setIsUserWinner(accountRepository.getSavedUser().id)
        return result
    }

    override suspend fun getChallengeDealHistory(): Result<GameDealHistory> {
        return challengeRepository.getChallengeDealHistory()
    }

    override suspend fun challengeOnlyFriends(): Result<Boolean> {
        return challengeRepository.challengeOnlyFriends()
    }
}
