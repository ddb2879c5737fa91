/*
 * Builds an AccountUseCase for Koin: invoke pulls six collaborators out of the given Scope by type
 * and hands them to AccountUseCaseImpl, so every one of those types must be resolvable in the
 * scope before this definition runs.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.AESCrypt
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.domain.repository.UserPrefRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AccountUseCaseImpl
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountUseCaseDefinition : Function2<Scope, DefinitionParameters, AccountUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AccountUseCase {
        // The declared type on each val is what Koin's reified get uses to pick a definition, so
        // changing an annotation changes which bean is looked up.
        val accountRepository: AccountRepository = p1.get()
        val puc: PlayerUseCase = p1.get()
        val loginRepository: LoginRepository = p1.get()
        val etuc: EventTrackingUseCase = p1.get()
        val aesCrypt: AESCrypt = p1.get()
        val userPrefRepository: UserPrefRepository = p1.get()
        return AccountUseCaseImpl(accountRepository, puc, loginRepository, etuc, aesCrypt, userPrefRepository)
    }
}
