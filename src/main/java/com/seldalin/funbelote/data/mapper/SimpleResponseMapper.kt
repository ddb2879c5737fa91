/*
 * Reduces a simple server response to its success flag, so callers receive only a Boolean.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.SimpleResponseDTO

class SimpleResponseMapper: Mapper<SimpleResponseDTO, Boolean> {
    override fun mapFromDTO(dto: SimpleResponseDTO): Boolean = dto.success

    override fun mapToDTO(data: Boolean): SimpleResponseDTO  {
        TODO("not implemented")
    }
}
