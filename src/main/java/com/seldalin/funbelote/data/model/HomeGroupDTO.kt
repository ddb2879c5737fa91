/*
 * Groups a list of HomeItemDTO entries under an id, type and default position, with optional
 * title, icon and help.
 */
package com.seldalin.funbelote.data.model

data class HomeGroupDTO(
    val id: String,
    val title: String?,
    val defaultPosition: Int,
    val type: String,
    val icon: String?,
    val items: List<HomeItemDTO>,
    val help: NotificationDTO?,
)
