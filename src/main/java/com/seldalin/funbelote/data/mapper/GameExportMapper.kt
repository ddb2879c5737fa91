/*
 * Wraps the exported game JSON string from the DTO in the presentation-layer GameExport.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.presentation.model.GameExport

class GameExportMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameExportDTO, com.seldalin.funbelote.presentation.model.GameExport> {

    /**
     * The string is passed as is, with no parsing or validation at this step.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameExportDTO): com.seldalin.funbelote.presentation.model.GameExport = GameExport(dto.gameJson)

    override fun mapToDTO(data: com.seldalin.funbelote.presentation.model.GameExport): com.seldalin.funbelote.data.model.GameExportDTO {
        TODO("not implemented")
    }
}
