/*
 * Runs a Retrofit call on the IO dispatcher and turns its outcome into a Result. Thrown exceptions
 * map to ServerError kinds, and a 204 becomes SuccessNoData. Other 2xx bodies become Success, and
 * a LoginResponseDTO's token is replaced only by a single X-Auth-Token header. Failed responses
 * have their error body parsed as NetworkErrorDTO and mapped, with JsonError as the fallback.
 */
package com.seldalin.funbelote.data.remote.http

import com.seldalin.funbelote.data.mapper.NetworkErrorMapper
import com.seldalin.funbelote.data.model.NetworkErrorDTO
import com.seldalin.funbelote.data.model.login.LoginResponseDTO
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

suspend fun <T> networkCall(
    block: suspend () -> Response<T>
): Result<T> {
    return withContext(Dispatchers.IO) {
        val response: Response<T>
        try {
            response = block()
        } catch (e: JsonDataException) {
            Timber.w(e)
            return@withContext Result.Error(ServerError.JsonError)
        } catch (e: UnknownHostException) {
            Timber.w(e)
            return@withContext Result.Error(ServerError.UnreachableServer)
        } catch (e: Exception) {
            Timber.w(e)
            return@withContext Result.Error(
                ServerError.InternalError(
                    e.message ?: ""
                )
            )
        }

        if (response.isSuccessful) {
            // 204 is tested before reading the body because a 204 carries no body, and the !!
            // below would throw.
            if (response.code() == 204) {
                return@withContext Result.SuccessNoData as Result<T>
            }
            return@withContext response.body()!!.let { data ->
                if (data is LoginResponseDTO) {
                    // Only a single X-Auth-Token header replaces the token
                    data.token = response.headers().singleOrNull { it.first.equals("X-Auth-Token", ignoreCase = true) }?.second ?: data.token
                }
                Result.Success(data)
            }
        }

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        try {
            moshi.adapter(NetworkErrorDTO::class.java)
                .fromJson(response.errorBody()!!.string())?.let {
                    return@withContext Result.Error(NetworkErrorMapper().mapFromDTO(it))
                }
        } catch (e: Exception) {
            Timber.e(e, "Impossible to parse error response ${response.errorBody()}")
        }

        return@withContext Result.Error(ServerError.JsonError)
    }
}
