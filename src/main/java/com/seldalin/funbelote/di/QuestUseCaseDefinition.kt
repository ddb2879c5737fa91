/*
 * Builds a QuestUseCase by taking the QuestRepository from the Koin scope and wrapping it in
 * QuestUseCaseImpl.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.QuestRepository
import com.seldalin.funbelote.domain.usecase.QuestUseCase
import com.seldalin.funbelote.domain.usecase.QuestUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestUseCaseDefinition : (Scope, DefinitionParameters) -> QuestUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestUseCase {
        val repository = scope.get<QuestRepository>()

        return QuestUseCaseImpl(repository)
    }
}
