/*
 * Retrofit interface that fetches check.txt, passing the caller's timestamp as the ts query
 * parameter.
 */
package com.seldalin.funbelote.data.remote.http

import com.seldalin.funbelote.data.model.StartupChecksDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StartupChecksService {

    @GET("check.txt")
    suspend fun startupChecks(@Query("ts") date: Long): Response<StartupChecksDTO>

}
