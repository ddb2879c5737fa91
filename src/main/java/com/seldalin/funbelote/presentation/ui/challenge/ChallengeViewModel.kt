/*
 * Holds the state of the challenge screen's two tabs, each in a ChallengePages that loadChallenges
 * fills page by page. Each tab's list is published as ChallengeEdition items, with edit mode
 * deciding which items show edit controls. One-shot outcomes (game created, continue, start, level
 * popup, server error) go out through LiveEvent, so each reaches an observer once.
 * actionOnChallenge routes a tapped challenge, by its first detail's status and edit mode, to
 * surrender, delete, accept, play or a new challenge. After a delete, a surrender or a challenge
 * event, both tabs and the badge reload.
 */
package com.seldalin.funbelote.presentation.ui.challenge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.domain.model.ChallengeGroup
import com.seldalin.funbelote.domain.model.ChallengeResponse
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.presentation.mapper.ChallengeUIMapper
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.ChallengeBadge
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.ChallengeEdition
import com.seldalin.funbelote.presentation.model.ChallengeStatusUI
import com.seldalin.funbelote.presentation.model.ChallengeUI
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.GameStatusUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The challenge list (global and friends tabs, paged), its badges and edit mode, and the action of
 * a challenge's button, shared by the challenge screen and the profile sheet.
 */
