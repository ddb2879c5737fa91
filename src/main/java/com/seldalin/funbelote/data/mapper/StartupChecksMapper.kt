/*
 * Builds the domain StartupChecks from the startup response, copying the maintenance value and
 * converting the android and androidBeta version checks.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.StartupChecksDTO
import com.seldalin.funbelote.domain.model.StartupChecks

class StartupChecksMapper : Mapper<StartupChecksDTO, StartupChecks> {
    override fun mapFromDTO(dto: StartupChecksDTO): StartupChecks = StartupChecks(
        maintenance = dto.maintenance,
        android = StartupCheckVersionMapper().mapFromDTO(dto.android),
        androidBeta = StartupCheckVersionMapper().mapFromDTO(dto.androidBeta)
    )

    override fun mapToDTO(data: StartupChecks): StartupChecksDTO {
        TODO("not implemented")
    }
}
