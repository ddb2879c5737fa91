/*
 * Runs the welcome-bonus screen's server calls through BaseViewModel's viewModelSuspendCallResult
 * and reports the outcomes on LiveEvent streams the screen observes. One call checks whether
 * training is enabled, and the other creates a training game and emits either the mapped game or a
 * ServerError.
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.model.GameDataUI

class WelcomeBonusViewModel(private val gameUseCase: GameUseCase) :
    BaseViewModel() {

  val gameCreatedLiveData = LiveEvent<GameDataUI>()
  val creationErrorLiveData = LiveEvent<ServerError>()
  val trainingAvailableLiveData = LiveEvent<Boolean>()

  fun checkTrainingAvailable() {
    // Only a success lambda is given here, and it takes the enabled flag from the training tree
    // levels result.
    viewModelSuspendCallResult({ gameUseCase.getTrainingTreeLevels() }, {
      trainingAvailableLiveData.value = it.enabled
    })
  }

  fun createGame(level: Int, mode: GameMode) {
    // The first field is null and the type is fixed to TRAINING, so only level and mode change
    // between calls.
    val gameCreation =
        GameCreation(null, level, mode, GameType.TRAINING)
    viewModelSuspendCallResult({ gameUseCase.createOrGetGame(gameCreation) }, {
      // A new mapper converts the domain game to its UI model before it is posted, while the third
      // lambda posts a ServerError to its own stream.
      gameCreatedLiveData.postValue(GameDataUIMapper().mapFromDomain(it))
    }, {
      creationErrorLiveData.postValue(it)
    })
  }
}
