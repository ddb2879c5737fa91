/*
 * Notification payload that carries a single gain amount.
 */
package com.seldalin.funbelote.domain.model

data class NotificationGainData (

    val gain: Int

): NotificationData()
