/*
 * Builds the LadderUseCase from the ladder repository, the account repository and the
 * PlayerUseCase. This means the player use case must be resolvable before any ladder use case can
 * be made.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.LadderRepository
import com.seldalin.funbelote.domain.usecase.LadderUseCase
import com.seldalin.funbelote.domain.usecase.LadderUseCaseImpl
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LadderUseCaseDefinition : (Scope, DefinitionParameters) -> LadderUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LadderUseCase {
        val repository = scope.get<LadderRepository>()
        val accountRepository = scope.get<AccountRepository>()
        // This use case depends on another use case, so PlayerUseCase needs its own definition in
        // a reachable module.
        val puc = scope.get<PlayerUseCase>()

        return LadderUseCaseImpl(repository, accountRepository, puc)
    }
}
