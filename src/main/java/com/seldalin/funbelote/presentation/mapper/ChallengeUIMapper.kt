/*
 * Maps a whole challenge between two players to and from the UI. Both players go through
 * PlayerUIMapper and each detail in the list through ChallengeDetailUIMapper, while the win counts
 * are copied as they are.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.presentation.model.ChallengeUI

class ChallengeUIMapper : MapperUI<Challenge, ChallengeUI> {
    /**
     * The detail list keeps its order and size, and an empty list maps to an empty list. A fresh
     * detail mapper is made for each element.
     */
    override fun mapFromDomain(domain: Challenge): ChallengeUI {
        return ChallengeUI(
            sender = PlayerUIMapper().mapFromDomain(domain.sender),
            receiver = PlayerUIMapper().mapFromDomain(domain.receiver),
            nbWinSender = domain.nbWinSender,
            nbWinReceiver = domain.nbWinReceiver,
            challengeDetails = domain.challengeDetails.map { ChallengeDetailUIMapper().mapFromDomain(it) },
        )
    }

    override fun mapToDomain(view: ChallengeUI): Challenge {
        return Challenge(
            sender = PlayerUIMapper().mapToDomain(view.sender),
            receiver = PlayerUIMapper().mapToDomain(view.receiver),
            nbWinSender = view.nbWinSender,
            nbWinReceiver = view.nbWinReceiver,
            challengeDetails = view.challengeDetails.map { ChallengeDetailUIMapper().mapToDomain(it) },
        )
    }
}
