/*
 * Wraps a single ads Boolean sent when claiming a wheel bonus.
 */
package com.seldalin.funbelote.data.model

data class ClaimWheelBonusDTO(
    val ads: Boolean
)
