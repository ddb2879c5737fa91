/*
 * Creates NotificationUseCaseImpl from the notification repository together with the player and
 * shop use cases pulled from the Koin scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.NotificationRepository
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCaseImpl
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationUseCaseDefinition : Function2<Scope, DefinitionParameters, NotificationUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): NotificationUseCase {
        val nr: NotificationRepository = p1.get()
        val puc: PlayerUseCase = p1.get()
        // Through ShopUseCaseDefinition, ShopUseCase in turn needs AccountUseCase and
        // EventTrackingUseCase, so notifications depend on those indirectly.
        val suc: ShopUseCase = p1.get()
        return NotificationUseCaseImpl(nr, puc, suc)
    }
}
