package com.seldalin.funbelote.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Product notifications
 */
@Entity(indices = [Index(value =["productId"],unique = true)])
data class ProductNotificationEntity (
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    val productId: String = "",
    var isPromo: Boolean =false,
    var isRead: Boolean= false
)
