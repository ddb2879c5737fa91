/*
 * Loads one tournament's details by id through the use case, and publishes the UI-mapped info on
 * success and a UI-mapped server error on failure.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.TournamentInfoUIMapper
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI

class TournamentResultViewModel(private val tournamentUseCase: TournamentUseCase) : BaseViewModel() {

    val tournamentLiveData = MutableLiveData<TournamentInfoUI>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * The use case call is passed as block. Its result goes through TournamentInfoUIMapper into
     * tournamentLiveData, and an error goes through ServerErrorUIMapper into errorLiveData. A
     * fresh mapper is built on each callback.
     */
    fun getTournamentInfo(tournamentId: Long) = viewModelSuspendCallResult(
        block = {
            tournamentUseCase.getTournamentInfo(tournamentId)
        },
        onSuccess = {
            tournamentLiveData.value = TournamentInfoUIMapper().mapFromDomain(it)
        },
        onError = {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        }
    )

}
