/*
 * A bonus entry made of start and end integers plus a gain, compared by value.
 */
package com.seldalin.funbelote.domain.model

data class ReferralBonus(val start: Int,
                         val end: Int,
                         val gain: Int)
