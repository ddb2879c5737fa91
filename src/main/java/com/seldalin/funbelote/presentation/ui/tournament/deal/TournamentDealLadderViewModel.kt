/*
 * Feeds the tournament deal ladder screen with paged ladder rows and game replays through LiveData
 * streams. An anonymous PaginationData subclass fetches ladder pages from tournamentUseCase. Four
 * loaders (first, top, bottom, user focus) each call a different PaginationData load method, then
 * map the whole accumulated dataTotal to UI models and post it to their stream. Errors from the
 * replay call and from each loader are mapped to ServerErrorUI and sent to errorLiveData, and some
 * loads also fire resetScrollLiveData.
 */
package com.seldalin.funbelote.presentation.ui.tournament.deal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.TournamentDealLadder
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.TournamentDealLadderUIMapper
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.TournamentDealLadderUI
import com.seldalin.funbelote.presentation.ui.PaginationData
import kotlinx.coroutines.launch
import timber.log.Timber

/*
    ViewModel to manage the TournamentDealLadder list and its replays
 */
class TournamentDealLadderViewModel(
    private val tournamentUseCase: TournamentUseCase,
    private val replayUseCase: ReplayUseCase,
    private val achievementUseCase: AchievementUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    // *******************************
    // ***** TournamentDealLadder *****
    // *******************************

    private val paginationData = object : PaginationData<TournamentDealLadder>() {
        // Reads args[0] as the tournament id and args[1] as the deal id, the order in which every
        // loader passes them. A missing argument or a non-Long value makes the index or the cast
        // throw.
        override suspend fun dataFromNetwork(
            vararg args: Any?,
            offset: Int,
            size: Int
        ): Result<PagedResult<TournamentDealLadder>> {
            // PaginationData chooses the offset and size, so this only forwards them along with
            // the two ids.
            return tournamentUseCase.getTournamentDealLadder(
                args[0] as Long,
                args[1] as Long,
                offset,
                size
            )
        }
    }

    /**
     * Receives the list after top and bottom loads; the first page and the user-focus result go to
     * their own streams below.
     */
    val tournamentDealLiveData = MutableLiveData<List<TournamentDealLadderUI>>()
    /**
     * One-shot event, so a focus result is delivered once rather than replayed to new observers.
     */
    val tournamentDealUserFocusLiveData = LiveEvent<List<TournamentDealLadderUI>>()
    val firstTournamentDealLadderLiveData = MutableLiveData<List<TournamentDealLadderUI>>()

    val createReplayLiveData = LiveEvent<List<GameDataUI>>()
    val errorLiveData = LiveEvent<ServerErrorUI>()
    val resetScrollLiveData = LiveEvent<Unit>()

    /**
     * Records the achievement state for this screen once per ViewModel, in viewModelScope, so the
     * call is cancelled if the ViewModel is cleared first.
     */
    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.TOURNAMENT_DETAILS_LADDER.screenName)
        }
    }

    /**
     * Builds a fresh PlayerUI from the saved account on every call; nothing is cached.
     */
    fun getUser(): PlayerUI = PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun getGameReplay(gameId: Long, dealId: Long, playerId: Long) {
        // ReplayRequest takes dealId before gameId, the reverse of this method's parameter order,
        // so keep the mapping when editing.
        val replayRequest = ReplayRequest(dealId, gameId, playerId, GameType.TOURNAMENT)
        viewModelSuspendCallResult(
            { replayUseCase.getReplays(replayRequest) },
            { it ->
                if (it.deals.isNotEmpty()) {
                    // Each domain deal becomes one GameDataUI, so a replay with 3 deals posts a
                    // 3-item list.
                    createReplayLiveData.value =
                        it.deals.map { GameDataUIMapper().mapFromDomain(it) }
                } else {
                    // An empty deal list posts nothing, so observers get neither a replay nor an
                    // error.
                    Timber.e("Tournament replay list is empty")
                }
            },
            { errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it) }
        )
    }

    /**
     * Posts the whole of dataTotal, not just the fetched page, and resets scroll only when the
     * result sets shouldResetScroll.
     */
    fun getTournamentDealLadder(tournamentId: Long, dealId: Long) = viewModelScope.launch {
        paginationData.loadFirstData(
            tournamentId, dealId,
            onSuccess = {
                firstTournamentDealLadderLiveData.postValue(paginationData.dataTotal.map {
                    TournamentDealLadderUIMapper().mapFromDomain(
                        it
                    )
                })
                if (it.shouldResetScroll) resetScrollLiveData.call()
            },
            onError = { serverError -> errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(serverError)) }
        )
    }

    fun getTournamentDealLadderTop(tournamentId: Long, dealId: Long) = viewModelScope.launch {
        paginationData.loadTopData(
            tournamentId, dealId,
            onSuccess = {
                tournamentDealLiveData.postValue(paginationData.dataTotal.map {
                    TournamentDealLadderUIMapper().mapFromDomain(
                        it
                    )
                })
            },
            onError = { serverError -> errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(serverError)) }
        )
        // Fires after loadTopData returns, whether it succeeded or failed, unlike the bottom
        // loader, which resets only on the flag.
        resetScrollLiveData.call()
    }


    /**
     * Appends at the bottom and reposts the whole accumulated list to the same stream as top
     * loads.
     */
    fun getTournamentDealLadderBottom(tournamentId: Long, dealId: Long) = viewModelScope.launch {
        paginationData.loadBottomData(
            tournamentId, dealId,
            onSuccess = {
                tournamentDealLiveData.postValue(paginationData.dataTotal.map {
                    TournamentDealLadderUIMapper().mapFromDomain(
                        it
                    )
                })
                if (it.shouldResetScroll) resetScrollLiveData.call()
            },
            onError = { serverError -> errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(serverError)) }
        )
    }

    /**
     * On success, posts the focused list as a one-shot event and always resets scroll so the view
     * can jump to it.
     */
    fun getTournamentDealLadderUserFocus(tournamentId: Long, dealId: Long) =
        viewModelScope.launch {
            paginationData.loadUserFocusData(
                tournamentId, dealId,
                onSuccess = {
                    tournamentDealUserFocusLiveData.postValue(paginationData.dataTotal.map {
                        TournamentDealLadderUIMapper().mapFromDomain(
                            it
                        )
                    })
                    resetScrollLiveData.call()
                },
                onError = { serverError -> errorLiveData.postValue(ServerErrorUIMapper().mapFromDomain(serverError)) }
            )
        }
}
