/*
 * Wires FriendsUseCaseImpl to the friends repository and the player use case taken from the Koin
 * scope, with no other dependencies.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.FriendsRepository
import com.seldalin.funbelote.domain.usecase.FriendsUseCase
import com.seldalin.funbelote.domain.usecase.FriendsUseCaseImpl
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FriendsUseCaseDefinition : Function2<Scope, DefinitionParameters, FriendsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FriendsUseCase {
        val fr: FriendsRepository = p1.get()
        val puc: PlayerUseCase = p1.get()
        // The repository must come first in this call, because constructor arguments are matched
        // by position.
        return FriendsUseCaseImpl(fr, puc)
    }
}
