/*
 * Translates the data-layer GameStatusDTO enum into the domain GameStatus enum, one constant to
 * the constant of the same name.
 */
package com.seldalin.funbelote.data.mapper

class GameStatusMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameStatusDTO, com.seldalin.funbelote.domain.model.GameStatus> {

    /**
     * This is an exhaustive when over the DTO enum with no fallback branch. A new DTO status will
     * not compile until it is mapped here, and no input can produce a default status.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameStatusDTO): com.seldalin.funbelote.domain.model.GameStatus =
        when (dto) {
            com.seldalin.funbelote.data.model.GameStatusDTO.NOT_PLAYED -> com.seldalin.funbelote.domain.model.GameStatus.NOT_PLAYED
            com.seldalin.funbelote.data.model.GameStatusDTO.STARTED -> com.seldalin.funbelote.domain.model.GameStatus.STARTED
            com.seldalin.funbelote.data.model.GameStatusDTO.FINISHED -> com.seldalin.funbelote.domain.model.GameStatus.FINISHED
            com.seldalin.funbelote.data.model.GameStatusDTO.IN_PROGRESS -> com.seldalin.funbelote.domain.model.GameStatus.IN_PROGRESS
        }


    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameStatus): com.seldalin.funbelote.data.model.GameStatusDTO {
        TODO("not implemented")
    }
}
