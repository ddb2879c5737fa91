/*
 * Grid entry with a title, image, subtitle, and enabled and selected flags.
 */
package com.seldalin.funbelote.domain.model.home

data class HomeTilesDataGridItem(
    val enable:Boolean,
    val title: String,
    val image : String,
    val selected : Boolean,
    val subTitle : String
    ) {
    /**
     * Only enable is compared, so two enabled entries with different titles are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HomeTilesDataGridItem && other.enable == this.enable
    }

    override fun hashCode(): Int {
        return enable.hashCode()
    }

}
