/*
 * ViewModel for the tournament detail screen. On creation it records the achievement state for
 * this screen. getTournamentDeals fetches the player's deals and publishes a fixed-length grid of
 * deal cells to tournamentDealsLiveData. launchGame creates or resumes a tournament game and emits
 * it once through gameCreatedLiveData. Both calls publish only from the success callback of
 * viewModelSuspendCallResult.
 */
package com.seldalin.funbelote.presentation.ui.tournament.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.TournamentDealCell
import com.seldalin.funbelote.presentation.model.TournamentDealCellStatus
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import com.seldalin.funbelote.presentation.model.TournamentStatusUI
import kotlinx.coroutines.launch
import java.util.Date

class TournamentDetailViewModel(private val tournamentUseCase: TournamentUseCase,
                                private val gameUseCase: GameUseCase,
                                private val accountUseCase: AccountUseCase,
                                private val achievementUseCase: AchievementUseCase) : BaseViewModel() {

    /**
     * One-shot event carrying the created or resumed game, so observers can react to it a single
     * time.
     */
    val gameCreatedLiveData = LiveEvent<GameDataUI>()
    val tournamentDealsLiveData = MutableLiveData<List<TournamentDealCell>>()

    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.TOURNAMENT_DETAILS.screenName)
        }
    }

    fun getUser(): User {
        return accountUseCase.getSavedUser()
    }

    /**
     * Builds exactly nbDeal cells numbered 1 to nbDeal, or an empty list when nbDeal is 0 or less.
     * A maxDealsToShow of -1 disables the hiding rule. Example: with nbDeal 4, two fetched deals
     * and the user's own started tournament before its end date, the cells are FULL, FULL,
     * CONTINUE_BUTTON, EMPTY.
     */
    fun getTournamentDeals(tournamentInfo: TournamentInfoUI, playerId: Long?, nbDeal: Int, maxDealsToShow: Int) {
        viewModelSuspendCallResult({ tournamentUseCase.getTournamentDetails(tournamentInfo.id, playerId) }, {
            val newList = mutableListOf<TournamentDealCell>()
            // Taken from the passed-in UI model, not from the fetched details.
            val tournamentPlayerStatus = tournamentInfo.tournamentPlayer?.status
            var buttonContinueAdded = false
            // Guards the do-while, which would otherwise emit one cell even when nbDeal is 0.
            if (nbDeal > 0) {
                var dealIndex = 0
                do {
                    // Indexes past the fetched deals give null, which marks a slot not yet played.
                    val deal = it.getOrNull(dealIndex)
                    val status = when {
                        (deal == null) -> {
                            when {
                                (buttonContinueAdded) -> {
                                    TournamentDealCellStatus.EMPTY
                                }
                                (playerId == null || playerId == getUser().id) -> {
                                    when {
                                        (tournamentPlayerStatus == TournamentStatusUI.STARTED && tournamentInfo.endDate > Date()) -> {
                                            buttonContinueAdded = true
                                            TournamentDealCellStatus.CONTINUE_BUTTON
                                        }
                                        else -> {
                                            TournamentDealCellStatus.EMPTY
                                        }
                                    }
                                }
                                else -> {
                                    TournamentDealCellStatus.EMPTY
                                }
                            }
                        }
                        (dealIndex >= maxDealsToShow && maxDealsToShow != -1) -> {
                            when {
                                (playerId == null) -> {
                                    TournamentDealCellStatus.FULL
                                }
                                (playerId != getUser().id) -> {
                                    TournamentDealCellStatus.FULL_DATA_HIDDEN
                                }
                                else -> {
                                    TournamentDealCellStatus.FULL
                                }
                            }
                        }
                        else -> {
                            TournamentDealCellStatus.FULL
                        }
                    }
                    val dealCell = TournamentDealCell(deal = deal, status = status, dealNumber = dealIndex + 1)
                    newList.add(dealCell)
                    dealIndex++
                } while (dealIndex < nbDeal)
            }
            // Replaces the whole list on each successful fetch.
            tournamentDealsLiveData.value = newList
        })
    }

    fun launchGame(gameId: Long, gameMode: GameModeUI) {
        // Tournament games are always created with level 0 and type TOURNAMENT.
        val gameCreation = GameCreation(
                gameId = gameId,
                level = 0,
                gameMode = GameModeUIMapper().mapToDomain(gameMode),
                gameType = GameType.TOURNAMENT
        )
        viewModelSuspendCallResult({ gameUseCase.createOrGetGame(gameCreation) }, {
            gameCreatedLiveData.value = GameDataUIMapper().mapFromDomain(it)
        })
    }
}
