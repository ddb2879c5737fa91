/*
 * Describes one home-screen tile for display: its look, content, action and the game mode it
 * belongs to. isValidToggle filters tiles against the current mode, while equals and hashCode
 * decide identity from id, size, text, state, toggle and grid sub-item content.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.home.HomeItemStyle
import com.seldalin.funbelote.domain.model.home.HomeItemToggle
import com.seldalin.funbelote.domain.model.home.HomeTilesData
import com.seldalin.funbelote.domain.model.home.HomeTilesDataGridSubItem

data class HomeItemUI(
    val id: String,
    val style: HomeItemStyle,
    val size: Int,
    val lottie: String?,
    val iconUrl: String?,
    val backgroundImage: String?,
    val badge: String?,
    val title: String?,
    val actionOpener: ActionOpenerUI,
    val enable: Boolean,
    val colors: List<String>,
    val toggle: HomeItemToggle,
    val data: HomeTilesData?
) {
    /**
     * True for ALL tiles; any other toggle must equal the one the given mode maps to.
     */
    fun isValidToggle(gameMode: GameMode): Boolean {
        return when (toggle) {
            HomeItemToggle.ALL -> true
            else -> toggle == gameMode.toHomeItemToggle()
        }
    }

    // Only items holding grid sub-items with the same content are considered equal
    override fun equals(other: Any?): Boolean {
        if (other !is HomeItemUI) {
            return false
        }
        // Style, icon, background, colors and action are ignored; the is-checks also smart-cast
        // data so both subItems lists can be compared.
        return this.id == other.id &&
                this.size == other.size &&
                this.lottie == other.lottie &&
                this.badge == other.badge &&
                this.title == other.title &&
                this.enable == other.enable &&
                this.toggle == other.toggle &&
                this.data == other.data &&
                this.data is HomeTilesDataGridSubItem &&
                other.data is HomeTilesDataGridSubItem &&
                this.data.subItems == other.data.subItems
    }

    /**
     * Hashes only id, size, lottie, badge, title, enable and toggle, a subset of what equals
     * checks, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + size
        result = 31 * result + (lottie?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + enable.hashCode()
        result = 31 * result + toggle.hashCode()
        return result
    }
}
