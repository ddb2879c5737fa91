/*
 * Creates an AvatarUploadViewModel whose only dependency, AccountUseCase, is looked up in the Koin
 * scope at construction time.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.presentation.ui.account.upload.AvatarUploadViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution happens when Koin invokes the lambda, not when the property is read.
 */
internal val AvatarUploadViewModelDefinition: Function2<Scope, DefinitionParameters, AvatarUploadViewModel>
  get() = { scope: Scope, parameters: DefinitionParameters ->
    AvatarUploadViewModel(
      scope.get(AccountUseCase::class),
    )
  }
