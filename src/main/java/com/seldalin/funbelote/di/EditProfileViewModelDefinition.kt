/*
 * Creates the EditProfileViewModel for Koin from three use cases taken from the scope: account,
 * login and achievement. Each lookup must already have a definition, or resolution fails before
 * the view model is built.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.presentation.ui.account.edit.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileViewModelDefinition : (Scope, DefinitionParameters) -> EditProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditProfileViewModel {
        val auc = scope.get<AccountUseCase>()
        val luc = scope.get<LoginUseCase>()
        val achievementUseCase = scope.get<AchievementUseCase>()

        // The constructor arguments are positional, so the account, login and achievement order
        // here must follow the EditProfileViewModel constructor.
        return EditProfileViewModel(auc, luc, achievementUseCase)
    }
}
