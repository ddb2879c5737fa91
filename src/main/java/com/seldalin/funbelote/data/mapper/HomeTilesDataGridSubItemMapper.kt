/*
 * Turns a grid home-tile DTO into its domain form. The end date is kept, and each nested sub item
 * is rebuilt field by field as a domain grid item.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeTilesDataGridSubItemDTO
import com.seldalin.funbelote.domain.model.home.HomeTilesDataGridItem
import com.seldalin.funbelote.domain.model.home.HomeTilesDataGridSubItem

class HomeTilesDataGridSubItemMapper: Mapper<HomeTilesDataGridSubItemDTO, HomeTilesDataGridSubItem> {

    override fun mapFromDTO(dto: HomeTilesDataGridSubItemDTO): HomeTilesDataGridSubItem {

        return HomeTilesDataGridSubItem(
            endDate = dto.endDate,
            subItems = dto.subItems.map {
                // All five fields are copied directly, so enable, title, image, selected and
                // subTitle keep their DTO values.
                HomeTilesDataGridItem(
                    enable = it.enable,
                    title = it.title,
                    image = it.image,
                    selected = it.selected,
                    subTitle = it.subTitle
                )
            },
        )
    }

    override fun mapToDTO(data: HomeTilesDataGridSubItem): HomeTilesDataGridSubItemDTO {
        TODO("not implemented")
    }
}
