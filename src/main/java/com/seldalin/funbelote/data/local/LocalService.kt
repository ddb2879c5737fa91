/*
 * Contract for saving product notifications without duplicates, marking them read and reading back
 * a count.
 */
package com.seldalin.funbelote.data.local

import com.seldalin.funbelote.data.model.ProductNotificationEntity

interface LocalService {

    fun setProductsNotificationRead()

    fun setDistinctProductsNotification(productsNotification: List<ProductNotificationEntity>)

    fun getProductsNotification(): Long
}
