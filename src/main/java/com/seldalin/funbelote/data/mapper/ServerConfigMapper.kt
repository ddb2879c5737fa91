/*
 * Reads the server configuration response into the domain ServerConfig by copying its timestamp
 * and lancelotVersion fields unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.login.ServerConfigResponseDTO
import com.seldalin.funbelote.domain.model.ServerConfig

class ServerConfigMapper : Mapper<ServerConfigResponseDTO, ServerConfig> {
    override fun mapFromDTO(dto: ServerConfigResponseDTO): ServerConfig = ServerConfig (
        timestamp = dto.timestamp,
        lancelotVersion = dto.lancelotVersion
    )
    override fun mapToDTO(data: ServerConfig): ServerConfigResponseDTO {
        TODO("not implemented")
    }
}
