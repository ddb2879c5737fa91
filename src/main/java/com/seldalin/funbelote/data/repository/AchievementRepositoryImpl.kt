/*
 * Backs achievement data with two sources: remote calls through DataNetwork, converted to Result
 * by automaticMapper with an achievement or simple-response mapper, and local device state in
 * SharedPref. Active achievement names, played animation names and shown help-popup types each
 * live under their own SharedPref key, so the same string stored under one key does not count
 * under another.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.mapper.AchievementMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.model.AchievementStateDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.Achievement
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.AchievementRepository

class AchievementRepositoryImpl(
    private val network: DataNetwork,
    private val sharedPref: SharedPref
) : AchievementRepository {

    override suspend fun getAchievement(achievementId: String): Result<Achievement> {
        return network.getAchievement(achievementId).automaticMapper(AchievementMapper())
    }

    override suspend fun setAchievementState(achievementName: String): Result<Boolean> {
        // The achievement name is sent as the event field of the request body.
        val body = AchievementStateDTO(event = achievementName)
        return network.setAchievementState(body).automaticMapper(SimpleResponseMapper())
    }

    override suspend fun saveActiveAchievement(achievements: List<String>) {
        // An empty list removes the key instead of storing an empty array.
        if(achievements.isNotEmpty())
            sharedPref.setArray("ACTIVE_ACHIEVEMENT", achievements)
        else
            sharedPref.clear("ACTIVE_ACHIEVEMENT")
    }

    override suspend fun getActiveAchievement(): List<String> {
        // A missing key yields an empty list rather than null.
        return sharedPref.getArray("ACTIVE_ACHIEVEMENT")?.asIterable()?.toList() ?: listOf<String>()
    }

    override fun saveAnimationPlayed(animationName: String) {
        sharedPref.setArrayValue("ACHIEVEMENT_ANIMATION",  animationName)
    }

    override fun isAnimationPlayed(animationName: String): Boolean {
        val played = sharedPref.getArray("ACHIEVEMENT_ANIMATION")
        // With no stored array, every animation counts as not played.
        return  played?.contains(animationName) ?: false
    }

    override fun resetAnimationPlayed() {
        // Clears only the animation records; help-popup records stay.
        sharedPref.clear("ACHIEVEMENT_ANIMATION")
    }

    override fun isHelpPopupShown(achievementType: String): Boolean {
        val played = sharedPref.getArray("ACHIEVEMENT_HELP_POPUP")
        return  played?.contains(achievementType) ?: false
    }

    override fun setHelpPopupShown(achievementType: String) {
        sharedPref.setArrayValue("ACHIEVEMENT_HELP_POPUP",  achievementType)
    }
}
