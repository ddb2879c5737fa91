/*
 * Feeds the deal comparison screen. getUser synchronously maps the saved account to a PlayerUI.
 * getDealComparison asynchronously fetches the training-game comparison and publishes paired deal
 * cells through dealHistoryLiveData, so the screen must observe that LiveData to see the result.
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end.comparison

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.mapper.DealHistoryUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.DealHistoryCellStatus
import com.seldalin.funbelote.presentation.model.PlayerUI

class GameDealComparisonViewModel(private val accountUseCase: AccountUseCase, private val replayUseCase: ReplayUseCase) :
        BaseViewModel() {

    /**
     * This stays unset until getDealComparison succeeds; each success replaces the whole list.
     */
    val dealHistoryLiveData = MutableLiveData<List<DealHistoryCell>>()

    fun getUser(): PlayerUI {
        // A new mapper is created on every call, and the user is re-read from the account use case
        // each time.
        return PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser())
    }

    fun getDealComparison() {
        // The game type is always TRAINING. The cell count follows playerHistory, so 3 player
        // deals with 3 opponent deals give 3 FULL cells, while a shorter opponentHistory makes the
        // index lookup throw and extra opponent entries are dropped.
        viewModelSuspendCallResult(
            { replayUseCase.getDealsComparison(GameType.TRAINING) },
            {
                // Pair each player deal with the opponent deal at the same position
                dealHistoryLiveData.value = it.playerHistory.mapIndexed { index, h1 ->
                    DealHistoryCell(DealHistoryUIMapper().mapFromDomain(h1),
                        DealHistoryUIMapper().mapFromDomain(it.opponentHistory[index]), DealHistoryCellStatus.FULL)
                }
            }
        )
    }
}
