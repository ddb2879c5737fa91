/*
 * Converts a login-time GameRecoveryDTO into the domain GameRecovery. Game id, gain, bet and level
 * are copied, and type and mode are converted through their mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.GameRecovery

class GameRecoveryMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.login.GameRecoveryDTO, com.seldalin.funbelote.domain.model.GameRecovery> {

    /**
     * The constructor order is id, gain, bet, type, mode, level. An unknown mode string falls back
     * to BELOTE inside GameModeMapper.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.login.GameRecoveryDTO): com.seldalin.funbelote.domain.model.GameRecovery =
        GameRecovery(
            dto.gameId,
            dto.gain,
            dto.bet,
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapFromDTO(dto.type),
            com.seldalin.funbelote.data.mapper.GameModeMapper().mapFromDTO(dto.mode),
            dto.level
        )

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameRecovery): com.seldalin.funbelote.data.model.login.GameRecoveryDTO {
        TODO("not implemented")
    }
}
