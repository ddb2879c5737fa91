package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.presentation.model.NotificationUI

class NotificationUIMapper : MapperUI<Notification, NotificationUI> {
    override fun mapFromDomain(domain: Notification): NotificationUI {
        // A null icon stays null and the icon mapper runs only when one
        // is present. `data` and `actionOpener` always go through their mappers.
        return NotificationUI(
            id = domain.id,
            date = domain.date,
            read = domain.read,
            icon = domain.icon?.let { NotificationIconUIMapper().mapFromDomain(it) },
            title = domain.title,
            body = domain.body,
            imageUrl = domain.imageUrl,
            displayType = domain.displayType,
            popupStyle = domain.popupStyle,
            data = NotificationDataUIMapper().mapFromDomain(domain.data),
            actionText = domain.actionText,
            actionOpener = ActionOpenerUIMapper().mapFromDomain(domain.actionOpener)
        )
    }

    override fun mapToDomain(view: NotificationUI): Notification {
        TODO("not implemented")
    }
}
