/*
 * Implements the transport by HTTP polling: a loop on the IO dispatcher requests events after the
 * last timestamp seen, hands each to receiveEvent and waits one second. The first success reports
 * connectionSuccess, and failures go to connectionError, whose retry timer calls startConnection.
 */
package com.seldalin.funbelote.data.remote.event

import com.seldalin.funbelote.data.model.EventPollingRequest
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.error.ServerError
import com.squareup.moshi.Moshi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

class EventManagerPolling(
    moshiDecoder: Moshi,
    private val service: FunBeloteService
) : EventManager(moshiDecoder) {
    private var latestTimestamp = 0L
    private var isConnected = false
    private var pollingJob: Job? = null

    override fun startConnection() {
        Timber.d("[EVENT] Start new connection")

        // Reset
        latestTimestamp = 0
        isConnected = false

        // Cancelling the previous loop keeps a retry from running two loops at once.
        pollingJob?.cancel()

        pollingJob = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                if(!isActive) {
                    break
                }

                val response = networkCall {
                    service.getEventPolling(EventPollingRequest(latestTimestamp))
                }

                if (!isActive) {
                    Timber.d("[EVENT] Job not alive anymore")
                } else if (response.isSuccessful) {
                    if (!isConnected) {
                        isConnected = true
                        connectionSuccess()
                    }

                    // Events are handled in list order, so latestTimestamp ends at the last one's
                    // timestamp.
                    response.success.forEach {
                        val received = receiveEvent(it)
                        Timber.d("[EVENT] POLLING Received => $received")
                        latestTimestamp = received.timestamp
                    }
                } else {
                    when (response.error) {
                        // The overridden stop cancels this job and publishes DISCONNECTED after
                        // NOT_LOGGED; the next delay then ends the loop.
                        ServerError.Unauthorized, ServerError.BadCredential, ServerError.NoPlayerSession -> {
                            Timber.d("[EVENT] User not logged")
                            connectionError(EventConnectionStatus.NOT_LOGGED)
                        }
                        else -> {
                            connectionError(EventConnectionStatus.ERROR)
                            // This loop ends here, and only a scheduled retry restarts polling.
                            pollingJob?.cancel()
                        }
                    }
                }

                delay(1000)
                if(!isActive) {
                    break
                }
            }
        }
    }

    /**
     * super.stop sets the stopped flag first, so connectionError below only publishes
     * DISCONNECTED.
     */
    override fun stop() {
        super.stop()

        pollingJob?.cancel()
        connectionError(EventConnectionStatus.DISCONNECTED)
    }

    // Do nothing
    override fun send(data: String) { }
}
