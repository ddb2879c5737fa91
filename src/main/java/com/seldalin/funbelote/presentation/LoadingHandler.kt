/*
 * A process-wide flag for the fullscreen loader, exposed as LiveData. It remembers whether the
 * last loader that was shown may be hidden automatically.
 */
package com.seldalin.funbelote.presentation

import androidx.lifecycle.MutableLiveData

/**
 * This singleton is a class allowing for global loading management
 */
class LoadingHandler {


    companion object {
        private var loadingHandlerInstance: LoadingHandler? = null
        fun getInstance(): LoadingHandler {
            if (loadingHandlerInstance == null) {
                loadingHandlerInstance = LoadingHandler()
            }
            return loadingHandlerInstance!!
        }
    }

    /**
     * Only the most recent show call counts. For example, show(false) followed by show(true) makes
     * autoHideLoading hide the loader again.
     */
    private var isLastLoaderCancellable = true
    val fullLoadingLiveData = MutableLiveData<Boolean>()

    fun showFullscreenLoading(isCancellable: Boolean = true) {
        isLastLoaderCancellable = isCancellable
        fullLoadingLiveData.value = true
    }

    /**
     * Leaves a non-cancellable loader visible. Only hideLoading clears that one.
     */
    fun autoHideLoading() {
        if (isLastLoaderCancellable) {
            fullLoadingLiveData.value = false
        }
    }

    fun hideLoading() {
        fullLoadingLiveData.value = false
    }


}
