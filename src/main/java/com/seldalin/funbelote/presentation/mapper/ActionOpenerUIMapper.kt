/*
 * Converts a domain action opener to its UI form field by field.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ActionOpener
import com.seldalin.funbelote.presentation.model.ActionOpenerUI

class ActionOpenerUIMapper : MapperUI<ActionOpener,ActionOpenerUI> {
    /**
     * The screen is mapped only when present, and the parameters become a new mutable map copy, so
     * edits on the UI side leave the domain map unchanged.
     */
    override fun mapFromDomain(domain: ActionOpener): ActionOpenerUI =
        ActionOpenerUI(
            domain.action,
            domain.actionScreen?.let{NotificationScreenUIMapper().mapFromDomain(it)},
            domain.actionsParams?.toMutableMap()
        )


    override fun mapToDomain(view: ActionOpenerUI): ActionOpener = TODO("not implemented")
}
