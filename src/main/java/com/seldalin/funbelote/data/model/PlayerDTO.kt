/*
 * Describes a player; friend defaults to false when constructed without it, and avatar is the only
 * nullable field.
 */
package com.seldalin.funbelote.data.model

data class PlayerDTO (
    val id: Long,
    val displayName: String,
    val type: PlayerTypeDTO,
    val creationDate: Long,
    val avatar: String?,
    val playerXp: PlayerXpDTO,
    val unlockedTrainingLevel: Int,
    val connected: Boolean,
    val friend: Boolean = false,
    val accountType: String,
    val badConnection: Boolean
)
