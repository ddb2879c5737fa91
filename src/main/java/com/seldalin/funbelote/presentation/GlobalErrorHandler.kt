/*
 * Holds the latest ServerError process-wide in LiveData, so any observer of the shared instance
 * sees errors reported from anywhere.
 */
package com.seldalin.funbelote.presentation

import androidx.lifecycle.MutableLiveData

import com.seldalin.funbelote.domain.model.error.ServerError

/**
 * Class allowing to manage global errors
 */
class GlobalErrorHandler {


    companion object {
        private var errorHandlerInstance: GlobalErrorHandler? = null
        /**
         * The instance is created on the first call and reused after that.
         */
        fun getInstance(): GlobalErrorHandler {
            if (errorHandlerInstance == null) {
                errorHandlerInstance = GlobalErrorHandler()
            }
            return errorHandlerInstance!!
        }
    }

    val errorLiveData = MutableLiveData<ServerError?>()

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun handleError(networkError : ServerError) {
        errorLiveData.value = networkError
    }


}