class ChallengeViewModel(
    private val challengeUseCase: ChallengeUseCase,
    private val accountUseCase: AccountUseCase,
    private val gameUseCase: GameUseCase,
    private val eventUseCase: EventUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * Global tab, rebuilt from globalPages on each load and each edit-mode toggle;
     * challengesFriendsLiveData does the same for friendsPages.
     */
    val challengesLiveData = MutableLiveData<List<ChallengeEdition>>()
    val challengesFriendsLiveData = MutableLiveData<List<ChallengeEdition>>()
    val challengeBadgeLiveData = MutableLiveData<ChallengeBadge>()
    val isOnlyFriendsLiveData = MutableLiveData<Boolean>()
    /**
     * LiveEvents, so a navigation or popup is not replayed to an observer that subscribes again.
     */
    val continueChallengeLiveData = LiveEvent<Challenge>()
    val startChallengeLiveData = LiveEvent<PlayerUI?>()
    val gameCreatedLiveData = LiveEvent<GameCreationUI>()
    val minimumLevelErrorLiveData = LiveEvent<Unit>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * Stays 0 until getChallengeLevels succeeds. Until then checkUserLevel lets any level of 0 or
     * more through.
     */
    private var minimumLevel = 0
    private var isEditMode = false
    private val globalPages = ChallengePages()
    private val friendsPages = ChallengePages()

    /** The challenges loaded so far on one tab, whether a page is on its way, and whether a reload waits for it. */
    private class ChallengePages {
        // Accumulates across pages. totalSize is the server's count, which ends paging.
        val challenges = mutableListOf<Challenge>()
        var totalSize = 0
        // loading stops two requests on the same tab at once. reloadPending records a reload that
        // was asked for meanwhile.
        var loading = false
        var reloadPending = false
    }

    fun getUser(): UserUI = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun getUserId(): Long = accountUseCase.getSavedUser().id

    fun getMinimumLevel(): Int = minimumLevel

    fun setPageAchievement() = viewModelScope.launch {
        achievementUseCase.setAchievementState(AnalyticsScreen.CHALLENGES.screenName)
    }

    /**
     * A challenge_update event reloads both tabs and the badges.
     */
    fun subscribeToChallengeInvitation() = viewModelScope.launch {
        // Runs for the life of viewModelScope; each event reloads both tabs from offset 0.
        eventUseCase.subscribeToChallengeEvent().collect {
            getChallenges()
            getChallengeBadge()
        }
    }

    /**
     * The level needed to challenge is the lowest one the challenge levels require.
     */
    fun getChallengeLevels() {
        // With required levels 3, 5 and 8 the minimum is 3; an empty list gives 0.
        viewModelSuspendCallResult(block = {
            gameUseCase.getChallengeTreeLevels()
        }, onSuccess = { levels ->
            minimumLevel = levels.items.minOfOrNull { it.requiredLevel } ?: 0
        })
    }

    fun getChallenges() {
        // Both tabs start again from offset 0.
        getGlobalChallenges(true)
        getFriendsChallenges(true)
    }

    fun getGlobalChallenges(reload: Boolean) =
        loadChallenges(globalPages, reload, challengesLiveData,
            { offset -> challengeUseCase.getGlobalChallenges(offset, CHALLENGE_PAGE_SIZE) }, { it.globalChallenges })

    fun getFriendsChallenges(reload: Boolean) =
        loadChallenges(friendsPages, reload, challengesFriendsLiveData,
            { offset -> challengeUseCase.getFriendsChallenges(offset, CHALLENGE_PAGE_SIZE) }, { it.followedChallenges })

    /**
     * A reload starts again at offset 0; otherwise the next page follows the challenges loaded,
     * until all of them are.
     */
    private fun loadChallenges(
        pages: ChallengePages,
        reload: Boolean,
        liveData: MutableLiveData<List<ChallengeEdition>>,
        request: suspend (Int) -> Result<ChallengeResponse>,
        group: (ChallengeResponse) -> ChallengeGroup?
    ) {
        // While a page loads, a next-page request is dropped and a reload is deferred. Several
        // reloads asked for meanwhile collapse into one.
        if (pages.loading) {
            if (reload) pages.reloadPending = true
            return
        }
        // Before any load, 0 >= 0 holds, so a next-page call does nothing until a reload has set
        // totalSize.
        if (!reload && pages.challenges.size >= pages.totalSize) return
        pages.loading = true
        // With 40 loaded and 55 in total, the next request is for offset 40 with a page size of
        // 20.
        val offset = if (reload) 0 else pages.challenges.size
        viewModelSuspendCallResult(block = {
            request(offset)
        }, onSuccess = { response ->
            group(response)?.let {
                // The old list is only cleared once a reload succeeds, so it stays shown on error.
                // A null group leaves the pages unchanged, but the list is still republished.
                if (reload) pages.challenges.clear()
                pages.challenges.addAll(it.items)
                pages.totalSize = it.totalSize
            }
            liveData.value = editions(pages)
        }, onError = {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        }, onComplete = {
            pages.loading = false
            if (pages.reloadPending) {
                pages.reloadPending = false
                loadChallenges(pages, true, liveData, request, group)
            }
        })
    }

    /** In edit mode, only the challenges that can still be deleted or given up show it. */
    private fun editions(pages: ChallengePages) = pages.challenges.map {
        // Outside edit mode no item shows edit controls; in it, canEditChallenge decides.
        ChallengeEdition(ChallengeUIMapper().mapFromDomain(it), isEditMode && it.canEditChallenge())
    }

    fun getIsOnlyFriends() {
        viewModelSuspendCallResult(block = {
            challengeUseCase.challengeOnlyFriends()
        }, onSuccess = {
            isOnlyFriendsLiveData.value = it
        })
    }

    fun getChallengeBadge() {
        viewModelSuspendCallResult(block = {
            challengeUseCase.getChallengeBadge()
        }, onSuccess = {
            challengeBadgeLiveData.value = it
        })
    }

    fun toggleEditMode() {
        isEditMode = !isEditMode
        // Rebuilt from the cached pages, with no network call.
        challengesLiveData.value = editions(globalPages)
        challengesFriendsLiveData.value = editions(friendsPages)
    }

    /**
     * Both the user and, for an existing challenge, the opponent must have the minimum level.
     * Otherwise the level-required popup is asked for.
     */
    fun checkUserLevel(challenge: ChallengeUI?): Boolean {
        val userLevel = getUser().player.playerXp.level
        // With no challenge or no opponent, the opponent counts as exactly minimumLevel, so only
        // the user is checked. With a minimum of 5, a user at 7 and an opponent at 4 gives false
        // and the popup event.
        val opponentLevel = challenge?.getOpponent(getUserId())?.playerXp?.level ?: minimumLevel
        if (userLevel < minimumLevel || opponentLevel < minimumLevel) {
            minimumLevelErrorLiveData.call()
            return false
        }
        return true
    }

    /**
     * What the challenge's button says (ChallengeUI.getChallengeButtonActionText) is what it does:
     * give up or delete in edit mode, accept an invitation received, start or continue the user's
     * deals, see the detail once they are played, or challenge the opponent again.
     */
    fun actionOnChallenge(challenge: ChallengeUI) {
        // Only the first detail decides. With no detail, status is null and the else branch starts
        // a new challenge.
        val detail = challenge.challengeDetails.firstOrNull()
        when (detail?.status) {
            ChallengeStatusUI.IN_PROGRESS -> {
                if (isEditMode) surrenderChallenge(detail) else playChallenge(challenge, detail)
            }
            ChallengeStatusUI.INVITATION_SEND -> {
                when {
                    isEditMode -> deleteChallengeInvite(detail)
                    // An invitation the user sent can already be played. One received must pass
                    // the level check, which on failure only emits the popup.
                    challenge.sender.id == getUserId() -> playChallenge(challenge, detail)
                    checkUserLevel(challenge) -> acceptChallengeInvite(challenge, detail)
                }
            }
            else -> {
                if (checkUserLevel(challenge)) {
                    // The opponent may be null; the observer receives it as is.
                    startChallengeLiveData.value = challenge.getOpponent(getUserId())
                }
            }
        }
    }

    private fun playChallenge(challenge: ChallengeUI, detail: ChallengeDetailUI) {
        // These statuses mean the user still has deals to play, so a game is created or fetched;
        // any other status opens the existing challenge.
        when (detail.gameStatusPlayer) {
            GameStatusUI.STARTED, GameStatusUI.IN_PROGRESS, GameStatusUI.NOT_PLAYED -> createChallengeGame(challenge, detail)
            else -> continueChallengeLiveData.value = ChallengeUIMapper().mapToDomain(challenge)
        }
    }

    /**
     * The game is only created after the server has accepted the invitation.
     */
    private fun acceptChallengeInvite(challenge: ChallengeUI, detail: ChallengeDetailUI) {
        viewModelSuspendCallResult(block = {
            challengeUseCase.acceptChallengeInvite(detail.id)
        }, onSuccess = {
            createChallengeGame(challenge, detail)
        }, onError = {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    private fun deleteChallengeInvite(detail: ChallengeDetailUI) {
        viewModelSuspendCallResult(block = {
            challengeUseCase.deleteChallengeInvite(detail.id)
        }, onSuccess = {
            getChallenges()
            getChallengeBadge()
        }, onError = {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    private fun surrenderChallenge(detail: ChallengeDetailUI) {
        viewModelSuspendCallResult(block = {
            challengeUseCase.surrenderChallenge(detail.gamePlayer)
        }, onSuccess = {
            getChallenges()
            getChallengeBadge()
        }, onError = {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    private fun createChallengeGame(challenge: ChallengeUI, detail: ChallengeDetailUI) {
        val userId = getUserId()
        // The game is requested for this detail's gamePlayer, in the detail's mode, as a CHALLENGE
        // game.
        val creation = GameCreation(detail.gamePlayer, 0, GameModeUIMapper().mapToDomain(detail.mode), GameType.CHALLENGE)
        viewModelSuspendCallResult(block = {
            gameUseCase.createOrGetGame(creation)
        }, onSuccess = {
            gameCreatedLiveData.value = GameCreationUI(
                gameData = GameDataUIMapper().mapFromDomain(it),
                gameInfo = GameInfoMapper().mapFromChallengeDetail(detail),
                player = challenge.getPlayer(userId),
                opponent = challenge.getOpponent(userId),
                challengeId = detail.id
            )
        }, onError = {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
        })
    }

    companion object {
        /**
         * Used for both tabs; next-page offsets count the challenges actually loaded, not pages
         * times 20.
         */
        private const val CHALLENGE_PAGE_SIZE = 20
    }
}
