package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Achievement
import com.seldalin.funbelote.domain.model.Result

interface AchievementUseCase {
    suspend fun getAchievement(achievementId: String): Result<Achievement>
    suspend fun setAchievementState(achievementName: String): Result<Boolean>

    /**
     * Return an animation to play that is checked against already played animation
     */
    fun getAnimationToPlay(score: Int, achievementType: String, animationList : List<String>): String
    /**
     * The shown implementation records the popup as shown when it answers true. Each achievement
     * type therefore gets true at most once, and a second call returns false.
     */
    fun shouldShowHelpPopup(achievementType: String): Boolean
}
