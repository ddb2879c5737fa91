/*
 * Carries the single ads flag sent with a wheel bonus claim.
 */
package com.seldalin.funbelote.domain.model

data class ClaimWheelBonus(
	val ads: Boolean,
)
