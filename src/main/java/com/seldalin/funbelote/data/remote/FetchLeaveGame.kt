/*
 * Passes a leave-game request to the service and hands back the raw Retrofit response, so callers
 * check status and body themselves.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.GameRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService

import retrofit2.Response

internal suspend fun fetchLeaveGame(
    service: FunBeloteService,
    gameGiveUp: GameRequestDTO
): Response<SimpleResponseDTO> {
    return service.leaveGame(gameGiveUp)
}
