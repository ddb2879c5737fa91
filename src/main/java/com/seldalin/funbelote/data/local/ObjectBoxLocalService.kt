/*
 * Implements LocalService on the ObjectBox box of ProductNotificationEntity. Notifications are
 * merged in by productId, marked read in bulk, and counted only when they are both promo and
 * unread, so a product whose promo flag changes becomes unread again. Each query is built, run
 * once and closed by use.
 */
package com.seldalin.funbelote.data.local

import com.seldalin.funbelote.data.model.ProductNotificationEntity
import com.seldalin.funbelote.data.model.ProductNotificationEntity_
import io.objectbox.Box

class ObjectBoxLocalService: LocalService {

    override fun setProductsNotificationRead() {
        val productsBox: Box<ProductNotificationEntity> = ObjectBox.store.boxFor(
                ProductNotificationEntity::class.java)
        // Each unread entity is reloaded by id and saved with isRead set to true, which brings the
        // promo-and-unread count from getProductsNotification down to zero.
        productsBox.query().equal(ProductNotificationEntity_.isRead, false).build().use { query ->
            query.find().forEach {
                val entity = productsBox.get(it.id)
                entity.isRead = true
                productsBox.put(entity)
            }
        }
    }

    override fun setDistinctProductsNotification(productsNotification: List<ProductNotificationEntity>) {
        val productsBox: Box<ProductNotificationEntity> = ObjectBox.store.boxFor(
                ProductNotificationEntity::class.java)
        productsNotification.forEach { inputNotif ->
            productsBox.query().equal(ProductNotificationEntity_.productId, inputNotif.productId).build().use { query ->
                val savedProductsNotification = query.findFirst()
                // For a new productId, the input is stored as given. For a known one whose isPromo
                // changed, the stored row takes the new flag and is made unread, so it counts
                // again. When isPromo is the same, nothing is written.
                if (savedProductsNotification == null) {
                    productsBox.put(inputNotif)
                } else if (inputNotif.isPromo != savedProductsNotification.isPromo) {
                    savedProductsNotification.isPromo = inputNotif.isPromo
                    savedProductsNotification.isRead = false
                    productsBox.put(savedProductsNotification)
                }
            }
        }
    }

    override fun getProductsNotification(): Long {
        val productsBox = ObjectBox.store.boxFor(
                ProductNotificationEntity::class.java)
        return productsBox.query()
                .equal(ProductNotificationEntity_.isPromo, true)
                .equal(ProductNotificationEntity_.isRead, false)
                .build().use { query ->
                    query.count()
                }
    }
}
