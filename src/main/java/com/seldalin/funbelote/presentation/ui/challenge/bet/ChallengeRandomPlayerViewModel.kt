/*
 * Turns a challenge and its opponent into a created game and hands the result to the UI as one
 * event. createChallengeGame builds a domain GameCreation and runs the game use case's
 * createOrGetGame through the base view model's suspend helper. On success it combines the
 * returned game with the challenge info, the saved user and the given opponent into a
 * GameCreationUI.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.PlayerUI

class ChallengeRandomPlayerViewModel(
        private val gameUseCase: GameUseCase,
        private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * Posted once for each successful createChallengeGame call; the fragment observes it to
     * dismiss and navigate.
     */
    val gameCreatedLiveData: LiveEvent<GameCreationUI> = LiveEvent()

    fun createChallengeGame(gameMode: GameModeUI, challengeDetail: ChallengeDetailUI, opponent: PlayerUI) {

        // The request takes the challenge's gamePlayer and the mapped game mode, and its type is
        // fixed to CHALLENGE.
        val gameCreation = GameCreation(challengeDetail.gamePlayer, 0, GameModeUIMapper().mapToDomain(gameMode), GameType.CHALLENGE)

        // Only the success branch publishes anything. The saved user is read when the result
        // arrives, not when the call starts.
        viewModelSuspendCallResult(
                block = { gameUseCase.createOrGetGame(gameCreation) },
                onSuccess = { game ->
                    gameCreatedLiveData.postValue(
                            GameCreationUI(
                                    gameData = GameDataUIMapper().mapFromDomain(game),
                                    gameInfo = GameInfoMapper().mapFromChallengeDetail(challengeDetail),
                                    player = PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser()),
                                    opponent = opponent,
                                    challengeId = challengeDetail.id
                            )
                    )
                }
        )
    }
}
