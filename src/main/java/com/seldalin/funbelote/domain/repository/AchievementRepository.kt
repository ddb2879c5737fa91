/*
 * Manages achievements. Help popup and animation flags are plain synchronous calls keyed by
 * String. Fetching achievements, changing their state and handling the active list are suspend
 * calls.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.Achievement
import com.seldalin.funbelote.domain.model.Result

interface AchievementRepository {

    suspend fun getAchievement(achievementId: String): Result<Achievement>
    suspend fun setAchievementState(achievementName: String): Result<Boolean>
    fun isHelpPopupShown(achievementType: String): Boolean
    fun setHelpPopupShown(achievementType: String)
    fun saveAnimationPlayed(animationName: String)
    fun isAnimationPlayed(animationName: String): Boolean
    fun resetAnimationPlayed()

    /**
     * Active achievements are saved and read back as a whole list of String identifiers.
     */
    suspend fun saveActiveAchievement(achievements: List<String>)
    suspend fun getActiveAchievement(): List<String>

}
