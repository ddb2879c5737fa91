/*
 * Holds two free-form strings, type and mode, with no fixed set of allowed values.
 */
package com.seldalin.funbelote.data.model

data class TournamentSubscribeDTO(
    val type: String,
    val mode: String,
)
