/*
 * Builds a FriendsFacebookViewModel with the friends use case resolved by type from the given Koin
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.presentation.ui.friends.facebook.FriendsFacebookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FriendsFacebookViewModelDefinition : (Scope, DefinitionParameters) -> FriendsFacebookViewModel {

    /**
     * Creates a new view model per call; FriendsUseCase must be resolvable from this scope or from
     * scopes linked to it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FriendsFacebookViewModel {
        return FriendsFacebookViewModel(
            scope.get<FriendsUseCase>()
        )
    }
}
