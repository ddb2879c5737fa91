/*
 * Supplies a CardUseCaseImpl that takes nothing from the scope, so it can be built without any
 * other definition being registered.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.CardUseCase
import com.seldalin.funbelote.domain.usecase.CardUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CardUseCaseDefinition : Function2<Scope, DefinitionParameters, CardUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CardUseCase {
        return CardUseCaseImpl()
    }
}
