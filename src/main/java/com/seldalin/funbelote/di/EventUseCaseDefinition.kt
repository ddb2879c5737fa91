/*
 * Creates EventUseCaseImpl from the event repository, the player use case and the account use case
 * found in the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.EventRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCaseImpl
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventUseCaseDefinition : Function2<Scope, DefinitionParameters, EventUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EventUseCase {
        val er: EventRepository = p1.get()
        val puc: PlayerUseCase = p1.get()
        // AccountUseCaseDefinition also asks for PlayerUseCase, so this lookup can reach
        // PlayerUseCase a second time through that chain.
        val auc: AccountUseCase = p1.get()
        return EventUseCaseImpl(er, puc, auc)
    }
}
