/*
 * Describes one home-screen group, with its type, optional title and icon, its items and an
 * optional help notification.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.domain.model.home.HomeGroupType

data class HomeGroupUI(
    val id: String,
    val title: String?,
    val defaultPosition: Int,
    val type: HomeGroupType,
    val icon: String?,
    val items: List<HomeItemUI>,
    val help: NotificationUI?
) {
    /**
     * Recomputed on every access as the largest item size. It is 0 when items is empty or when no
     * size is above zero.
     */
    val maxSize: Int
        get() {
            var maxSize = 0
            items.forEach { item ->
                if (item.size > maxSize) {
                    maxSize = item.size
                }
            }
            return maxSize
        }
}
