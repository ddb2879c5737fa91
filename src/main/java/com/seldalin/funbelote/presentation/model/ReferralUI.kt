/*
 * Groups three integers and a list of ReferralBonusUI entries into one value.
 */
package com.seldalin.funbelote.presentation.model

data class ReferralUI(
    val validate: Int,
    val pending: Int,
    val nextStep: Int,
    val bonus: List<ReferralBonusUI>
)
