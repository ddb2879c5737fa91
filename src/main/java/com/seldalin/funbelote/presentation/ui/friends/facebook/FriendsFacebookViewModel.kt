/*
 * Holds the friends list shown by the fragment. getFriendsFromFacebook runs the use case through
 * BaseViewModel's viewModelSuspendCallResult, maps each domain Player to a PlayerUI, and publishes
 * the result.
 */
package com.seldalin.funbelote.presentation.ui.friends.facebook

import androidx.lifecycle.MutableLiveData
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.PlayerUI

class FriendsFacebookViewModel(
        private val friendsUseCase: FriendsUseCase
) : BaseViewModel() {
    val friendsLiveData = MutableLiveData<List<PlayerUI>>()

    fun getFriendsFromFacebook() {
        viewModelSuspendCallResult({ friendsUseCase.getFriendsFromFacebook() }, { players: List<Player> ->
            friendsLiveData.value = players.map { PlayerUIMapper().mapFromDomain(it) }
        }, {
            // In the error callback, an empty list is posted, which the fragment displays as its
            // no-result text.
            friendsLiveData.value = listOf()
        })
    }
}
