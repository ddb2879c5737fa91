/*
 * Builds GameUseCaseImpl from the game repository and the player, account and event-tracking use
 * cases in the scope.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.GameRepository
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCaseImpl
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GameUseCaseDefinition : Function2<Scope, DefinitionParameters, GameUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GameUseCase {
        val gameRepository: GameRepository = p1.get()
        val puc: PlayerUseCase = p1.get()
        // ChallengeUseCaseDefinition asks for GameUseCase, so everything needed here,
        // AccountUseCase included, must also be resolvable wherever challenges are created.
        val auc: AccountUseCase = p1.get()
        val etuc: EventTrackingUseCase = p1.get()
        return GameUseCaseImpl(gameRepository, puc, auc, etuc)
    }
}
