/*
 * Builds the EventTrackingUseCase from the event tracking repository and the account repository,
 * both taken from the Koin scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.EventTrackingRepository
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventTrackingUseCaseDefinition : (Scope, DefinitionParameters) -> EventTrackingUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventTrackingUseCase {
        val repository = scope.get<EventTrackingRepository>()
        val accountRepository = scope.get<AccountRepository>()

        // The tracking repository comes first and the account repository second, matching the
        // order of the EventTrackingUseCaseImpl constructor.
        return EventTrackingUseCaseImpl(repository, accountRepository)
    }
}
