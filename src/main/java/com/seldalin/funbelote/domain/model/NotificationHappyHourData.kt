/*
 * Happy-hour payload; skuDetails starts null and is a var, so billing details can be attached
 * afterwards.
 */
package com.seldalin.funbelote.domain.model

import com.android.billingclient.api.SkuDetails

data class NotificationHappyHourData (

    val promo: Int,

    val coins: Int?,

    val productId: String,

    var skuDetails: SkuDetails? = null

): NotificationData()
