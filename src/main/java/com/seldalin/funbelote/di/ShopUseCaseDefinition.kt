/*
 * Builds ShopUseCaseImpl from the shop repository, the account use case and event tracking, all
 * resolved from the scope when invoke runs.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.ShopRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopUseCaseDefinition : Function2<Scope, DefinitionParameters, ShopUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ShopUseCase {
        val sr: ShopRepository = p1.get()
        // LoginUseCaseDefinition and NotificationUseCaseDefinition both request ShopUseCase, so
        // this AccountUseCase lookup happens on either path.
        val auc: AccountUseCase = p1.get()
        val etuc: EventTrackingUseCase = p1.get()
        return ShopUseCaseImpl(sr, auc, etuc)
    }
}
