package com.seldalin.funbelote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.presentation.GlobalErrorHandler
import com.seldalin.funbelote.presentation.LoadingHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base for view models that run repository calls and send every error to the global error handler.
 */
open class BaseViewModel : ViewModel() {

    private val globalErrorHandler by lazy { GlobalErrorHandler.getInstance() }
    private val loadingHandler by lazy { LoadingHandler.getInstance() }

    /**
     * Launches a coroutine scoped to the ViewModel that calls a repository data
     * function and dispatches the Success or Error result
     *
     * @param T type of response object
     * @param block suspending lambda function from repository that has Rest call under the hood
     * @param onSuccess lambda to emit Success event with data object
     * @param onError lambda to emit Error event with error object
     * @param onComplete will executes when coroutines finished with error or success
     * @return cancellable unit of work (coroutine)
     */
    fun <T> viewModelSuspendCallResult(
        block: suspend () -> Result<T>,
        onSuccess: (T) -> Unit = {},
        onError: ((ServerError) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Job {

        // If block throws, neither callback, onComplete nor autoHideLoading runs. Only Success and
        // Error are matched here, so SuccessNoData calls no callback but still reaches onComplete.
        return viewModelScope.launch {
            // execute function
            val result: Result<T> = block()

            // handle result
            when (result) {
                is Result.Success -> {
                    onSuccess(result.dataSuccess)
                }
                is Result.Error -> {
                    // The caller's onError runs first, then the global handler always runs too.
                    onError?.let {
                        onError(result.dataError)
                    }
                    globalErrorHandler.handleError(result.dataError)
                }
            }

            // if loading has been called on block and onComplete hidden loading event with auto hide loading
            onComplete?.let { onComplete() }
            // Runs after onComplete on every result that does not throw.
            loadingHandler.autoHideLoading()
        }
    }

    /**
     * Launches a coroutine scoped to the ViewModel that calls a repository data
     * function and dispatches the Success (with or without data) or Error result
     *
     * @param block suspending lambda function from repository that has Rest call under the hood
     * @param onSuccess lambda to emit Success event with data object, or null when there is no data
     * @param onError lambda to emit Error event with error object
     * @return cancellable unit of work (coroutine)
     */
    fun <T> viewModelSuspendCallResultEmpty(
        block: suspend () -> Result<T>,
        onSuccess: (T?) -> Unit = {},
        onError: ((ServerError) -> Unit)? = null
    ): Job {

        // Like viewModelSuspendCallResult but maps SuccessNoData to onSuccess(null), and has no
        // onComplete.
        return viewModelScope.launch {
            // execute function
            val result = block()

            // handle result
            when (result) {
                is Result.SuccessNoData -> onSuccess(null)
                is Result.Success -> onSuccess(result.dataSuccess)
                is Result.Error -> {
                    onError?.let {
                        onError(result.dataError)
                    }
                    globalErrorHandler.handleError(result.dataError)
                }
            }

            // if loading has been called on block and onComplete hidden loading event with auto hide loading
            loadingHandler.autoHideLoading()
        }
    }
}
