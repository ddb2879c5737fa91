/*
 * Calls the service's matchmaking unsubscribe endpoint and returns the raw Retrofit response for
 * the caller to check.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService

import retrofit2.Response

internal suspend fun fetchMatchmakingUnsubscribe(
    service: FunBeloteService
): Response<SimpleResponseDTO> {
    return service.matchmakingUnsubscribe()
}
