package com.seldalin.funbelote.data.model

/**
 * Referral counters plus a list of ReferralBonusDTO entries; as a data class, it compares by
 * value.
 */
data class ReferralDTO(
    val validate : Int,
    val pending : Int,
    val nextStep : Int,
    val bonus : List<ReferralBonusDTO>
)
