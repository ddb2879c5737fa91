/*
 * Fetches a game's replay and publishes it for the replay selector screen. The method builds a
 * replay request from the deal, game, player and mapped game type, then runs the use case through
 * the base view model's suspend-call helper. Each returned deal is mapped to UI data and emitted
 * once through a LiveEvent, paired with the game info. An empty deal list is only logged, so
 * observers receive nothing.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.GameTypeUIMapper
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import timber.log.Timber

class GameReplaySelectorViewModel(private val replayUseCase: ReplayUseCase) : BaseViewModel() {

  val createReplayLiveData = LiveEvent<Pair<List<GameDataUI>, GameInfo>>()

  fun getGameReplay(gameId: Long, dealId: Long?, playerId: Long,
                    challengeDetail: ChallengeDetailUI?, gameType: GameTypeUI) {
    val request = ReplayRequest(dealId, gameId, playerId, GameTypeUIMapper().mapToDomain(gameType))
    // The game info is resolved before the request runs: it comes from the challenge detail when
    // one is given, otherwise a fixed default GameInfo is used.
    val infoGame = challengeDetail?.let { GameInfoMapper().mapFromChallengeDetail(it) }
        ?: GameInfo(0, 0, 1, null)
    viewModelSuspendCallResult({ replayUseCase.getReplays(request) }, { gameReplay ->
      if (gameReplay.deals.isNotEmpty()) {
        val replay = gameReplay.deals.map { deal ->
          GameDataUIMapper().mapFromDomain(deal)
        }
        createReplayLiveData.value = Pair(replay, infoGame)
      } else {
        Timber.e("Challenge replay list is empty")
      }
    })
  }
}
