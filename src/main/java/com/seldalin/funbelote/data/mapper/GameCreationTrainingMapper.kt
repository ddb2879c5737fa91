/*
 * Turns a domain GameCreationTraining into a GameCreationTrainingDTO. It carries the bet and level
 * directly and converts mode and type through their own mappers.
 */
package com.seldalin.funbelote.data.mapper

class GameCreationTrainingMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameCreationTrainingDTO, com.seldalin.funbelote.domain.model.GameCreationTraining> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameCreationTrainingDTO): com.seldalin.funbelote.domain.model.GameCreationTraining {
        TODO("not implemented")
    }

    /**
     * Unlike GameCreationMapper, this DTO starts from the bet instead of a game id and has no ads
     * flag. The four arguments must stay in the DTO constructor's order.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameCreationTraining): com.seldalin.funbelote.data.model.GameCreationTrainingDTO =
        com.seldalin.funbelote.data.model.GameCreationTrainingDTO(
            data.bet,
            data.level,
            com.seldalin.funbelote.data.mapper.GameModeMapper().mapToDTO(data.gameMode),
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapToDTO(data.gameType)
        )
}
