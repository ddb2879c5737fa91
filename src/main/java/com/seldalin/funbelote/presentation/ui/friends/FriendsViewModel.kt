/*
 * Loads the user's friends in pages of FRIENDS_SIZE and collects every page in one list. That list
 * is published with connected players first, along with the total count and any server error.
 * getUserFriends(true) restarts from offset zero, while getUserFriends(false) requests the next
 * page, and loading stops once a response shows that the end has been reached.
 */
package com.seldalin.funbelote.presentation.ui.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import kotlinx.coroutines.launch

class FriendsViewModel(
        private val friendsUseCase: FriendsUseCase,
        private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * Variables
     */
    private var friendsOffset = FRIENDS_SIZE
    private val friends = mutableListOf<PlayerUI>()
    private var friendsReachMax = false

    val friendsLiveData = MutableLiveData<List<PlayerUI>>()
    val friendsTotalLiveData = MutableLiveData<Int>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * Records the friends screen with the achievement use case as soon as the view model is
     * created.
     */
    init {
        viewModelScope.launch { achievementUseCase.setAchievementState(AnalyticsScreen.FRIENDS.screenName) }
    }

    /**
     * Get User Friends
     */
    fun getUserFriends(reload: Boolean) {
        if (reload) {
            friendsOffset = 0
            friendsReachMax = false
            friends.clear()
        } else {
            friendsOffset += FRIENDS_SIZE
        }

        // Once the last page has arrived, further non-reload calls do nothing; a reload clears
        // this flag above first.
        if (friendsReachMax) return

        viewModelSuspendCallResult(
                { friendsUseCase.getFriends(friendsOffset, FRIENDS_SIZE) },
                { result ->
                    friendsReachMax = result.offset + FRIENDS_SIZE >= result.totalSize
                    friends.addAll(result.items.map { player -> PlayerUIMapper().mapFromDomain(player) })
                    // sortedBy on the negated flag puts connected players (false) before the rest
                    // and keeps the loaded order within each group.
                    friendsLiveData.value = friends.sortedBy { !it.isConnected }
                    // The total is only assigned when it differs, so observers are not notified
                    // again with the same count.
                    if (friendsTotalLiveData.value == null || friendsTotalLiveData.value != result.totalSize)
                        friendsTotalLiveData.value = result.totalSize
                },
                { errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it) }
        )
    }

    companion object {
        const val FRIENDS_SIZE = 9
    }
}
