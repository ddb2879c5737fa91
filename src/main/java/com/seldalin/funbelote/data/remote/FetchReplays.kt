/*
 * Loads replay data for a game, player and type through the service and returns the raw Retrofit
 * response.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.GameReplayDTO
import com.seldalin.funbelote.data.model.ReplayRequestDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService

import retrofit2.Response

internal suspend fun fetchReplays(
    service: FunBeloteService,
    replayRequest: ReplayRequestDTO
): Response<GameReplayDTO> {
    // A null deal is passed as an empty string, so the service call never receives null for it.
    return if (replayRequest.deal != null) {
        service.getReplays(replayRequest.deal, replayRequest.game, replayRequest.player, replayRequest.type)
    } else {
        service.getReplays("", replayRequest.game, replayRequest.player, replayRequest.type)
    }
}
