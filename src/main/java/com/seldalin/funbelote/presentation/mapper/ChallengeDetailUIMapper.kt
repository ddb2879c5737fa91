/*
 * Copies one challenge game's details between the domain and UI models field by field. Scalar
 * fields pass straight through, while status, mode and each side's game status go through their
 * own mappers, each created fresh per call.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI

/**
 * Holds no state, so ChallengeUIMapper can create a new instance for each detail it maps.
 */
class ChallengeDetailUIMapper : MapperUI<ChallengeDetail, ChallengeDetailUI> {
    /**
     * Dates, bet, gain, winner, scores and the game references are copied unchanged, so the UI
     * gets whatever types the domain uses for them.
     */
    override fun mapFromDomain(domain: ChallengeDetail): ChallengeDetailUI {
        return ChallengeDetailUI(
            id = domain.id,
            creationDate = domain.creationDate,
            endDate = domain.endDate,
            status = ChallengeStatusUIMapper().mapFromDomain(domain.status),
            mode = GameModeUIMapper().mapFromDomain(domain.mode),
            bet = domain.bet,
            gain = domain.gain,
            winner = domain.winner,
            gamePlayer = domain.gamePlayer,
            gameOpponent = domain.gameOpponent,
            scorePlayer = domain.scorePlayer,
            scoreOpponent = domain.scoreOpponent,
            isUserWinner = domain.isUserWinner,
            gameStatusPlayer = GameStatusUIMapper().mapFromDomain(domain.gameStatusPlayer),
            gameStatusOpponent = GameStatusUIMapper().mapFromDomain(domain.gameStatusOpponent),
            nbDealsToPlay = domain.nbDealsToPlay,
        )
    }

    /**
     * isUserWinner is not passed to ChallengeDetail here, so any value the view holds for it is
     * dropped on the way back to the domain.
     */
    override fun mapToDomain(view: ChallengeDetailUI): ChallengeDetail {
        return ChallengeDetail(
            id = view.id,
            creationDate = view.creationDate,
            endDate = view.endDate,
            status = ChallengeStatusUIMapper().mapToDomain(view.status),
            mode = GameModeUIMapper().mapToDomain(view.mode),
            bet = view.bet,
            gain = view.gain,
            winner = view.winner,
            gamePlayer = view.gamePlayer,
            gameOpponent = view.gameOpponent,
            scorePlayer = view.scorePlayer,
            scoreOpponent = view.scoreOpponent,
            gameStatusPlayer = GameStatusUIMapper().mapToDomain(view.gameStatusPlayer),
            gameStatusOpponent = GameStatusUIMapper().mapToDomain(view.gameStatusOpponent),
            nbDealsToPlay = view.nbDealsToPlay,
        )
    }
}
