/*
 * Drives the challenge history screen: it loads a challenge's details and deal history, lets the
 * player surrender or decline, starts a challenge game and fetches replays. Each server call goes
 * through viewModelSuspendCallResult from BaseViewModel as a block plus success and error
 * callbacks. Results are published through the LiveData and LiveEvent fields below, and server
 * errors are mapped into errorLiveData. The challenge detail can be written both by an explicit
 * fetch and by pushed challenge events, so whichever arrives last is what observers see.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.ReplayRequest
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.mapper.ChallengeDetailUIMapper
import com.seldalin.funbelote.presentation.mapper.ChallengeStatusUIMapper
import com.seldalin.funbelote.presentation.mapper.DealHistoryUIMapper
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.ChallengeStatusUI
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.DealHistoryCellStatus
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ChallengeHistoryGameViewModel constructor(
    private val challengeUseCase: ChallengeUseCase,
    private val gameUseCase: GameUseCase,
    private val replayUseCase: ReplayUseCase,
    private val eventUseCase: EventUseCase,
    private val achievementUseCase: AchievementUseCase

) : BaseViewModel() {

    /**
     * Replaced with a complete new list on each successful getChallengeHistoryGame call; it is
     * never patched in place.
     */
    val challengeHistoryLiveData = MutableLiveData<List<DealHistoryCell>>()
    /**
     * Written by getChallengeDetail and by the event subscription; the subscription writes null
     * when an update carries no details.
     */
    val challengeDetailLiveData = MutableLiveData<ChallengeDetailUI>()
    /**
     * Fired by both surrenderChallenge and declineChallengeInvite, so an observer cannot tell
     * which action succeeded.
     */
    val challengeGaveUpLiveData = LiveEvent<Unit>()
    val gameCreatedLiveData = LiveEvent<GameCreationUI>()
    val createReplayLiveData = LiveEvent<Pair<List<GameDataUI>, GameInfo>>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * Records the achievement state for the challenge detail screen once per ViewModel; it runs in
     * viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.CHALLENGE_DETAIL.screenName)
        }
    }

    /**
     * Returns the Job so the caller can cancel the subscription; each call starts another
     * collector, so calling twice sends each update twice.
     */
    fun subscribeToChallengeInvitation(): Job {
        return viewModelScope.launch {
            eventUseCase.subscribeToChallengeEvent().collect { challengeUpdate ->
                challengeDetailLiveData.setValue(challengeUpdate.challenge.challengeDetails.firstOrNull()?.let {
                    ChallengeDetailUIMapper().mapFromDomain(
                        it
                    )
                })
            }
        }
    }

    fun surrenderChallenge(gameId: Long) {
        viewModelSuspendCallResult(block = {
            challengeUseCase.surrenderChallenge(gameId)
        }, onSuccess = {
            challengeGaveUpLiveData.call()
        }, onError = {
            errorLiveData.setValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun declineChallengeInvite(challengeId: Long) {
        viewModelSuspendCallResult(block = {
            challengeUseCase.deleteChallengeInvite(challengeId)
        }, onSuccess = {
            challengeGaveUpLiveData.call()
        }, onError = {
            errorLiveData.setValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun getChallengeDetail(challengeId: Long) {
        viewModelSuspendCallResult(block = {
            challengeUseCase.getChallengeDetail(challengeId)
        }, onSuccess = {
            challengeDetailLiveData.setValue(ChallengeDetailUIMapper().mapFromDomain(it))
        }, onError = {
            errorLiveData.setValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun getChallengeHistoryGame(
        challengeId: Long,
        challengeStatusUI: ChallengeStatusUI,
        nbDealsToPlay: Int
    ) {
        val challengeStatus = ChallengeStatusUIMapper().mapToDomain(challengeStatusUI)
        viewModelSuspendCallResult(block = {
            challengeUseCase.getChallengesDealHistory(challengeId, challengeStatus)
        }, onSuccess = { history ->
            val itemList = mutableListOf<DealHistoryCell>()
            // Only the first unplayed deal of an ongoing challenge gets the continue button
            var addButtonAlreadyDrawn = false
            if (nbDealsToPlay > 0) {
                // Exactly nbDealsToPlay cells are built, whatever the history lengths: getOrNull
                // yields null for deals not yet played, and history beyond nbDealsToPlay is
                // ignored. With zero or a negative count, an empty list is still published.
                for (i in 0 until nbDealsToPlay) {
                    val playerDeal = history.playerHistory.getOrNull(i)
                    val opponentDeal = history.opponentHistory.getOrNull(i)
                    // Branch order matters. A finished challenge makes every cell FULL, even where
                    // deals are null. For an ongoing challenge with nbDealsToPlay 3, one player
                    // deal and no opponent deals, the cells come out as PLAYER_ONLY,
                    // CONTINUE_BUTTON, EMPTY.
                    val status = when {
                        challengeStatus.isFinished || (playerDeal != null && opponentDeal != null) -> {
                            DealHistoryCellStatus.FULL
                        }
                        playerDeal != null && opponentDeal == null -> {
                            DealHistoryCellStatus.PLAYER_ONLY
                        }
                        // Also reached when only the opponent has played that deal, so the
                        // player's first missing deal gets the button even if the opponent is
                        // ahead.
                        playerDeal == null && !challengeStatus.isFinished && !addButtonAlreadyDrawn -> {
                            addButtonAlreadyDrawn = true
                            DealHistoryCellStatus.CONTINUE_BUTTON
                        }
                        else -> {
                            DealHistoryCellStatus.EMPTY
                        }
                    }
                    itemList.add(
                        DealHistoryCell(
                            playerDeal?.let { DealHistoryUIMapper().mapFromDomain(it) },
                            opponentDeal?.let { DealHistoryUIMapper().mapFromDomain(it) },
                            status
                        )
                    )
                }
            }
            challengeHistoryLiveData.setValue(itemList)
        }, onError = {
            errorLiveData.setValue(ServerErrorUIMapper().mapFromDomain(it))
        })
    }

    fun createChallengeGame(challengeDetail: ChallengeDetailUI) {
        val gamePlayer = challengeDetail.gamePlayer
        val gameMode = challengeDetail.mode
        // The game request reuses the challenge's player and mode and is tagged CHALLENGE, so the
        // server creates or returns the game for this challenge.
        val gameCreation = GameCreation(
            gamePlayer,
            0,
            GameModeUIMapper().mapToDomain(gameMode),
            GameType.CHALLENGE
        )
        viewModelSuspendCallResult(block = { gameUseCase.createOrGetGame(gameCreation) },
            onSuccess = { gameSettings ->
                gameCreatedLiveData.postValue(
                    GameCreationUI(
                        GameDataUIMapper().mapFromDomain(gameSettings),
                        GameInfoMapper().mapFromChallengeDetail(challengeDetail)
                    )
                )
            }, onError = {
                errorLiveData.setValue(ServerErrorUIMapper().mapFromDomain(it))
            })
    }

    /**
     * True only when the challenge's status is finished and at least one cell holds both a player
     * and an opponent deal. A finished challenge whose cells all lack a side returns false.
     */
    fun isChallengeFinished(
        challengeDetail: ChallengeDetailUI,
        historyCells: List<DealHistoryCell>,
    ): Boolean {
        // The status is read from the detail mapped back to the domain, not from the history
        // cells.
        val challengeStatus = ChallengeDetailUIMapper().mapToDomain(challengeDetail).status
        if (challengeStatus.isFinished) {
            val numberOfPlayedDeal = historyCells.count {
                it.opponentHistory != null && it.playerHistory != null
            }
            if (numberOfPlayedDeal > 0) {
                return true
            }
        }
        return false
    }

    fun getGameReplay(
        gameId: Long,
        dealId: Long?,
        playerId: Long,
        challengeDetail: ChallengeDetailUI
    ) {
        // dealId may be null and is passed on unchanged in the request.
        val replayRequest = ReplayRequest(
            dealId,
            gameId,
            playerId,
            GameType.CHALLENGE
        )
        // No onError callback is given here, so a failed replay request never reaches
        // errorLiveData.
        viewModelSuspendCallResult(block = {
            replayUseCase.getReplays(replayRequest)
        }, onSuccess = {
            if (it.deals.isNotEmpty()) {
                createReplayLiveData.setValue(
                    Pair(
                        it.deals.map { dealReplay -> GameDataUIMapper().mapFromDomain(dealReplay) },
                        GameInfoMapper().mapFromChallengeDetail(challengeDetail)
                    )
                )
            } else {
                // An empty replay list is only logged, so observers of createReplayLiveData
                // receive nothing in that case.
                Timber.e("Challenge replay list is empty")
            }
        })
    }
}
