/*
 * Loads a tournament's ladder in pages and hands it to the UI as mapped TournamentLadderUI lists.
 * All four loaders share one paginationData object, whose dataFromNetwork fetches each page
 * through TournamentUseCase. Each loader launches in viewModelScope and requests a kind of page:
 * first, top, bottom or around the user. On success it maps the whole accumulated dataTotal, not
 * only the new page, and posts it to that loader's output. Failures are mapped to ServerErrorUI
 * and posted on errorLiveData.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.TournamentLadder
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.TournamentLadderUIMapper
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.TournamentLadderUI
import com.seldalin.funbelote.presentation.ui.PaginationData
import kotlinx.coroutines.launch

class TournamentLadderViewModel(
    private val tournamentUseCase: TournamentUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * Receives only the result of the first load; the top and bottom pages go to
     * tournamentLadderLiveData instead.
     */
    val firstPositionTournamentLadderLiveData = MutableLiveData<List<TournamentLadderUI>>()
    val tournamentLadderLiveData = MutableLiveData<List<TournamentLadderUI>>()
    val tournamentLadderUserFocusLiveData = LiveEvent<List<TournamentLadderUI>>()
    val resetScrollLiveData = LiveEvent<Unit>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * Reads and maps the saved account on every call; nothing is cached here.
     */
    fun getUser(): PlayerUI = PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    private val paginationData = object : PaginationData<TournamentLadder>() {
        override suspend fun dataFromNetwork(vararg args: Any?, offset: Int, size: Int): Result<PagedResult<TournamentLadder>> {
            // Every loader passes its tournamentId as the only vararg, so the first element is
            // taken as a Long. A call with no args would make first() throw, and a non-Long value
            // would fail the cast.
            return tournamentUseCase.getTournamentLadder(args.first() as Long, offset, size)
        }
    }

    fun getTournamentLadder(tournamentId: Long) = viewModelScope.launch {
        // Posts the full dataTotal list, so observers replace their list rather than append to it.
        paginationData.loadFirstData(tournamentId, onSuccess = {
            val dataTotal = paginationData.dataTotal
            val items = dataTotal.map { TournamentLadderUIMapper().mapFromDomain(it) }

            firstPositionTournamentLadderLiveData.postValue(items)

            if (it.shouldResetScroll) {
                // The scroll reset fires only when the pagination result sets shouldResetScroll.
                resetScrollLiveData.call()
            }
        }, onError = {
            errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun getTournamentLadderTop(tournamentId: Long) = viewModelScope.launch {
        // Unlike the bottom loader, a top load always resets the scroll position.
        paginationData.loadTopData(tournamentId, onSuccess = {
            val dataTotal = paginationData.dataTotal
            val items = dataTotal.map { TournamentLadderUIMapper().mapFromDomain(it) }

            tournamentLadderLiveData.postValue(items)
            resetScrollLiveData.call()
        }, onError = {
            errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun getTournamentLadderBottom(tournamentId: Long) = viewModelScope.launch {
        paginationData.loadBottomData(tournamentId, onSuccess = {
            val dataTotal = paginationData.dataTotal
            val items = dataTotal.map { TournamentLadderUIMapper().mapFromDomain(it) }

            tournamentLadderLiveData.postValue(items)
            if (it.shouldResetScroll) {
                resetScrollLiveData.call()
            }
        }, onError = {
            errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun getTournamentLadderUserFocus(tournamentId: Long) = viewModelScope.launch {
        // Focus results have their own stream, and loading them always resets the scroll.
        paginationData.loadUserFocusData(tournamentId, onSuccess = {
            val dataTotal = paginationData.dataTotal
            val items = dataTotal.map { TournamentLadderUIMapper().mapFromDomain(it) }

            tournamentLadderUserFocusLiveData.postValue(items)
            resetScrollLiveData.call()
        }, onError = {
            errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }
}
