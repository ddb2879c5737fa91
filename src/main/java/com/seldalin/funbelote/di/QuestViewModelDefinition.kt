/*
 * Builds a QuestViewModel for Koin from QuestUseCase and AccountUseCase, both resolved by class
 * from the given scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.QuestUseCase
import com.seldalin.funbelote.presentation.ui.quest.QuestViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val QuestViewModelDefinition: Function2<Scope, DefinitionParameters, QuestViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
    QuestViewModel(
      scope.get(QuestUseCase::class),
      scope.get(AccountUseCase::class)
    )
  }
