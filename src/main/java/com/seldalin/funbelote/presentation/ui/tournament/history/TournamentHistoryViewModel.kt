/*
 * Loads a tournament history list page by page for a given game mode and tournament type. It
 * publishes the accumulated items through LiveData and sends server errors as one-off events. The
 * offset, total size and item list are shared between calls, so a reload must run before paging
 * onward. While the total is still 0, a non-reload call returns at once.
 */
package com.seldalin.funbelote.presentation.ui.tournament.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.TournamentHistory
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import kotlinx.coroutines.launch

class TournamentHistoryViewModel(
  private val tournamentUseCase: TournamentUseCase,
  private val achievementUseCase: AchievementUseCase
) :
  BaseViewModel() {
  private var tournamentHistoryOffset = 0
  private var tournamentHistoryTotalSize = 0

  val tournamentHistoryLiveData: MutableLiveData<List<TournamentHistory>> = MutableLiveData()
  val errorLiveData = LiveEvent<ServerErrorUI>()
  private val tournamentHistory = mutableListOf<TournamentHistory>()

  /**
   * On creation, records the tournament history screen with the achievement use case, in a
   * coroutine tied to this ViewModel.
   */
  init {
    viewModelScope.launch {
      achievementUseCase.setAchievementState(AnalyticsScreen.TOURNAMENT_HISTORY.screenName)
    }
  }

  fun getTournamentHistory(reload: Boolean, mode: GameModeUI, tournamentType: String) {
    // Without reload, advance to the next page unless every item has already been fetched
    if (reload) {
      tournamentHistoryOffset = 0
      tournamentHistory.clear()
    } else if (tournamentHistoryOffset + TOURNAMENT_HISTORY_SIZE >= tournamentHistoryTotalSize) {
      return
    } else {
      tournamentHistoryOffset += TOURNAMENT_HISTORY_SIZE
    }
    viewModelSuspendCallResult({
      tournamentUseCase.getTournamentHistory(
          tournamentHistoryOffset,
          TOURNAMENT_HISTORY_SIZE,
          GameModeUIMapper().mapToDomain(mode),
          tournamentType)
    }, {
      // The offset and total come from the response rather than from the request. New items are
      // appended to the ones already loaded.
      tournamentHistoryOffset = it.offset
      tournamentHistoryTotalSize = it.totalSize
      tournamentHistory.addAll(it.items)
      // The same list instance is set each time, so observers see the whole accumulated history
      // rather than only the new page.
      tournamentHistoryLiveData.value = tournamentHistory
    }, {
      errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
    })
  }

  companion object {
    private const val TOURNAMENT_HISTORY_SIZE = 25
  }
}
