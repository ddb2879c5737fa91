/*
 * Builds the TournamentUseCase from the tournament repository, the PlayerUseCase, the account
 * repository and the EventTrackingUseCase. Two of these dependencies are use cases, so their own
 * definitions, and what they depend on, must all resolve first.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.TournamentRepository
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCase
import com.seldalin.funbelote.domain.usecase.TournamentUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TournamentUseCaseDefinition : (Scope, DefinitionParameters) -> TournamentUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TournamentUseCase {
        val repository = scope.get<TournamentRepository>()
        val puc = scope.get<PlayerUseCase>()
        val accountRepository = scope.get<AccountRepository>()
        // EventTrackingUseCase in turn pulls in its own repositories, so this one lookup builds a
        // further part of the graph.
        val etuc = scope.get<EventTrackingUseCase>()

        // The argument order must follow the TournamentUseCaseImpl constructor: repository, player
        // use case, account repository, then event tracking.
        return TournamentUseCaseImpl(repository, puc, accountRepository, etuc)
    }
}
