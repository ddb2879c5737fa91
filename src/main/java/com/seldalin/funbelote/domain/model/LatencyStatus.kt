/*
 * Closed set of connection-quality cases sharing one ping property; NoConnection always reports a
 * ping of 0.
 */
package com.seldalin.funbelote.domain.model

sealed class LatencyStatus(val ping: Int) {
    data class GoodConnection(private val pingData: Int) : LatencyStatus(pingData)
    data class BadConnection(private val pingData: Int) : LatencyStatus(pingData)
    object NoConnection : LatencyStatus(0)
}
