/*
 * Assembles the full domain TournamentInfo from its transfer object. Dates, events, bet, best
 * reward, label, icon and deal count are copied as they come. The game mode, each reward, the
 * player's tournament state and the group are handed to their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentInfoDTO
import com.seldalin.funbelote.domain.model.TournamentInfo

class TournamentInfoMapper: Mapper<TournamentInfoDTO, TournamentInfo> {
    override fun mapFromDTO(dto: TournamentInfoDTO): TournamentInfo {
        // The DTO's mode, type and group fill gameMode, tournamentType and tournamentGroup. A null
        // tournamentPlayer or group stays null.
        return TournamentInfo(
            id = dto.id,
            startDate = dto.startDate,
            endDate = dto.endDate,
            subscriptionDate = dto.subscriptionDate,
            nextDate = dto.nextDate,
            startEvent = dto.startEvent,
            endEvent = dto.endEvent,
            gameMode = GameModeMapper().mapFromDTO(dto.mode),
            tournamentType = dto.type,
            bet = dto.bet,
            bestReward = dto.bestReward,
            label = dto.label,
            icon = dto.icon,
            nbDealsToPlay = dto.nbDealsToPlay,
            rewards = dto.rewards.map {
                // A new mapper is created for each element; the rewards keep the DTO's order, and
                // an empty list stays empty.
                TournamentRewardMapper().mapFromDTO(it)
            },
            tournamentPlayer = if (dto.tournamentPlayer == null) null else TournamentMapper().mapFromDTO(dto.tournamentPlayer),
            tournamentGroup = if (dto.group == null) null else TournamentGroupMapper().mapFromDTO(dto.group)
        )
    }

    override fun mapToDTO(data: TournamentInfo): TournamentInfoDTO {
        TODO("not implemented")
    }
}
