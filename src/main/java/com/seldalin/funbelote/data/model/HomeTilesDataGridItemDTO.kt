/*
 * One grid entry with enabled and selected flags, title, subtitle and image string; it does not
 * extend HomeTilesDataDTO.
 */
package com.seldalin.funbelote.data.model

data class HomeTilesDataGridItemDTO (
    val enable: Boolean,
    val title: String,
    val image: String,
    val selected: Boolean,
    val subTitle: String
)
