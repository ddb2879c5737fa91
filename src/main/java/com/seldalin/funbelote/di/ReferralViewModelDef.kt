/*
 * Builds a ReferralViewModel for Koin from the account, friends and achievement use cases looked
 * up in the caller's scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.ui.friends.referral.ReferralViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReferralViewModelDef : Function2<Scope, DefinitionParameters, ReferralViewModel> {
    /**
     * Each invocation constructs a fresh view model; the three lookups run in argument order, and
     * the first missing definition throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ReferralViewModel(
            scope.get<AccountUseCase>(),
            scope.get<FriendsUseCase>(),
            scope.get<AchievementUseCase>()
        )
}
