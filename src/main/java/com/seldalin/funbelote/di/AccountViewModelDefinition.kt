/*
 * Creates AccountViewModel from the AccountUseCase and AchievementUseCase registered in the scope,
 * and resolving those may build their own dependencies first.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.presentation.ui.account.AccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : Function2<Scope, DefinitionParameters, AccountViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AccountViewModel {
        val auc: AccountUseCase = p1.get()
        val achievementUseCase: AchievementUseCase = p1.get()
        // Constructor arguments are positional: account use case first, achievements second.
        return AccountViewModel(auc, achievementUseCase)
    }
}
