/*
 * Carries a single Long bet, wider than the Int bets elsewhere.
 */
package com.seldalin.funbelote.data.model

data class PayAccessRequest (
    val bet: Long
)
