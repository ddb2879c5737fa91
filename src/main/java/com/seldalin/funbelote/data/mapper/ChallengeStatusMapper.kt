/*
 * Translates challenge status strings into ChallengeStatus values by exact string match.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.ChallengeStatus
import timber.log.Timber

class ChallengeStatusMapper : Mapper<String, ChallengeStatus> {
    override fun mapFromDTO(dto: String): ChallengeStatus {
        // Matching is case-sensitive, so "Finished" would not match "finished" and would fall into
        // the else branch.
        return when (dto) {
            "invitation_sent" -> ChallengeStatus.INVITATION_SEND
            "cancel" -> ChallengeStatus.CANCEL
            "expired" -> ChallengeStatus.EXPIRED
            "in_progress" -> ChallengeStatus.IN_PROGRESS
            "finished" -> ChallengeStatus.FINISHED
            "surrender" -> ChallengeStatus.SURRENDER
            else -> {
                // An unknown status is logged as an error and reported as FINISHED instead of
                // throwing, so mapping carries on.
                Timber.e("Impossible to map challenge status $dto")
                ChallengeStatus.FINISHED
            }
        }
    }

    override fun mapToDTO(data: ChallengeStatus): String {
        TODO("not implemented")
    }
}
