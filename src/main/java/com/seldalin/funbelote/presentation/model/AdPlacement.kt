/*
 * Pairs each ad placement kind with its ad unit id string.
 */
package com.seldalin.funbelote.presentation.model

enum class AdPlacement(val unitId: String) {
    VIDEO_REWARD("VIDEO_REWARD_AD_UNIT_ID"),
    INTERSTITIAL("INTERSTITIAL_AD_UNIT_ID")
}
