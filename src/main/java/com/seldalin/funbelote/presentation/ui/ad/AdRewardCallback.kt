/*
 * Lets a target fragment learn whether the reward ad paid out.
 */
package com.seldalin.funbelote.presentation.ui.ad

interface AdRewardCallback {
    fun adClosed(rewarded: Boolean)
}
