/*
 * Login outcome: the user, settings, optional game to recover and optional moderation notice.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.domain.model.Settings

data class LoginResultUI(
    val playerUser: UserUI,
    val gameRecovery: GameRecoveryUI?,
    val settings: Settings,
    val moderation: NotificationUI?
)
