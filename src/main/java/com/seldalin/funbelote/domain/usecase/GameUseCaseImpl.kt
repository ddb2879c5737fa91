/*
 * Wraps GameRepository for the game screens: creating games, the play actions, matchmaking and the
 * level trees. The two creation methods return the repository's result unchanged, but when it
 * holds a game they first record a deal-tracking event and call buildAvatarUrl for each occupied
 * seat. The four tree-level methods fetch the tree without forcing a reload and take one branch.
 * They set each item's canUserAccess from the saved user and store the index of the last
 * accessible item. Every other method passes its request to the repository and returns that Result
 * as is.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameCreationTraining
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GamePlayAuction
import com.seldalin.funbelote.domain.model.GamePlayCard
import com.seldalin.funbelote.domain.model.GameRequest
import com.seldalin.funbelote.domain.model.GameTree
import com.seldalin.funbelote.domain.model.GameTreeLevel
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.MatchmakingSubscribe
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.SendEmote
import com.seldalin.funbelote.domain.model.TimerRequest
import com.seldalin.funbelote.domain.repository.GameRepository
import com.seldalin.funbelote.presentation.model.GameExport

class GameUseCaseImpl(
    private val gameRepository: GameRepository,
    private val playerUseCase: PlayerUseCase,
    private val accountUseCase: AccountUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase,
) : GameUseCase {
    
    /**
     * Side effects run only when the result is a success and its game is non-null; an error or a
     * missing game goes straight back to the caller. The value buildAvatarUrl returns is not used
     * here, so the result returned is the repository's own object.
     */
    override suspend fun createOrGetGame(gameCreation: GameCreation): Result<GameData> {
        val result = gameRepository.createOrGetGame(gameCreation)
        // If a game is returned, track the event and build avatar URLs
        result.successOrNull?.let { successOrNull ->
            successOrNull.game?.let { game ->
                eventTrackingUseCase.trackPlayDeal()
                // Each seat is null-checked on its own, so empty seats are skipped and the others
                // still get processed.
                game.playerEast?.let { playerUseCase.buildAvatarUrl(it) }
                game.playerNorth?.let { playerUseCase.buildAvatarUrl(it) }
                game.playerSouth?.let { playerUseCase.buildAvatarUrl(it) }
                game.playerWest?.let { playerUseCase.buildAvatarUrl(it) }
            }
        }
        return result
    }
    /**
     * Same success path as createOrGetGame, but the game comes from the training creation
     * endpoint.
     */
    override suspend fun createTrainingGame(gameCreation: GameCreationTraining): Result<GameData> {
        val result = gameRepository.createTrainingGame(gameCreation)
        // If a game is returned, track the event and build avatar URLs
        result.successOrNull?.let { successOrNull ->
            successOrNull.game?.let { game ->
                eventTrackingUseCase.trackPlayDeal()
                game.playerEast?.let { playerUseCase.buildAvatarUrl(it) }
                game.playerNorth?.let { playerUseCase.buildAvatarUrl(it) }
                game.playerSouth?.let { playerUseCase.buildAvatarUrl(it) }
                game.playerWest?.let { playerUseCase.buildAvatarUrl(it) }
            }
        }
        return result
    }
    override suspend fun getGameStatus(gameStatus: GameRequest): Result<Boolean> {
        return gameRepository.getGameStatus(gameStatus);
    }
    /**
     * Access rule is level <= unlockedTrainingLevel. With unlockedTrainingLevel 3 and item levels
     * 1 to 5, the first three items are open and lastUnlockedIndex becomes 2.
     */
    override suspend fun getTrainingTreeLevels(): Result<GameTreeLevel> {
        val result = gameRepository.getGameTree(false);

        return when (result) {
            is Result.Success -> {
                val currentUser = accountUseCase.getSavedUser()
                val trainingTree = result.dataSuccess.training
                // The list that map builds is thrown away; only the assignment to each item's
                // canUserAccess counts, and it changes the items of the fetched tree in place.
                trainingTree.items.map {
                    it.canUserAccess = it.level <= currentUser.unlockedTrainingLevel
                }
                // indexOfLast gives -1 when no item is open. It finds the last open item rather
                // than counting them, so a locked item between open ones does not lower the index.
                trainingTree.lastUnlockedIndex = trainingTree.items.indexOfLast { it.canUserAccess }
                Result.Success(trainingTree)
            }
            else -> Result.Error(result.error)
        }
    }

    /**
     * Get MultiPlayer tree levels with access control
     */
    override suspend fun getMultiPlayerTreeLevels(): Result<GameTreeLevel> {
        // Uses the same fetch-and-flag pattern as the training tree, but the rule compares each
        // item's requiredLevel with the saved user's playerXp.level.
        val result = gameRepository.getGameTree(false);

        return when (result) {
            is Result.Success -> {
                val currentUser = accountUseCase.getSavedUser()
                val multiplayerTree = result.dataSuccess.multiPlayer
                multiplayerTree.items.map {
                    // The comparison is inclusive: an item with requiredLevel 5 is open to a
                    // player at level 5.
                    it.canUserAccess = it.requiredLevel <= currentUser.playerXp.level
                }
                multiplayerTree.lastUnlockedIndex = multiplayerTree.items.indexOfLast { it.canUserAccess }
                Result.Success(multiplayerTree)
            }
            else -> Result.Error(result.error)
        }
    }

    /**
     * The challenge branch is gated by coins: an item is open when its bet is no more than the
     * user's coins.
     */
    override suspend fun getChallengeTreeLevels(): Result<GameTreeLevel> {
        val result = gameRepository.getGameTree(false);

        return when (result) {
            is Result.Success -> {
                val currentUser = accountUseCase.getSavedUser()
                val challengeTree = result.dataSuccess.challenge
                challengeTree.items.map {
                    // The bet 500 with 499 coins leaves the item locked, while 500 coins opens it.
                    // The !! throws NullPointerException for any item whose bet is null, so the
                    // method then fails instead of returning a Result.
                    it.canUserAccess = it.bet!! <= currentUser.coins
                }
                challengeTree.lastUnlockedIndex = challengeTree.items.indexOfLast { it.canUserAccess }
                Result.Success(challengeTree)
            }
            else -> Result.Error(result.error)
        }
    }

    /**
     * Applies the same bet-against-coins rule as getChallengeTreeLevels, but to the
     * lancelotChallenge branch.
     */
    override suspend fun getLancelotChallengeTreeLevels(): Result<GameTreeLevel> {
        val result = gameRepository.getGameTree(false);

        return when (result) {
            is Result.Success -> {
                val currentUser = accountUseCase.getSavedUser()
                val challengeTree = result.dataSuccess.lancelotChallenge
                challengeTree.items.map {
                    it.canUserAccess = it.bet!! <= currentUser.coins
                }
                challengeTree.lastUnlockedIndex = challengeTree.items.indexOfLast { it.canUserAccess }
                Result.Success(challengeTree)
            }
            else -> Result.Error(result.error)
        }
    }

    /**
     * Returns the whole tree with no access flags computed, and the caller chooses whether to
     * force a reload.
     */
    override suspend fun getTreeLevels(forceReload: Boolean): Result<GameTree> {
        return gameRepository.getGameTree(forceReload);
    }
    /**
     * From here to the end, each method forwards its argument to the method of the same name on
     * the repository and returns the repository's Result unchanged.
     */
    override suspend fun ready(gameReady: GameRequest): Result<Boolean> {
        return gameRepository.ready(gameReady);
    }
    override suspend fun playCard(gamePlayCard: GamePlayCard): Result<Boolean> {
        return gameRepository.playCard(gamePlayCard);
    }
    override suspend fun playAuction(gamePlayAuction: GamePlayAuction): Result<Boolean> {
        return gameRepository.playAuction(gamePlayAuction);
    }

    override suspend fun sendEmote(sendEmote: SendEmote): Result<Boolean> {
        return gameRepository.sendEmote(sendEmote)
    }

    override suspend fun giveUpGame(gameGiveUp: GameGiveUp): Result<Boolean> {
        return gameRepository.giveUpGame(gameGiveUp)
    }

    /**
     * Leaving and giving up take the same GameGiveUp request but go to different repository calls.
     */
    override suspend fun leaveGame(gameGiveUp: GameGiveUp): Result<Boolean> {
        return gameRepository.leaveGame(gameGiveUp)
    }

    override suspend fun startPlayerTimer(timerRequest: TimerRequest): Result<Boolean> {
        return gameRepository.startPlayerTimer(timerRequest)
    }


    override suspend fun matchmakingSubscribe(request: MatchmakingSubscribe): Result<Boolean> {
        return gameRepository.matchmakingSubscribe(request)
    }
    override suspend fun matchmakingUnsubscribe(): Result<Boolean> {
        return gameRepository.matchmakingUnsubscribe();
    }

    override suspend fun setConnectionStatus(isValid: Boolean): Result<Boolean> {
        return gameRepository.setConnectionStatus(isValid)
    }

    /**
     * Exports one deal, chosen by dealId and GameType, as a GameExport.
     */
    override suspend fun getJsonGame(dealId: Long, type: GameType): Result<GameExport> {
        return gameRepository.getJsonGame(dealId, type)
    }
}
