/*
 * One home tile with its style, media, action, toggle and optional extra data.
 */
package com.seldalin.funbelote.domain.model.home

import com.seldalin.funbelote.domain.model.ActionOpener

data class HomeItem(
    val id: String,
    val style: HomeItemStyle,
    val size: Int,
    val lottie: String?,
    val iconUrl: String?,
    val backgroundImage: String?,
    val badge: String?,
    val title: String?,
    val actionOpener: ActionOpener,
    val enable: Boolean,
    val colors: List<String>,
    val toggle: HomeItemToggle,
    val data: HomeTilesData?
){
    /**
     * Equal when id, size, lottie, badge and enable match, so two items that differ only in title
     * or colors are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is HomeItem && other.id == this.id
                && other.size == this.size
                && other.lottie == this.lottie
                && other.badge == this.badge
                && other.enable == this.enable)
    }

    override fun hashCode(): Int {
        // Combines the same five fields with the 31 multiplier, counting null strings as 0, so
        // equal items hash alike.
        var result = id.hashCode()
        result = 31 * result + size
        result = 31 * result + (lottie?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + enable.hashCode()
        return result
    }

}
