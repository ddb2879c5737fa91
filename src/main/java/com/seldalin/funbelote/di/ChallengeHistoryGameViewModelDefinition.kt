/*
 * Builds a ChallengeHistoryGameViewModel by resolving five use cases from the Koin scope:
 * challenge, game, replay, event and achievement.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.ui.challenge.history.game.ChallengeHistoryGameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless object that implements the (Scope, DefinitionParameters) function type, so it can
 * serve as a Koin definition function.
 */
internal object ChallengeHistoryGameViewModelDefinition : (Scope, DefinitionParameters) -> ChallengeHistoryGameViewModel {

    /**
     * Each get resolves its type from the scope and fails if Koin has no definition for it; the
     * arguments follow the constructor's order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChallengeHistoryGameViewModel {
        return ChallengeHistoryGameViewModel(
            scope.get<ChallengeUseCase>(),
            scope.get<GameUseCase>(),
            scope.get<ReplayUseCase>(),
            scope.get<EventUseCase>(),
            scope.get<AchievementUseCase>()
        )
    }
}
