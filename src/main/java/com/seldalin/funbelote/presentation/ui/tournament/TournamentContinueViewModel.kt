/*
 * Loads a tournament for a chosen game mode and type and exposes it to the screen through
 * LiveData. getTournament passes the use-case call to viewModelSuspendCallResult. Its success
 * branch maps the domain result to UI form, and its error branch maps the server error, each
 * publishing through the fields below. Creating the view model also passes the
 * tournament-registered screen name to the achievement use case.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.TournamentInfo
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.TournamentInfoUIMapper
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import kotlinx.coroutines.launch

class TournamentContinueViewModel(
    private val tournamentUseCase: TournamentUseCase,
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * Holds the latest tournament loaded by getTournament and stays unset until a call succeeds.
     */
    val tournamentLiveData: MutableLiveData<TournamentInfoUI> = MutableLiveData()
    val errorLiveData: LiveEvent<ServerErrorUI> = LiveEvent()
    /**
     * Receives the same UI object as tournamentLiveData, but only when the domain result sets
     * showFinishedPopup.
     */
    val nextTournamentLiveData: LiveEvent<TournamentInfoUI> = LiveEvent()

    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.TOURNAMENT_REGISTERED.screenName)
        }
    }

    val user: PlayerUI
        get() = PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun getTournament(gameMode: GameModeUI, tournamentType: String) {
        viewModelSuspendCallResult({
            tournamentUseCase.getTournament(
                tournamentType,
                GameModeUIMapper().mapToDomain(gameMode)
            )
        }, { t: TournamentInfo ->
            val ui = TournamentInfoUIMapper().mapFromDomain(t)
            // Set before the popup check, so the tournament is published even when the popup event
            // also fires.
            tournamentLiveData.value = ui
            if (t.showFinishedPopup) {
                nextTournamentLiveData.value = ui
                // Reported with the mapped id only after the popup event is emitted.
                tournamentUseCase.markTournamentFinishedPopup(ui.id)
            }
        }, { error: ServerError ->
            val errorUI = ServerErrorUIMapper().mapFromDomain(error)
            // A failed load leaves tournamentLiveData at its previous value.
            errorLiveData.value = errorUI
        })
    }

}
