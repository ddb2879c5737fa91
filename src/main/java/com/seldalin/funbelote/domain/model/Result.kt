package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.data.mapper.Mapper
import com.seldalin.funbelote.domain.model.error.ServerError

sealed class Result<T> {

    open class Success<T>(val dataSuccess: T) : Result<T>()
    object SuccessNoData : Success<Unit>(Unit)
    data class Error<T>(val dataError: ServerError) : Result<T>()

    fun <D> automaticMapper(mapper: Mapper<T, D>): Result<D> {
        /**
         * SuccessNoData is itself a Success, so it must be tested first or its Unit would go
         * through the mapper.
         */
        return if (this is SuccessNoData) {
            this as Result<D>
        } else if (this is Success) {
            // Throws NullPointerException when a Success holds null.
            Success(mapper.mapFromDTO(this.dataSuccess!!))
        } else {
            Error((this as Error).dataError)
        }
    }

    fun toUnit(): Result<Unit> {
        return if (this is Success) {
            this as Result<Unit>
        } else {
            Error((this as Error).dataError)
        }
    }

    fun getSuccessOrNull(): T? {
        return if (this is Success) {
            this.dataSuccess
        } else {
            null
        }
    }

    /**
     * getSuccess and getError throw ClassCastException on the other variant, so check isSuccessful
     * first.
     */
    fun getSuccess(): T {
        return (this as Success).dataSuccess
    }

    fun getError(): ServerError {
        return (this as Error).dataError
    }

    fun <E> getErrorResult(): Result.Error<E> {
        return Result.Error((this as Error).dataError)
    }

    /**
     * Also true for SuccessNoData.
     */
    fun isSuccessful(): Boolean {
        return this is Success
    }

    fun isSuccessfulWithoutData(): Boolean {
        return this is SuccessNoData
    }
}
