/*
 * Loads a paged ladder for the selected period and the optional followers filter, maps each domain
 * entry to a UI model, and posts the result through LiveData and LiveEvent streams. Failures go to
 * one shared error event. All four loaders drive the same PaginationData instance, and every
 * success callback maps its accumulated dataTotal, so the loaders share paging state. Set the
 * period and followers flag before loading, because the network call reads them when it runs.
 */
package com.seldalin.funbelote.presentation.ui.ladder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.Ladder
import com.seldalin.funbelote.domain.model.LadderPeriod
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.LadderUseCase
import com.seldalin.funbelote.presentation.mapper.LadderPeriodUIMapper
import com.seldalin.funbelote.presentation.mapper.LadderUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.LadderPeriodUI
import com.seldalin.funbelote.presentation.model.LadderUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.PaginationData
import kotlinx.coroutines.launch

class LadderViewModel(private val ladderUseCase: LadderUseCase, private val accountUseCase: AccountUseCase, private val achievementUseCase: AchievementUseCase) : BaseViewModel() {

	/**
	 * Changed only by a successful, non-empty getLadderUserFocus result; an error or empty result
	 * keeps the previous value.
	 */
	private var isUserInLadder = false
	private var followers = false

	/**
	 * The call ignores args and reads ladderPeriod and followers at request time, so a setter call
	 * affects the next load.
	 */
	private val paginationData = object  : PaginationData<Ladder>() {
		override suspend fun dataFromNetwork(
			vararg args: Any?,
			offset: Int,
			size: Int
		) = ladderUseCase.getLadder(ladderPeriod, offset, size, followers)
	}

	val ladderUserFocusLiveData = MutableLiveData<List<LadderUI>>()
	val firstPositionLadderLiveData = LiveEvent<List<LadderUI>>()
	val ladderLiveData = LiveEvent<List<LadderUI>>()
	val resetScrollLiveData = LiveEvent<Unit>()
	val ladderErrorLiveData = LiveEvent<Unit>()

	private var ladderPeriod: LadderPeriod = LadderPeriod.EVER

    /**
     * An empty successful result is reported through the error event, the same as a failed call.
     */
    fun getLadderUserFocus() = viewModelScope.launch {
        paginationData.loadUserFocusData(
			onSuccess = {
				if (paginationData.dataTotalSize > 0) {
					ladderUserFocusLiveData.postValue(paginationData.dataTotal.map { ladderModel -> LadderUIMapper().mapFromDomain(ladderModel) })
					resetScrollLiveData.call()
					// The user counts as in the ladder only when exactly one entry belongs to them
					var ladderModelCurrentUser: Ladder? = null
					var nbUserInLadder = 0
					for (ladderModel in paginationData.dataTotal) {
						if (ladderModel.clientPlayer.isUser) {
							// The postfix increment compares the count before raising it. The
							// first user entry sees 0 and is kept; a second sees 1, so the match
							// is cleared and the loop stops. For example, two user entries leave
							// isUserInLadder false.
							if (nbUserInLadder++ > 0) {
								ladderModelCurrentUser = null
								break
							}
							ladderModelCurrentUser = ladderModel
						}
					}
					isUserInLadder = ladderModelCurrentUser != null
				} else {
					ladderErrorLiveData.postValue(Unit)
				}
			},
			onError = {
				ladderErrorLiveData.postValue(Unit)
			})
    }

	fun getFirstPositionLadder() =	viewModelScope.launch {
		// Scroll is reset only when the returned page asks for it.
		paginationData.loadFirstData(
			onSuccess = { pagedLadderModel ->
				firstPositionLadderLiveData.postValue(paginationData.dataTotal.map { ladderModel -> LadderUIMapper().mapFromDomain(ladderModel)})
				if (pagedLadderModel.shouldResetScroll) resetScrollLiveData.call()
			},
			onError = {
				ladderErrorLiveData.postValue(Unit)
			})
	}

	fun getLadderTop() = viewModelScope.launch {
		// Unlike the bottom load, a top load always resets scroll.
		paginationData.loadTopData(
			onSuccess = {
				ladderLiveData.postValue(paginationData.dataTotal.map { ladderModel -> LadderUIMapper().mapFromDomain(ladderModel) })
				resetScrollLiveData.call()
			},
			onError = {
				ladderErrorLiveData.postValue(Unit)
			})
	}

	fun getLadderBottom() = viewModelScope.launch {
		paginationData.loadBottomData(
			onSuccess = { pagedLadderModel ->
				ladderLiveData.postValue(paginationData.dataTotal.map { ladderModel -> LadderUIMapper().mapFromDomain(ladderModel) })
				if (pagedLadderModel.shouldResetScroll) resetScrollLiveData.call()
			},
			onError = {
				ladderErrorLiveData.postValue(Unit)
			})
	}

	/**
	 * The new period is only stored here, and nothing reloads until a load method is called.
	 */
	fun setLadderPeriodSelected(ladderPeriod: LadderPeriodUI) {
		this.ladderPeriod = LadderPeriodUIMapper().mapToDomain(ladderPeriod)
	}

	fun setFollowers(followers: Boolean) {
		this.followers = followers
	}

	fun getLadderPeriodSelected(): LadderPeriodUI {
		return LadderPeriodUIMapper().mapFromDomain(ladderPeriod)
	}

	fun getUser(): PlayerUI {
		return PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser())
	}

	fun getIsUserInLadder(): Boolean {
		return isUserInLadder
	}

	/**
	 * Runs once per ViewModel instance and records the ladder screen name for achievement
	 * tracking.
	 */
	init {
		viewModelScope.launch {
			achievementUseCase.setAchievementState(AnalyticsScreen.LADDER.screenName)
		}
	}
}
