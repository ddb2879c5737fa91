/*
 * Immutable value holding game and deal ids, a type string, and two strings that may be null.
 */
package com.seldalin.funbelote.data.model

data class SendEmoteDTO(
    val gameId: Long,
    val dealId: Long,
    val type: String,
    val emote: String?,
    val key: String?
)
