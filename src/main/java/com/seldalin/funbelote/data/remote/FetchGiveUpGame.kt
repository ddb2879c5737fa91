/*
 * Passes a give-up request to the service and hands back the raw Retrofit response, so callers
 * must check success and body.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.GameRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService

import retrofit2.Response

internal suspend fun fetchGiveUpGame(
    service: FunBeloteService,
    gameGiveUp: GameRequestDTO
): Response<SimpleResponseDTO> {
    return service.giveUpGame(gameGiveUp)
}
