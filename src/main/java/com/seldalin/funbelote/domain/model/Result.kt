/*
 * An outcome is a Success carrying data, the SuccessNoData singleton or an Error carrying a
 * ServerError. The success, error and errorResult getters cast without checking, so callers test
 * isSuccessful before using them.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.data.mapper.Mapper
import com.seldalin.funbelote.domain.model.error.ServerError

sealed class Result<out T> {

    open class Success<T>(val dataSuccess: T) : Result<T>()
    object SuccessNoData : Success<Unit>(Unit)
    data class Error<T>(val dataError: ServerError) : Result<T>()

    /**
     * SuccessNoData is tested before Success because it is a subclass of Success; it is returned
     * unmapped through an unchecked cast. An Error is rebuilt with the same ServerError under the
     * new type.
     */
    fun <D> automaticMapper(mapper: Mapper<@UnsafeVariance T, D>): Result<D> {
        return if (this is SuccessNoData) {
            this as Result<D>
        } else if (this is Success) {
            Success(mapper.mapFromDTO(this.dataSuccess!!))
        } else {
            Error((this as Error).dataError)
        }
    }

    /**
     * Any Success, SuccessNoData included, is returned unchanged through an unchecked cast; an
     * Error is rebuilt under Result<Unit>.
     */
    fun toUnit(): Result<Unit> {
        return if (this is Success) {
            this as Result<Unit>
        } else {
            Error((this as Error).dataError)
        }
    }

    val successOrNull: T?
        get() = if (this is Success) {
            this.dataSuccess
        } else {
            null
        }

    /**
     * success and error throw ClassCastException on the other variant, so check isSuccessful
     * first.
     */
    val success: T
        get() = (this as Success).dataSuccess

    val error: ServerError
        get() = (this as Error).dataError

    val errorResult: Result.Error<Nothing>
        get() = Result.Error((this as Error).dataError)

    val isSuccessful: Boolean
        get() = this is Success

    /**
     * Unlike isSuccessful, this is true only for the SuccessNoData object.
     */
    fun isSuccessfulWithoutData(): Boolean {
        return this is SuccessNoData
    }
}
