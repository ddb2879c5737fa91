package com.seldalin.funbelote.data.model

/**
 * For example, an offset of 20 with 10 items covers positions 20 to 29 of totalSize.
 */
class PagedResultDTO<T>(
    val items: List<T>,
    /**
     * Number of first items skipped in totalSize. Zero indexed.
     */
    val offset: Int,
    val totalSize: Int,
    /**
     * Position of the player in the list, if the request is filtered on a player ID.
     */
    val playerPosition: Int?,
)
