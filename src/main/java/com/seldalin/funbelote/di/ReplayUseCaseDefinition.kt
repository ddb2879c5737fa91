/*
 * Builds the ReplayUseCase from the replay repository and the PlayerUseCase, both taken from the
 * Koin scope. The player use case must therefore be resolvable wherever replays are.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.ReplayRepository
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReplayUseCaseDefinition : (Scope, DefinitionParameters) -> ReplayUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReplayUseCase {
        val repository = scope.get<ReplayRepository>()
        val puc = scope.get<PlayerUseCase>()

        // The repository comes first and the player use case second, matching the order of the
        // ReplayUseCaseImpl constructor.
        return ReplayUseCaseImpl(repository, puc)
    }
}
