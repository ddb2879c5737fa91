/*
 * Wraps a non-null list of PlayerDTO entries in one object.
 */
package com.seldalin.funbelote.data.model

data class PlayerListDTO (
    val players: List<PlayerDTO>
)
