/*
 * Converts notification payloads to their screen forms by concrete type, mapping gain and
 * happy-hour payloads along with their data.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.NotificationData
import com.seldalin.funbelote.domain.model.NotificationGainData
import com.seldalin.funbelote.domain.model.NotificationHappyHourData
import com.seldalin.funbelote.presentation.model.NotificationDataUI
import com.seldalin.funbelote.presentation.model.NotificationGainDataUI
import com.seldalin.funbelote.presentation.model.NotificationHappyHourDataUI

class NotificationDataUIMapper : MapperUI<NotificationData, NotificationDataUI> {
    override fun mapFromDomain(domain: NotificationData): NotificationDataUI {
        // Any other payload type falls to else and reaches the screen as a bare
        // NotificationDataUI, so its fields are not carried over; a happy-hour payload keeps its
        // promo, coins, product id and SKU details.
        return when (domain) {
            is NotificationGainData -> NotificationGainDataUI(domain.gain)
            is NotificationHappyHourData -> NotificationHappyHourDataUI(
                promo = domain.promo,
                coins = domain.coins,
                productId = domain.productId,
                skuDetails = domain.skuDetails
            )

            else -> NotificationDataUI()
        }
    }

    override fun mapToDomain(view: NotificationDataUI): NotificationData {
        TODO("not implemented")
    }
}
