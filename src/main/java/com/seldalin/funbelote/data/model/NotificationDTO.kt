/*
 * Carries one notification with a read flag, optional texts, image, action and string parameters;
 * Moshi reads the display type from its JSON name.
 */
package com.seldalin.funbelote.data.model

import com.squareup.moshi.Json

class NotificationDTO (
    val id: Long,
    val date: Long,
    val read: Boolean,
    val icon: String?,
    val title: String?,
    val body: String?,
    val image: String?,
    val displayType: NotificationDisplayTypeDTO,
    val actionText: String?,
    val action: String?,
    val params: Map<String, String>?,
) {
    /**
     * Each constant matches the lowercase JSON value in its annotation.
     */
    enum class NotificationDisplayTypeDTO {
        @Json(name = "none") NONE,
        @Json(name = "notification")  NOTIFICATION,
        @Json(name = "popup") POPUP
    }
}
