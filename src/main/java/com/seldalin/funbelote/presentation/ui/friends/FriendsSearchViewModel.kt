/*
 * Runs a paged friend search for the saved user and exposes the accumulated matches and their
 * total count as LiveData. searchFriends starts a new query and records its text, and
 * loadMoreFriends asks for further pages with that same text, so searchFriends has to run first.
 * Both go through one PaginationData object, whose dataFromNetwork fetches each page. On success,
 * both publish its whole dataTotal list mapped to PlayerUI.
 */
package com.seldalin.funbelote.presentation.ui.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.PaginationData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FriendsSearchViewModel(
    private val friendsUseCase: FriendsUseCase,
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    val searchResultLiveData = MutableLiveData<List<PlayerUI>>()
    val friendsTotalLiveData = MutableLiveData<Int>()
    /**
     * Search text of the latest searchFriends call, reused by loadMoreFriends.
     */
    private var lastSearch: String = ""
    private var searchJob: Job? = null

    private val paginationData = object : PaginationData<Player>() {
        // Takes the search text from args[0] through toString and queries with the saved user's id
        // and the offset and size chosen by PaginationData.
        override suspend fun dataFromNetwork(
                vararg args: Any?,
                offset: Int,
                size: Int
        ): Result<PagedResult<Player>> {
            // args[0] is the search text that both loaders pass.
            return friendsUseCase.searchFriends(accountUseCase.getSavedUser().id, offset, size, args[0].toString())
        }
    }

    /**
     * Search Friends
     */
    fun searchFriends(search: String) = viewModelScope.launch {
        // Cancels the previous search coroutine and keeps this one's Job, so a quick series of
        // searches leaves only the latest one running.
        searchJob?.cancel()
        searchJob = coroutineContext[Job]
        lastSearch = search
        paginationData.loadFirstData(search, onSuccess = { result ->
            searchResultLiveData.postValue(paginationData.dataTotal.map { player -> PlayerUIMapper().mapFromDomain(player) })
            friendsTotalLiveData.value = result.totalSize
        })
    }

    /**
     * Load More Friends
     */
    fun loadMoreFriends() = viewModelScope.launch {
        paginationData.loadBottomData(lastSearch, onSuccess = { result ->
            searchResultLiveData.postValue(paginationData.dataTotal.map { player -> PlayerUIMapper().mapFromDomain(player) })
            friendsTotalLiveData.value = result.totalSize
        })
    }
}
