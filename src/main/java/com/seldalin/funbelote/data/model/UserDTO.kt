/*
 * Full user profile with XP, role, coins, bonuses and unlocked training level; avatar is the only
 * nullable field, so every other field must be present.
 */
package com.seldalin.funbelote.data.model

data class UserDTO(
    val id: Long,
    val type: String,
    val displayName: String,
    val playerXp: PlayerXpDTO,
    val avatar: String?,
    val email: String,
    val role: UserRoleDTO,
    val creationDate: Long,
    val displayGuestPopup: Boolean,
    val coins: Int,
    val bonus: List<UserBonusDTO>,
    val unlockedTrainingLevel: Int
)
