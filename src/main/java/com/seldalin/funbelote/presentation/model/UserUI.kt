/*
 * Groups a user's player data, role, email, coins and bonuses for the UI.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.domain.model.BonusType
import com.seldalin.funbelote.domain.model.UserBonus

class UserUI(
    val player: PlayerUI,
    val role: UserRoleUI,
    val email: String,
    val coins: Int,
    val bonus: List<UserBonus>,
) {
    /**
     * singleOrNull returns null both when no DAILY bonus exists and when more than one does.
     */
    val dailyBonus: UserBonus?
        get() = bonus.singleOrNull { it.type == BonusType.DAILY }

    val welcomeBonus: UserBonus?
        get() = bonus.singleOrNull { it.type == BonusType.WELCOME }
}
