package com.seldalin.funbelote.presentation

import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import com.seldalin.funbelote.AppTestRunner
import stubs.server.SocialRoutes

/** Rules of the profile, friends, quest and achievement screens, through the app's own wiring. */
@RunWith(AppTestRunner::class)
class SocialRulesTest {
    private val achievements get() = KoinContextHandler.get().get<AchievementUseCase>()
    private val rawNames = R.raw::class.java.fields.map { it.name }

    @Before
    fun start() { startApp() }

    @After
    fun stop() = resetApp()

    @Test
    fun achievementAnimationIsChosenByScoreAndNotRepeatedBeforeAllWerePlayed() {
        val names = listOf("achievement_win_1", "achievement_win_2", "achievement_25_win_1")
        val firstTwo = (1..2).map { achievements.getAnimationToPlay(3, "WIN", names) }
        assertEquals(setOf("achievement_win_1", "achievement_win_2"), firstTwo.toSet())
        // every one of the type played: the history starts again
        assertTrue(achievements.getAnimationToPlay(24, "win", names) in firstTwo)
        assertEquals("achievement_25_win_1", achievements.getAnimationToPlay(25, "win", names))
        // a type with no animation of its own: none, and no endless search for one
        assertEquals("", achievements.getAnimationToPlay(3, "lose", names))
    }

    @Test
    fun everyAchievementTheServerSendsHasItsAnimationsBelowAndFrom25() {
        val type = SocialRoutes.ACHIEVEMENT
        assertEquals("achievement_$type", achievements.getAnimationToPlay(1, type, rawNames))
        assertEquals("achievement_25_$type", achievements.getAnimationToPlay(25, type, rawNames))
    }
}
