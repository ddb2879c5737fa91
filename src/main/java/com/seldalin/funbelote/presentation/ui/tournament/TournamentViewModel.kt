/*
 * Backs the tournament screen: it loads a tournament for a game mode and type, subscribes the user
 * to it, then creates or fetches the tournament game. Results from the use cases are published
 * through LiveData, and every failure is mapped into errorLiveData. The cached tournamentInfo
 * links these steps, so getTournament must succeed before subscribing.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.TournamentInfo
import com.seldalin.funbelote.domain.model.TournamentSubscribe
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.TournamentInfoUIMapper
import com.seldalin.funbelote.presentation.mapper.TournamentRewardUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import com.seldalin.funbelote.presentation.model.TournamentRewardUI
import com.seldalin.funbelote.presentation.model.UserUI

import kotlinx.coroutines.launch

class TournamentViewModel(
    private val tournamentUseCase: TournamentUseCase,
    private val gameUseCase: GameUseCase,
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {
    /**
     * Domain copy of the last loaded tournament; it is set by getTournament, given the player
     * returned by a subscribe, and read when the created game is emitted.
     */
    private var tournamentInfo: TournamentInfo? = null

    val tournamentLiveData: MutableLiveData<TournamentInfoUI> = MutableLiveData()
    val gameCreatedLiveData: LiveEvent<Pair<GameDataUI, TournamentInfoUI>> = LiveEvent()
    val errorLiveData: LiveEvent<ServerErrorUI> = LiveEvent()

    /**
     * Records the not-registered tournament screen state in its own coroutine as soon as the view
     * model is created, independent of any later load.
     */
    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.TOURNAMENT_NOT_REGISTERED.screenName)
        }
    }

    fun getUser(): UserUI = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    /**
     * Returns null until getTournament has succeeded.
     */
    fun getTournamentRewards(): List<TournamentRewardUI>? =
        tournamentInfo?.rewards?.map { TournamentRewardUIMapper().mapFromDomain(it) }

    /**
     * On success the domain info is cached before its UI copy is published, so later steps can
     * read it.
     */
    fun getTournament(gameMode: GameModeUI, tournamentType: String) {
        viewModelSuspendCallResult({
            val domainGameMode = GameModeUIMapper().mapToDomain(gameMode)
            tournamentUseCase.getTournament(tournamentType, domainGameMode)
        }, {
            tournamentInfo = it
            tournamentLiveData.value = TournamentInfoUIMapper().mapFromDomain(it)
        }, {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    /**
     * A successful subscribe always chains into launchGame with the returned game id.
     */
    fun subscribeToTournament(gameMode: GameModeUI, tournamentType: String) {
        val tournamentSubscribe = TournamentSubscribe(tournamentType, GameModeUIMapper().mapToDomain(gameMode))

        viewModelSuspendCallResult({
            tournamentUseCase.subscribeToTournament(tournamentSubscribe)
        }, {
            // If no tournament was loaded, the safe call skips storing the player, but the game is
            // still launched.
            tournamentInfo?.tournamentPlayer = it
            launchGame(it.gameId, gameMode)
        }, {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    /**
     * The success block reads tournamentInfo with a non-null assertion, which holds only after
     * getTournament has succeeded.
     */
    private fun launchGame(gameId: Long, gameMode: GameModeUI) {
        val gameCreation = GameCreation(gameId, 0, GameModeUIMapper().mapToDomain(gameMode), GameType.TOURNAMENT)

        viewModelSuspendCallResult({
            gameUseCase.createOrGetGame(gameCreation)
        }, {
            gameCreatedLiveData.value = Pair(GameDataUIMapper().mapFromDomain(it), TournamentInfoUIMapper().mapFromDomain(tournamentInfo!!))
        }, {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }
}
