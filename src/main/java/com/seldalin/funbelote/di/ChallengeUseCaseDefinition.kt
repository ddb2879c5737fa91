/*
 * Assembles ChallengeUseCaseImpl from five scope lookups: the challenge and account repositories
 * plus the player, game and event-tracking use cases. Each get runs inside invoke, so a missing
 * definition for any of them fails when the challenge use case is first requested.
 */
package com.seldalin.funbelote.di

import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.ChallengeRepository
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCaseImpl
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.PlayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChallengeUseCaseDefinition : Function2<Scope, DefinitionParameters, ChallengeUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChallengeUseCase {
        val cr: ChallengeRepository = p1.get()
        val puc: PlayerUseCase = p1.get()
        val accountRepository: AccountRepository = p1.get()
        val guc: GameUseCase = p1.get()
        val etuc: EventTrackingUseCase = p1.get()
        // The arguments are passed by position, so the order here must match the
        // ChallengeUseCaseImpl constructor.
        return ChallengeUseCaseImpl(cr, puc, accountRepository, guc, etuc)
    }
}
