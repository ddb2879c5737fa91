/*
 * Receives the ad-ready, error and ad-finished events from AdManager.
 */
package com.seldalin.funbelote.presentation

interface AdManagerListener {
    fun loaded()
    fun errorLoad(err: String)
    fun adFinished(rewarded: Boolean)
}
