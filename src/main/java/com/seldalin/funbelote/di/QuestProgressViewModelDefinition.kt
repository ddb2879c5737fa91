/*
 * Creates a QuestProgressViewModel for Koin with no injected dependencies, so nothing is resolved
 * from the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.presentation.ui.quest.QuestProgressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val QuestProgressViewModelDefinition: Function2<Scope, DefinitionParameters, QuestProgressViewModel>
    get() = { scope: Scope, parameters: DefinitionParameters ->
      QuestProgressViewModel(
      )
    }
