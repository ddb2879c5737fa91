/*
 * Holds three integer counters and a list of ReferralBonus entries, immutable and compared by
 * value.
 */
package com.seldalin.funbelote.domain.model

data class Referral(val validate: Int,
                    val pending: Int,
                    val nextStep: Int,
                    val bonus: List<ReferralBonus>)
