/*
 * One page of items starting at offset within totalSize entries; playerPosition is nullable, and
 * shouldResetScroll is mutable.
 */
package com.seldalin.funbelote.domain.model

class PagedResult<T>(

    val items: List<T>,

    val offset: Int,

    val totalSize: Int,

    val playerPosition: Int?,

    var shouldResetScroll: Boolean = false
)
