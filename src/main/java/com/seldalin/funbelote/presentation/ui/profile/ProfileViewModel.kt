/*
 * Backs a player profile screen: it loads a player's stats and friendship state, adds or removes
 * that player as a friend, and decides whether a challenge can be offered. Most requests go
 * through viewModelSuspendCallResult, and its second lambda writes the received value into a
 * LiveData the screen observes. isFriendLiveData is the shared state: checkIsFriend must fill it
 * before inviteOrRemoveFriend acts, and the add and remove callbacks update it after each change.
 */
package com.seldalin.funbelote.presentation.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameTreeLevel
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.presentation.mapper.PlayerStatsUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.PlayerStatsUI
import com.seldalin.funbelote.presentation.model.PlayerUI

import kotlinx.coroutines.launch

class ProfileViewModel(
    private val playerUseCase: PlayerUseCase,
    private val friendsUseCase: FriendsUseCase,
    private val accountUseCase: AccountUseCase,
    private val gameUseCase: GameUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    val playerStatsLiveData = MutableLiveData<PlayerStatsUI>()
    val isFriendLiveData = MutableLiveData<Boolean>()
    val friendAddedLiveData = LiveEvent<PlayerUI>()
    val friendRemovedLiveData = LiveEvent<PlayerUI>()
    val gameSubTypeLiveData = MutableLiveData<GameTreeLevel>()

    /**
     * Passes the profile screen's analytics name so achievement state is recorded against this
     * page.
     */
    fun setPageAchievement() = viewModelScope.launch {
        achievementUseCase.setAchievementState(AnalyticsScreen.PROFILE.screenName)
    }

    fun getPlayerInfo(playerId: Long) {
        getPlayerStats(playerId)
    }

    private fun getPlayerStats(playerId: Long) {
        viewModelSuspendCallResult(
            { playerUseCase.getPlayerStats(playerId) },
            { playerStatsLiveData.value = PlayerStatsUIMapper().mapFromDomain(it)}
        )
    }

    fun checkIsFriend(playerId: Long) {
        viewModelSuspendCallResult(
            { friendsUseCase.isFriend(playerId) },
            { isFriendLiveData.value = it}
        )
    }

    fun inviteOrRemoveFriend(player: PlayerUI) {
        // Null means the friendship check has not delivered a value yet, so the tap is ignored.
        when(isFriendLiveData.value) {
            true -> removeFriend(player)
            false -> inviteFriend(player)
            null -> {}
        }
    }

    private fun inviteFriend(player: PlayerUI) {
        viewModelSuspendCallResult(
            { friendsUseCase.addFriend(PlayerUIMapper().mapToDomain(player)) },
            {
                // The event carries the player mapped back from what addFriend returned, not the
                // UI object passed in.
                friendAddedLiveData.value = PlayerUIMapper().mapFromDomain(it)
                isFriendLiveData.value = true
            }
        )
    }

    private fun removeFriend(player: PlayerUI) {
        viewModelSuspendCallResult(
            { friendsUseCase.removeFriend(player.id)},
            {
                // Only a true result changes anything; on false the player stays a friend and no
                // removal event is emitted.
                if (it) {
                    friendRemovedLiveData.value = player
                    isFriendLiveData.value = false
                }
            }
        )
    }

    suspend fun checkHasLevelToChallenge(player: PlayerUI): Boolean {
        val challengeLevelsResult = gameUseCase.getChallengeTreeLevels()

        val requiredLevel : Int
        val challengeLevels = challengeLevelsResult.successOrNull

        // If the level lookup did not succeed, no challenge is offered.
        if (challengeLevels == null)
            return false

        // Only the first level's requiredLevel is used as the threshold, and first() needs items
        // to be non-empty.
        requiredLevel = challengeLevels.items.first().requiredLevel

        // Both the saved user and the viewed player must reach the threshold: with required 5,
        // user level 6 and player level 4, the result is false.
        return !(accountUseCase.getSavedUser().playerXp.level < requiredLevel ||
                player.playerXp.level < requiredLevel)
    }

    fun getUserId(): Long {
        return accountUseCase.getSavedUser().id
    }

    fun isUserGuest(): Boolean {
        return accountUseCase.isGuest()
    }

    /**
     * Posts the whole challenge tree level result, whereas checkHasLevelToChallenge reads only its
     * first item.
     */
    fun getGameSubType() {
        viewModelSuspendCallResult(
            { gameUseCase.getChallengeTreeLevels() },
            { gameSubTypeLiveData.value = it}
        )
    }
}
