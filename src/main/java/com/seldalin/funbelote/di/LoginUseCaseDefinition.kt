/*
 * Provides LoginUseCaseImpl with the widest set of collaborators in this package: login, game and
 * achievement repositories, the event, account, shop and event-tracking use cases, and an
 * AESCrypt. All eight are fetched from the scope by type before construction, so building the
 * login use case resolves most other definitions together.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.data.AESCrypt
import com.seldalin.funbelote.domain.repository.AchievementRepository
import com.seldalin.funbelote.domain.repository.GameRepository
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCaseImpl
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginUseCaseDefinition : Function2<Scope, DefinitionParameters, LoginUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginUseCase {
        val loginRepository: LoginRepository = p1.get()
        val euc: EventUseCase = p1.get()
        val auc: AccountUseCase = p1.get()
        val suc: ShopUseCase = p1.get()
        val repo: GameRepository = p1.get()
        val etuc: EventTrackingUseCase = p1.get()
        val achievementRepository: AchievementRepository = p1.get()
        val aesCrypt: AESCrypt = p1.get()
        // Eight arguments go in by position, so reorder the locals and this call together whenever
        // the constructor signature changes.
        return LoginUseCaseImpl(loginRepository, euc, auc, suc, repo, etuc, achievementRepository, aesCrypt)
    }
}
