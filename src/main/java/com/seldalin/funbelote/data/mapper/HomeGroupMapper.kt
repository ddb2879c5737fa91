/*
 * Converts a home screen group DTO into the domain HomeGroup, copying plain fields and handing the
 * type string, each item and the optional help notification to their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeGroupDTO
import com.seldalin.funbelote.domain.model.home.HomeGroup

class HomeGroupMapper : Mapper<HomeGroupDTO, HomeGroup> {

    /**
     * help stays null when the DTO has none; NotificationMapper runs only on a present value.
     */
    override fun mapFromDTO(dto: HomeGroupDTO) = HomeGroup(
        id = dto.id,
        title = dto.title,
        defaultPosition = dto.defaultPosition,
        type = HomeGroupTypeMapper().mapFromDTO(dto.type),
        icon = dto.icon,
        items = dto.items.map { HomeItemMapper().mapFromDTO(it) },
        help = dto.help?.let { NotificationMapper().mapFromDTO(it) }
    )

    override fun mapToDTO(data: HomeGroup): HomeGroupDTO {
        TODO("not implemented")
    }
}
