/*
 * Fetches a page of ladder entries, then changes each entry's player in place before returning the
 * same result. The player use case fills in the avatar URL, and the saved account's id marks which
 * entry is the signed-in user.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Ladder
import com.seldalin.funbelote.domain.model.LadderPeriod
import com.seldalin.funbelote.domain.model.PagedResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.LadderRepository

/**
 * Implémentation pour gérer le classement
 */
class LadderUseCaseImpl(
    private val ladderRepository: LadderRepository,
    private val accountRepository: AccountRepository,
    private val playerUseCase: PlayerUseCase
) : LadderUseCase {

    override suspend fun getLadder(period: LadderPeriod, offset: Int, size: Int, followers: Boolean): Result<PagedResult<Ladder>> {
        val result = ladderRepository.getLadder(period, offset, size, followers)
        val clientId = accountRepository.getSavedUser().id
        // If successOrNull or its items are null, the loop is skipped and the result is returned
        // as fetched.
        result.successOrNull?.items?.forEach {
            playerUseCase.buildAvatarUrl(it.clientPlayer)
            // Entries whose player id matches the saved user's id get isUser true, and every other
            // entry gets false.
            it.clientPlayer.isUser = it.clientPlayer.id == clientId
        }
        return result
    }
}
