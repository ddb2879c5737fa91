/*
 * Turns an error payload from the server into a ServerError domain value. A payload with both a
 * localized title and a localized message becomes a CustomError that carries that text. Otherwise
 * the exception type code is looked up in a fixed table, and each known code gives one ServerError
 * case.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.NetworkErrorDTO
import com.seldalin.funbelote.domain.model.error.ServerError

class NetworkErrorMapper: Mapper<NetworkErrorDTO, ServerError> {

    override fun mapFromDTO(dto: NetworkErrorDTO): ServerError {
        // Both fields must be non-null. If only one is present, the payload falls through to the
        // code lookup and its localized text is not used.
        if(dto.localizedTitle != null && dto.localizedMessage != null) {
            return ServerError.CustomError(dto.localizedTitle, dto.localizedMessage)
        }
        // Matching is exact and case-sensitive, so a lowercase variant of a listed code is treated
        // as unknown. Any unlisted code ends in InternalError carrying the raw code. Some case
        // names differ from their codes: NO_POSSIBLE_RESPONSE gives ChallengeNoPlayerFound.
        return when(dto.exceptionType) {
            "EMAIL_ALREADY_USED" -> ServerError.EmailAlreadyUsed
            "BAD_CREDENTIALS"-> ServerError.BadCredential
            "INVALID_DEAL_STATE" -> ServerError.InvalidDealState
            "INVALID_CHALLENGE_STATE" -> ServerError.InvalidChallengeState
            "INVALID_GAME_STATE" -> ServerError.InvalidGameState
            "GATEWAY_TIMEOUT" -> ServerError.GatewayTimeout
            "NO_PLAYER_SESSION" -> ServerError.NoPlayerSession
            "PLAYER_NOT_FOUND" -> ServerError.PlayerNotFound
            "NO_POSSIBLE_RESPONSE" -> ServerError.ChallengeNoPlayerFound
            "ACCESS_DENIED" -> ServerError.AccessDenied
            "DISABLE_MODE" -> ServerError.DisableMode
            "INVALID_INPUT" -> ServerError.InvalidInput
            "PLAYER_NOT_FOUND_IN_GAME" -> ServerError.PlayerNotFoundInGame
            "UNAPPROVED_VERSION" -> ServerError.UnapprovedVersion
            "MODERATION_BAN" -> ServerError.ModerationBan
            "INSUFFICIENT_LEVEL" -> ServerError.InsufficientLevel
            "INSUFFICIENT_CREDIT" -> ServerError.InsufficientCredit
            "NOT_GUEST" -> ServerError.NotGuest
            "CHALLENGE_ALREADY_EXISTS" -> ServerError.ChallengeAlreadyExists
            "TOURNAMENT_ALREADY_SUBSCRIBE" -> ServerError.TournamentAlreadySubscribe
            "MODERATION_BAN_TOURNAMENT" -> ServerError.ModerationBanTournament
            "TOURNAMENT_NOT_FOUND" -> ServerError.TournamentNotFound
            "TOURNAMENT_PLAYER_NOT_SUBSCRIBE" -> ServerError.TournamentPlayerNotSubscribe
            "TOURNAMENT_SUBSCRIPTION_DATE_PAST" -> ServerError.TournamentSubscriptionDatePast
            "FACEBOOK_EMAIL_NOT_VALID" -> ServerError.FacebookEmailNotValid
            "TOURNAMENT_CLOSE" -> ServerError.TournamentClose
            else -> ServerError.InternalError(dto.exceptionType)
        }
    }

    override fun mapToDTO(data: ServerError): NetworkErrorDTO {
        TODO("not implemented")
    }
}
