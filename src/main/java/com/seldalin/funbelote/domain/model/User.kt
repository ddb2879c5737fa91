/*
 * Extends Player with account data: email, role, coins, a mutable bonus list and an unlocked
 * training level. The base fields are passed through, with isFriend and badConnection fixed to
 * false and isUser to true.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.PlayerXp

class User(
    id: Long,
    displayName:String,
    type: PlayerType,
    creationDate: Long,
    avatar: String?,
    playerXp: PlayerXp,
    isConnected: Boolean,
    accountType: AccountType,
    val email: String,
    val role: UserRole,
    val coins:Int,
    val bonus: MutableList<UserBonus>,
    val unlockedTrainingLevel: Int
    ) : Player(id, displayName, type, creationDate, avatar, playerXp, isConnected, isFriend = false,
    accountType = accountType, badConnection = false, isUser = true)
