/*
 * Names the two ad kinds: video reward and interstitial.
 */
package com.seldalin.funbelote.presentation.model

enum class AdRewardType {
    VIDEO_REWARD,
    INTERSTITIAL
}
