/*
 * Supplies UserPrefUseCaseImpl with the preferences repository and the account use case from the
 * scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.UserPrefRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPrefUseCaseDefinition : Function2<Scope, DefinitionParameters, UserPrefUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserPrefUseCase {
        val userPrefRepository: UserPrefRepository = p1.get()
        // AccountUseCaseDefinition performs its own UserPrefRepository lookup, so this definition
        // reaches that repository both directly and through the account use case.
        val auc: AccountUseCase = p1.get()
        return UserPrefUseCaseImpl(userPrefRepository, auc)
    }
}
