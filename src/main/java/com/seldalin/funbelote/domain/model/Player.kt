/*
 * Player profile and status; displayName, avatarId and the defaulted isUser, avatarUrl and
 * isTeammate are mutable, while the other fields are fixed at construction.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.PlayerXp

open class Player(

    val id: Long,

    var displayName: String,

    val type: PlayerType,

    val creationDate: Long,

    var avatarId: String?,

    val playerXp: PlayerXp,

    val isConnected: Boolean,

    val isFriend: Boolean,

    val accountType: AccountType,

    val badConnection: Boolean,

    var isUser: Boolean = false,

    var avatarUrl: String? = null,

    var isTeammate: Boolean = false
)
