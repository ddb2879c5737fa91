/*
 * Measures latency to the configured server by running the system ping once a second, and
 * publishes a debounced good or bad status. startPingLatency loops on the IO dispatcher until its
 * coroutine is cancelled. Each pass parses the ping time, keeps the last ten samples and compares
 * their 60th percentile with the caller's threshold. Consecutive counters require five agreeing
 * results before the state flow changes, and subscribeToPingLatency exposes that flow.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.ServerUrl

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import org.apache.commons.math3.stat.StatUtils

import timber.log.Timber

class PingLatency(
    sharedPref: SharedPref
) {

    companion object {
        /**
         * Number of consecutive samples on one side of the threshold needed before the status
         * switches; the counters are capped at these values.
         */
        private const val MAX_BAD_CONNECTION = 5
        private const val MIN_GOOD_CONNECTION = 5
    }

    private var badConnectionCount = 0
    private var goodConnectionCount = 0

    /**
     * Starts as GoodConnection(0), so observers see a good status until five bad samples arrive.
     */
    private val pingLatencyChannel = MutableStateFlow<LatencyStatus>(LatencyStatus.GoodConnection(0))
    /**
     * Resolved once at construction from the saved server choice, defaulting to PROD; a stored
     * name that matches no ServerUrl entry makes valueOf throw.
     */
    private val url = ServerUrl.valueOf(sharedPref.getString("USING_SERVER", ServerUrl.PROD.name)).pingUrl

    private var lastPing = mutableListOf<Int>()

    suspend fun startPingLatency(badPingValue: Int) {
        withContext(Dispatchers.IO) {
            Timber.d("[LATENCY] Start ping with max $badPingValue ms")

            while (isActive) {
                try {
                    // Sends one echo request per pass; its whole output is read before the process
                    // is destroyed.
                    val p = Runtime.getRuntime().exec("ping -c 1 $url")

                    val reader: Reader = BufferedReader(InputStreamReader(p.inputStream))
                    val buffer = CharArray(4096)
                    val output = StringBuffer()
                    try {
                        while (true) {
                            val n = reader.read(buffer)
                            if (n <= 0) break
                            output.append(buffer, 0, n)
                        }
                    } finally {
                        reader.close()
                        p.errorStream.close()
                        p.outputStream.close()
                        p.destroy()
                    }
                    val ping = output.toString()

                    val toAnalyse = ping.split("\n")

                    var latency = 0
                    try {
                        // Second output line holds "time=<ms> ms"; keep only the integer part
                        latency = toAnalyse[1].split("time=")[1].split(" ")[0].split(".")[0].toInt()
                        lastPing.add(latency)
                        // Only the ten most recent successful samples are kept, so one old spike
                        // soon drops out.
                        lastPing = lastPing.takeLast(10).toMutableList()

                        // 60th percentile of the last pings smooths out single spikes
                        val percentile = StatUtils.percentile(lastPing.map { it.toDouble() }.toDoubleArray(), 60.0).toInt()

                        // Example with threshold 200: samples [100, 300, 300] give a 60th
                        // percentile of 300, so the bad count rises; after five such passes in a
                        // row BadConnection is published.
                        if (percentile > badPingValue) {
                            goodConnectionCount = 0
                            badConnectionCount++
                            Timber.d("[LATENCY] Bad latency $latency ms, average $percentile ms => $badConnectionCount/$MAX_BAD_CONNECTION")
                            if (badConnectionCount >= MAX_BAD_CONNECTION) {
                                // Capping keeps the counter at the limit, so the status is set
                                // again on every further bad sample.
                                badConnectionCount = MAX_BAD_CONNECTION
                                pingLatencyChannel.value = LatencyStatus.BadConnection(percentile)
                                Timber.d("[LATENCY] Going to bad connection. Last ping $lastPing")
                            }
                        } else {
                            goodConnectionCount++
                            badConnectionCount = 0
                            Timber.d("[LATENCY] Good connection $latency ms, average $percentile ms => $goodConnectionCount/$MIN_GOOD_CONNECTION")
                            // Any single good sample resets the bad count, so bad status needs
                            // five uninterrupted bad passes.
                            if (goodConnectionCount >= MIN_GOOD_CONNECTION) {
                                goodConnectionCount = MIN_GOOD_CONNECTION
                                pingLatencyChannel.value = LatencyStatus.GoodConnection(percentile)
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        // A failed parse, such as output with no "time=" when the host is
                        // unreachable, only logs and leaves the counters and status unchanged.
                        Timber.d("[LATENCY] No connection => $e for $url")
                    }

                } catch (e: java.lang.Exception) {
                    Timber.e("[LATENCY] Error => $e")
                }

                // Waits one second between pings; delay also lets cancellation end the loop.
                delay(1000)
            }

        }
    }

    /**
     * Returns the same flow instance held here, so every caller observes one shared status.
     */
    fun subscribeToPingLatency(): MutableStateFlow<LatencyStatus> {
        return pingLatencyChannel
    }
}
