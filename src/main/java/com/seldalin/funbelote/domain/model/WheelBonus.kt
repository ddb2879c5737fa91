/*
 * Wraps a single amount, which may be null.
 */
package com.seldalin.funbelote.domain.model

data class WheelBonus(val amount: Int?)
