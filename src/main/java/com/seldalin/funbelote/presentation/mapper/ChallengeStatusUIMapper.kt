/*
 * Translates challenge states one-to-one between the domain status type and its UI counterpart. In
 * both directions, each constant maps to the constant of the same name.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ChallengeStatus
import com.seldalin.funbelote.presentation.model.ChallengeStatusUI

class ChallengeStatusUIMapper : MapperUI<ChallengeStatus, ChallengeStatusUI> {
    /**
     * The when has no else branch, so it must name every ChallengeStatus value; adding a status
     * stops this from compiling until a case is added.
     */
    override fun mapFromDomain(domain: ChallengeStatus): ChallengeStatusUI {
        return when (domain) {
            ChallengeStatus.IN_PROGRESS -> ChallengeStatusUI.IN_PROGRESS
            ChallengeStatus.INVITATION_SEND -> ChallengeStatusUI.INVITATION_SEND
            ChallengeStatus.FINISHED -> ChallengeStatusUI.FINISHED
            ChallengeStatus.SURRENDER -> ChallengeStatusUI.SURRENDER
            ChallengeStatus.NONE -> ChallengeStatusUI.NONE
            ChallengeStatus.EXPIRED -> ChallengeStatusUI.EXPIRED
            ChallengeStatus.CANCEL -> ChallengeStatusUI.CANCEL
        }
    }

    /**
     * This is the exact inverse of mapFromDomain, so a status survives a round trip unchanged; for
     * example, EXPIRED maps to the UI EXPIRED and back.
     */
    override fun mapToDomain(view: ChallengeStatusUI): ChallengeStatus {
        return when (view) {
            ChallengeStatusUI.IN_PROGRESS -> ChallengeStatus.IN_PROGRESS
            ChallengeStatusUI.INVITATION_SEND -> ChallengeStatus.INVITATION_SEND
            ChallengeStatusUI.FINISHED -> ChallengeStatus.FINISHED
            ChallengeStatusUI.SURRENDER -> ChallengeStatus.SURRENDER
            ChallengeStatusUI.NONE -> ChallengeStatus.NONE
            ChallengeStatusUI.EXPIRED -> ChallengeStatus.EXPIRED
            ChallengeStatusUI.CANCEL -> ChallengeStatus.CANCEL
        }
    }
}
