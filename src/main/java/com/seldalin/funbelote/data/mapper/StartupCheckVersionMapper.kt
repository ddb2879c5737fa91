/*
 * Wraps the current and required client versions from the startup check into ClientVersion values
 * for the domain StartupCheckVersion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.StartupCheckVersionDTO
import com.seldalin.funbelote.domain.model.ClientVersion
import com.seldalin.funbelote.domain.model.StartupCheckVersion

class StartupCheckVersionMapper : Mapper<StartupCheckVersionDTO, StartupCheckVersion> {
    override fun mapFromDTO(dto: StartupCheckVersionDTO): StartupCheckVersion = StartupCheckVersion(
        currentVersion = ClientVersion(dto.currentVersion),
        requiredVersion = ClientVersion(dto.requiredVersion)
    )

    override fun mapToDTO(data: StartupCheckVersion): StartupCheckVersionDTO {
        TODO("not implemented")
    }
}
