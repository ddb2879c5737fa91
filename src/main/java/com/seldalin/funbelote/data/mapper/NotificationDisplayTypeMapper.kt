/*
 * Translates the display type enum of a notification transfer object one to one into the domain
 * enum with the same three values.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.domain.model.Notification

class NotificationDisplayTypeMapper: Mapper<NotificationDTO.NotificationDisplayTypeDTO, Notification.NotificationDisplayType> {
    override fun mapFromDTO(dto: NotificationDTO.NotificationDisplayTypeDTO): Notification.NotificationDisplayType {
        // The when has no else branch and is used as an expression, so a new transfer value will
        // not compile until it is mapped here.
        return when(dto) {
            NotificationDTO.NotificationDisplayTypeDTO.NOTIFICATION -> Notification.NotificationDisplayType.NOTIFICATION
            NotificationDTO.NotificationDisplayTypeDTO.POPUP -> Notification.NotificationDisplayType.POPUP
            NotificationDTO.NotificationDisplayTypeDTO.NONE -> Notification.NotificationDisplayType.NONE
        }
    }

    override fun mapToDTO(data: Notification.NotificationDisplayType): NotificationDTO.NotificationDisplayTypeDTO {
        TODO("not implemented")
    }
}
