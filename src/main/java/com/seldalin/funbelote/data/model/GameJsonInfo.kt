/*
 * Bundles the player, device, network and game identifiers, and renders them as a
 * newline-separated text report.
 */
package com.seldalin.funbelote.data.model

import com.seldalin.funbelote.domain.model.User
import java.util.Date

data class GameJsonInfo(
    val player: User,
    val deviceInfo: String,
    val networkMode: String,
    val lancelotVersion: String,
    val gameId: Long,
    val dealId: Long,
    val game: String
) {
    fun buildReport(): String {
        // The date is taken when the report is built, not when this object was created.
        return "Date: ${Date()}\nPlayer: ${this.player.displayName}\nNetwork mode: ${this.networkMode}\nDevice infos: ${this.deviceInfo}\n" +
                "\ngameId: $gameId\ndealId: $dealId\ngame: $game"
    }
}
