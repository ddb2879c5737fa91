/*
 * Converts a domain tournament description into its display model, turning each raw date value
 * into a java.util.Date and sending the nested game mode, rewards, player entry and group to their
 * own mappers. Each nested mapper is created fresh on every call, so no state is shared between
 * conversions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentInfo
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.util.Date

class TournamentInfoUIMapper : MapperUI<TournamentInfo, TournamentInfoUI> {
    /**
     * A missing player entry or group stays null instead of being mapped, and an empty reward list
     * produces an empty list.
     */
    override fun mapFromDomain(domain: TournamentInfo): TournamentInfoUI {
        return TournamentInfoUI(
            id = domain.id,
            startDate = Date(domain.startDate),
            endDate = Date(domain.endDate),
            subscriptionDate = Date(domain.subscriptionDate),
            nextDate = Date(domain.nextDate),
            startEvent = Date(domain.startEvent),
            nextTournamentDate = Date(domain.nextDate),
            gameMode = GameModeUIMapper().mapFromDomain(domain.gameMode),
            tournamentType = domain.tournamentType,
            bet = domain.bet,
            bestReward = domain.bestReward,
            label = domain.label,
            icon = domain.icon,
            nbDealsToPlay = domain.nbDealsToPlay,
            rewards = domain.rewards.map { TournamentRewardUIMapper().mapFromDomain(it) },
            tournamentPlayer = domain.tournamentPlayer?.let { TournamentUIMapper().mapFromDomain(it) },
            tournamentGroup = domain.tournamentGroup?.let { TournamentGroupUIMapper().mapFromDomain(it) }
        )
    }

    override fun mapToDomain(view: TournamentInfoUI): TournamentInfo {
        TODO("not implemented")
    }
}
