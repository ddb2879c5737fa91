/*
 * Wraps a single nullable amount, so callers must handle a missing value.
 */
package com.seldalin.funbelote.data.model

data class WheelBonusDTO(val amount: Int?)
