/*
 * Builds an AchievementUseCase for Koin by taking the AchievementRepository from the given scope
 * and wrapping it in AchievementUseCaseImpl. The object is itself a function value, so a module
 * can register it directly as a definition.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.AchievementRepository
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AchievementUseCaseDefinition : (Scope, DefinitionParameters) -> AchievementUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AchievementUseCase {
        // Koin throws here if no AchievementRepository definition is reachable from this scope.
        val repository = scope.get<AchievementRepository>()

        return AchievementUseCaseImpl(repository)
    }
}
