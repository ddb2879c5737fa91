package com.seldalin.funbelote.data.mapper

/**
 * E is the transport type and D the domain type.
 */
interface Mapper<E, D> {

    /**
     * Map a [E] to a [D] type.
     */
    fun mapFromDTO(dto: E): D

    /**
     * Map a [D] to a [E] type.
     */
    fun mapToDTO(data: D): E
}
