package com.seldalin.funbelote.data.local

import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.data.model.ProductNotificationEntity
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

/** The shop's product notifications in the app's ObjectBox store, through the LocalService the app wires. */
@RunWith(AppTestRunner::class)
class ProductNotificationsTest {
    @After
    fun stop() = resetApp()

    @Test
    fun unreadPromoProductsAreCountedUntilRead() {
        startApp()
        val local = KoinContextHandler.get().get<LocalService>()
        // as the shop records each fetch of its products: id 0, unread
        fun fetched(vararg promo: Pair<String, Boolean>) =
            local.setDistinctProductsNotification(promo.map { ProductNotificationEntity(0, it.first, it.second, false) })
        fetched("coins_1" to true, "coins_2" to false, "pack" to true)
        assertEquals(2L, local.getProductsNotification())
        local.setProductsNotificationRead()
        assertEquals(0L, local.getProductsNotification())
        // a product already known counts again only when its promo state changes
        fetched("coins_1" to true, "coins_2" to true, "pack" to true)
        assertEquals(1L, local.getProductsNotification())
    }
}
