/*
 * Wraps AchievementRepository to fetch achievements, record an achievement state, pick achievement
 * animations without repeats and show each help popup once. getAnimationToPlay and
 * shouldShowHelpPopup read a repository flag and then write it, so calling either one is what
 * marks an animation as played or a popup as shown.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Achievement
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.AchievementRepository
import timber.log.Timber
import java.util.Locale

class AchievementUseCaseImpl(
    private val achievementRepository: AchievementRepository
) : AchievementUseCase {
    override suspend fun getAchievement(achievementId: String): Result<Achievement> {
        return achievementRepository.getAchievement(achievementId)
    }

    /**
     * Always reports success. The state is forwarded to the repository only while it has at least
     * one active achievement.
     */
    override suspend fun setAchievementState(achievementName: String): Result<Boolean> {
        if (achievementRepository.getActiveAchievement().isNotEmpty()){
            achievementRepository.setAchievementState(achievementName)
        }
        return Result.Success(true)
    }

    override fun getAnimationToPlay(score: Int, achievementType: String, animationList: List<String>): String {

        // Below a score of 25 the prefix is achievement_ plus the lowercased type. From 25 up it
        // is achievement_25_ plus the type, so a score of 30 with type Belote matches names
        // starting achievement_25_belote.
        val matchingAnimations = animationList.filter {
            // from a score of 25, the second set of animations is used
            if (score < 25) it.startsWith("achievement_${achievementType.lowercase(Locale.getDefault())}")
            else it.startsWith("achievement_25_${achievementType.lowercase(Locale.getDefault())}")
        }
        // Shuffling picks a random unplayed match instead of always taking the first one in list
        // order.
        val animationYouWantToPlay = matchingAnimations.shuffled().firstOrNull {
            !achievementRepository.isAnimationPlayed(it)
        }

        if (animationYouWantToPlay == null){
            // No name matches the prefix at all, so an empty string is returned instead of
            // resetting.
            if (matchingAnimations.isEmpty()) {
                Timber.d("[ACHIEVEMENT] No animation for $achievementType")
                return ""
            }
            // out of animation
            Timber.d("[ACHIEVEMENT] All animation played --- reset")
            // Every match has already been played, so the played record is cleared and the whole
            // selection runs again.
            achievementRepository.resetAnimationPlayed()
            return getAnimationToPlay(score, achievementType, animationList)
        }else{
            // OK there is a new animation to do
            Timber.d("[ACHIEVEMENT] Animation found -> $animationYouWantToPlay")
            achievementRepository.saveAnimationPlayed(animationYouWantToPlay)
            return animationYouWantToPlay
        }
    }

    /**
     * Returns true only on the first call for a given type, because the call itself stores the
     * popup as shown.
     */
    override fun shouldShowHelpPopup(achievementType: String): Boolean {
        val shouldShow = !achievementRepository.isHelpPopupShown(achievementType)
        if (shouldShow) {
            achievementRepository.setHelpPopupShown(achievementType)
        }
        return shouldShow
    }
}
