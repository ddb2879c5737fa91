/*
 * Converts the domain reason for a player being kicked into its presentation counterpart. Each of
 * the 13 domain constants maps to the UI constant of the same name, and the conversion keeps no
 * state between calls.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.PlayerKickedReason
import com.seldalin.funbelote.presentation.model.PlayerKickedReasonUI

class PlayerKickedReasonUIMapper : MapperUI<PlayerKickedReason, PlayerKickedReasonUI> {

    /**
     * The when has no else branch, so a reason added to PlayerKickedReason fails compilation here
     * until it is mapped. NO_REASON is an ordinary constant and passes through like the rest. For
     * example, MAINTENANCE returns PlayerKickedReasonUI.MAINTENANCE.
     */
    override fun mapFromDomain(domain: PlayerKickedReason): PlayerKickedReasonUI =
        when (domain) {
            PlayerKickedReason.DISCONNECTED -> PlayerKickedReasonUI.DISCONNECTED
            PlayerKickedReason.LEFT -> PlayerKickedReasonUI.LEFT
            PlayerKickedReason.TIMER_EXPIRATION -> PlayerKickedReasonUI.TIMER_EXPIRATION
            PlayerKickedReason.NO_REASON -> PlayerKickedReasonUI.NO_REASON
            PlayerKickedReason.CHALLENGE_SURRENDER -> PlayerKickedReasonUI.CHALLENGE_SURRENDER
            PlayerKickedReason.CHALLENGE_DECLINED -> PlayerKickedReasonUI.CHALLENGE_DECLINED
            PlayerKickedReason.CHALLENGE_CANCELLED -> PlayerKickedReasonUI.CHALLENGE_CANCELLED
            PlayerKickedReason.CHALLENGE_CLOSE -> PlayerKickedReasonUI.CHALLENGE_CLOSE
            PlayerKickedReason.CHALLENGE_NOT_ACCEPTED -> PlayerKickedReasonUI.CHALLENGE_NOT_ACCEPTED
            PlayerKickedReason.INSUFFICIENT_CREDIT -> PlayerKickedReasonUI.INSUFFICIENT_CREDIT
            PlayerKickedReason.TOURNAMENT_CLOSE -> PlayerKickedReasonUI.TOURNAMENT_CLOSE
            PlayerKickedReason.MATCHMAKING_EXPIRATION -> PlayerKickedReasonUI.MATCHMAKING_EXPIRATION
            PlayerKickedReason.MAINTENANCE -> PlayerKickedReasonUI.MAINTENANCE
        }

    override fun mapToDomain(view: PlayerKickedReasonUI): PlayerKickedReason {
        TODO("not implemented")
    }
}
