/*
 * Produces a SubMenuViewModel for Koin and supplies the AccountUseCase and UserPrefUseCase found
 * in the resolving scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.ui.submenu.SubMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val SubMenuViewModelDefinition: Function2<Scope, DefinitionParameters, SubMenuViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
  SubMenuViewModel(
    scope.get(AccountUseCase::class),
    scope.get(UserPrefUseCase::class)
  )
}
