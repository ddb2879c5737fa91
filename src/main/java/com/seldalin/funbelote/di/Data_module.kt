/*
 * Registers two Koin singletons that build Retrofit service proxies for the server stored under
 * "USING_SERVER" in SharedPref, defaulting to PROD. Both decode JSON with the Moshi qualified
 * "MoshiBuilder" and log bodies. Only the game service adds an auth token. Each singleton reads
 * the server once, when first resolved.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.StartupChecksService
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val dataModule = module {
    single {
        // valueOf throws if the stored name matches no ServerUrl constant.
        val currentServer: ServerUrl = ServerUrl.valueOf(
            get<SharedPref>().getString("USING_SERVER", ServerUrl.PROD.name)
        )
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY

        val tokenInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()

                // Add the auth header to every request except login
                if (!original.url.pathSegments.contains("login")) {
                    // The token is read on every request, so a token saved after login is used
                    // without rebuilding the client.
                    val token = get<LoginRepository>().getUserToken()
                    val request =
                        original.newBuilder().addHeader("X-Auth-Token", token).build()
                    return chain.proceed(request)
                }
                // Proceed with request
                return chain.proceed(chain.request())
            }
        }
        // The logger is added first, so it sees each request before the token interceptor adds
        // X-Auth-Token, and logged requests lack that header.
        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .addInterceptor(tokenInterceptor)

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://" + currentServer.url)
        retrofitBuilder.addConverterFactory(
            MoshiConverterFactory.create(
                get<Moshi>(
                    named("MoshiBuilder")
                )
            )
        )
        val retrofit = retrofitBuilder
            .client(client.build())
            .build()

        retrofit.create(FunBeloteService::class.java)
    }
    single {
        val currentServer: ServerUrl = ServerUrl.valueOf(
            get<SharedPref>().getString("USING_SERVER", ServerUrl.PROD.name)
        )
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY

        // With no token interceptor here, maintenance-check requests carry no X-Auth-Token.
        val client = OkHttpClient.Builder()
            .addInterceptor(logger)

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://downloads.example/Funbelote/" + currentServer.maintenanceCheckUrl)
        retrofitBuilder.addConverterFactory(
            MoshiConverterFactory.create(
                get<Moshi>(
                    named("MoshiBuilder")
                )
            )
        )
        val retrofit = retrofitBuilder
            .client(client.build())
            .build()

        retrofit.create(StartupChecksService::class.java)
    }
}
