/*
 * Maps a page of transfer items to a domain page by running the injected item mapper over each
 * item, keeping offset, total size and player position unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PagedResultDTO
import com.seldalin.funbelote.domain.model.PagedResult

class PagedResultMapper<T, D>(private val itemMapper: Mapper<T, D>): Mapper<PagedResultDTO<T>, PagedResult<D>> {
    override fun mapFromDTO(dto: PagedResultDTO<T>): PagedResult<D> {
        return PagedResult(
            items = dto.items.map { item -> itemMapper.mapFromDTO(item) },
            offset = dto.offset,
            totalSize = dto.totalSize,
            playerPosition = dto.playerPosition,
        )
    }

    override fun mapToDTO(data: PagedResult<D>): PagedResultDTO<T> {
        TODO("not implemented")
    }
}
