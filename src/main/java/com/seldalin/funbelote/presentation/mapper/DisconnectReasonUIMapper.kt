/*
 * Translates disconnect reasons between the domain type and the presentation type one value for
 * one value. The two directions treat unmatched values differently.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.DisconnectReason
import com.seldalin.funbelote.presentation.model.DisconnectReasonUI

class DisconnectReasonUIMapper : MapperUI<DisconnectReason, DisconnectReasonUI> {
    /**
     * This when has no else branch, so it must name every domain value. Adding a reason to
     * DisconnectReason stops compilation until a branch is added here.
     */
    override fun mapFromDomain(domain: DisconnectReason): DisconnectReasonUI =
        when (domain) {
            DisconnectReason.NEW_SESSION -> DisconnectReasonUI.NEW_SESSION
            DisconnectReason.SUPPORT -> DisconnectReasonUI.SUPPORT
            DisconnectReason.MAINTENANCE -> DisconnectReasonUI.MAINTENANCE
            DisconnectReason.SESSION_EXPIRED -> DisconnectReasonUI.SESSION_EXPIRED
            DisconnectReason.UNKNOWN -> DisconnectReasonUI.UNKNOWN
        }

    /**
     * Four UI values map back by name. The else branch sends everything else to
     * DisconnectReason.UNKNOWN, including UNKNOWN itself and any UI value added later, so this
     * direction compiles without listing new values.
     */
    override fun mapToDomain(view: DisconnectReasonUI): DisconnectReason =
        when (view) {
            DisconnectReasonUI.NEW_SESSION -> DisconnectReason.NEW_SESSION
            DisconnectReasonUI.SUPPORT -> DisconnectReason.SUPPORT
            DisconnectReasonUI.MAINTENANCE -> DisconnectReason.MAINTENANCE
            DisconnectReasonUI.SESSION_EXPIRED -> DisconnectReason.SESSION_EXPIRED
            else -> DisconnectReason.UNKNOWN
        }
}
