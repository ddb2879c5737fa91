/*
 * Bundles what a successful login returns; gameRecovery and moderation are nullable, so callers
 * must handle their absence.
 */
package com.seldalin.funbelote.domain.model

data class LoginResult(

    val token : String,

    val playerUser: User,

    val gameRecovery: GameRecovery?,

    val settings: Settings,

    val serverConfig: ServerConfig,

    val achievements: List<String>,

    val moderation: Notification?

)
