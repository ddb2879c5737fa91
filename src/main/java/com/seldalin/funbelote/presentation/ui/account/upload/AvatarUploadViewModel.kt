/*
 * Starts an avatar upload through AccountUseCase and exposes two observable streams: a one-shot
 * event carrying the string result when the upload finishes, and the latest (first, second)
 * progress pair.
 */
package com.seldalin.funbelote.presentation.ui.account.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AvatarUploadViewModel(
    private val accountUseCase: AccountUseCase
) : BaseViewModel() {

    val avatarUploadedLiveData = LiveEvent<String>()
    val avatarUploadProgressLiveData = MutableLiveData<Pair<Long, Long>>()

    fun uploadAvatar(avatar: ByteArray) {
        // The success lambda receives the upload's String result and fires it as a single event.
        viewModelSuspendCallResult(
            { accountUseCase.uploadAvatar(avatar) },
            {
                avatarUploadedLiveData.value = it
            }
        )
        // The progress flow is collected on the IO dispatcher, so values must be posted rather
        // than assigned; this runs alongside the upload started above.
        viewModelScope.launch(Dispatchers.IO) {
            accountUseCase.getUploadProgress().collect {
                avatarUploadProgressLiveData.postValue(it)
            }
        }
    }
}
