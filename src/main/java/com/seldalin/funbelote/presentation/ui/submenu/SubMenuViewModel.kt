/*
 * Loads a sub menu's tiles and the user's saved game mode, and publishes them together for the
 * screen. getSubMenu fetches the tiles, maps them to UI models, and then chains a second request
 * for the game mode. So subMenuLiveData receives a pair only after both calls succeed, and a
 * failure in either posts a mapped error to errorLiveData instead. getGameMode and toggleGameMode
 * read and change the game mode on their own.
 */
package com.seldalin.funbelote.presentation.ui.submenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.HomeTilesUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.HomeTilesUI
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.UserUI

import kotlin.Pair

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubMenuViewModel(
    private val accountUseCase: AccountUseCase,
    private val userPrefUseCase: UserPrefUseCase
): BaseViewModel() {

    val subMenuLiveData = MutableLiveData<Pair<HomeTilesUI, GameMode>>()
    val notificationLiveData = LiveEvent<NotificationUI>()
    val errorLiveData = LiveEvent<ServerErrorUI>()
    val gameModeLiveData = LiveEvent<GameMode>()

     /**
      * Overwritten before the request starts, so it names the latest requested sub menu even if
      * that request fails.
      */
     private var actualSubMenuId:String ="" // id of the current sub menu

    fun getUser(): UserUI = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun getSubMenu(subMenuId: String) {
        actualSubMenuId = subMenuId
        viewModelSuspendCallResult({ accountUseCase.getSubMenu(subMenuId) },{homeTiles ->
            mergeHomeWithGameMode(HomeTilesUIMapper().mapFromDomain(homeTiles))
        }, {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    private fun mergeHomeWithGameMode(homeTiles:HomeTilesUI) {
        viewModelSuspendCallResult({ userPrefUseCase.getGameMode() },{ gameMode ->
            subMenuLiveData.value = Pair(homeTiles, gameMode)
        }, {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    /**
     * Runs in viewModelScope, so the toggle is cancelled along with the ViewModel. The returned
     * Job lets a caller wait for the change before reading the mode again.
     */
    fun toggleGameMode(gameMode: GameMode): Job = viewModelScope.launch {
        userPrefUseCase.toggleGameMode(gameMode)
    }

    fun getGameMode() {
        viewModelSuspendCallResult({ userPrefUseCase.getGameMode() },{ gameMode ->
            gameModeLiveData.value = gameMode
        })
    }
}
