/*
 * Translates a domain ServerError into the matching ServerErrorUI case, so the presentation layer
 * only deals with its own error types. Most cases map one to one by name. Two moderation cases
 * share one UI type, and anything not listed becomes InternalError. Every result carries the
 * domain error's cause unchanged.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI.BadCredential
import com.seldalin.funbelote.presentation.model.ServerErrorUI.ChallengeAlreadyExists
import com.seldalin.funbelote.presentation.model.ServerErrorUI.ChallengeNoPlayerFound
import com.seldalin.funbelote.presentation.model.ServerErrorUI.CustomError
import com.seldalin.funbelote.presentation.model.ServerErrorUI.DisableMode
import com.seldalin.funbelote.presentation.model.ServerErrorUI.EmailAlreadyUsed
import com.seldalin.funbelote.presentation.model.ServerErrorUI.FacebookEmailNotValid
import com.seldalin.funbelote.presentation.model.ServerErrorUI.InsufficientCredit
import com.seldalin.funbelote.presentation.model.ServerErrorUI.InsufficientLevel
import com.seldalin.funbelote.presentation.model.ServerErrorUI.InternalError
import com.seldalin.funbelote.presentation.model.ServerErrorUI.ModerationBan
import com.seldalin.funbelote.presentation.model.ServerErrorUI.MustUpdateClient
import com.seldalin.funbelote.presentation.model.ServerErrorUI.NotGuest
import com.seldalin.funbelote.presentation.model.ServerErrorUI.PlayerNotFound
import com.seldalin.funbelote.presentation.model.ServerErrorUI.ServerMaintenance
import com.seldalin.funbelote.presentation.model.ServerErrorUI.TournamentAlreadySubscribe
import com.seldalin.funbelote.presentation.model.ServerErrorUI.TournamentClose
import com.seldalin.funbelote.presentation.model.ServerErrorUI.TournamentSubscriptionDatePast
import com.seldalin.funbelote.presentation.model.ServerErrorUI.UnapprovedVersion
import com.seldalin.funbelote.presentation.model.ServerErrorUI.UnreachableServer

class ServerErrorUIMapper : MapperUI<ServerError, ServerErrorUI> {

    /**
     * Branches are checked from top to bottom and the first match wins. CustomError is matched by
     * type, and any ServerError that matches no branch falls to else and becomes InternalError
     * with its cause.
     */
    override fun mapFromDomain(domain: ServerError): ServerErrorUI = when (domain) {
        is ServerError.InternalError -> InternalError(domain.cause)
        // From here on, the bare ServerError.X branches test equality with that one value rather
        // than its type, so each stands for a single domain error.
        ServerError.PlayerNotFound -> PlayerNotFound(domain.cause)
        ServerError.UnreachableServer -> UnreachableServer(domain.cause)
        ServerError.NotGuest -> NotGuest(domain.cause)
        ServerError.BadCredential -> BadCredential(domain.cause)
        ServerError.InsufficientCredit -> InsufficientCredit(domain.cause)
        ServerError.InsufficientLevel -> InsufficientLevel(domain.cause)
        ServerError.EmailAlreadyUsed -> EmailAlreadyUsed(domain.cause)
        ServerError.ChallengeAlreadyExists -> ChallengeAlreadyExists(domain.cause)
        ServerError.DisableMode -> DisableMode(domain.cause)
        ServerError.TournamentClose -> TournamentClose(domain.cause)
        ServerError.TournamentAlreadySubscribe -> TournamentAlreadySubscribe(domain.cause)
        ServerError.TournamentSubscriptionDatePast -> TournamentSubscriptionDatePast(domain.cause)
        ServerError.ServerMaintenance -> ServerMaintenance(domain.cause)
        ServerError.ChallengeNoPlayerFound -> ChallengeNoPlayerFound(domain.cause)
        ServerError.FacebookEmailNotValid -> FacebookEmailNotValid(domain.cause)
        ServerError.MustUpdateClient -> MustUpdateClient(domain.cause)
        ServerError.UnapprovedVersion -> UnapprovedVersion(domain.cause)
        // Both ban variants map to the same ModerationBan, so the UI result cannot tell them
        // apart. The cause is still passed along.
        ServerError.ModerationBan, ServerError.ModerationBanTournament -> ModerationBan(
            domain.cause
        )
        is ServerError.CustomError -> CustomError(domain.cause)
        else -> InternalError(domain.cause)
    }

    override fun mapToDomain(view: ServerErrorUI): ServerError {
        TODO("not implemented")
    }
}
