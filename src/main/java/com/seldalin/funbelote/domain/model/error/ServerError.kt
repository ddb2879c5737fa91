/*
 * Models server failures as a sealed class that does not extend Exception, so it is passed around
 * as a value rather than thrown. Each subtype carries a cause string. Most objects hold a fixed
 * upper snake case code, a few hold readable text, and InternalError and CustomError take their
 * text when constructed. A when over ServerError must cover every subtype unless it has an else
 * branch.
 */
package com.seldalin.funbelote.domain.model.error

/**
 * cause is a plain String unrelated to Throwable.cause; it holds either a code or message text.
 */
sealed class ServerError(val cause: String) {
    class InternalError(cause: String) : ServerError(cause)
    object PlayerNotFound : ServerError("Player not found")
    object UnreachableServer : ServerError("Unreachable server")
    object NotGuest : ServerError("Should not be guest")
    object NoPlayerSession : ServerError("NO_PLAYER_SESSION")
    object Unauthorized : ServerError("Unauthorized")
    object BadCredential : ServerError("BAD_CREDENTIALS")
    object ImageUploadError : ServerError("ImageUploadError")
    object JsonError : ServerError("JSON data error")
    object InsufficientCredit : ServerError("INSUFFICIENT_CREDIT")
    object InsufficientLevel : ServerError("INSUFFICIENT_LEVEL")
    object EmailAlreadyUsed : ServerError("EMAIL_ALREADY_USED")
    object ChallengeAlreadyExists : ServerError("CHALLENGE_ALREADY_EXISTS")
    object GatewayTimeout : ServerError("GATEWAY_TIMEOUT")
    object InvalidInput : ServerError("INVALID_INPUT")
    object InvalidChallengeState : ServerError("INVALID_CHALLENGE_STATE")
    object InvalidGameState : ServerError("INVALID_GAME_STATE")
    object InvalidDealState : ServerError("INVALID_DEAL_STATE")
    object AccessDenied : ServerError("ACCESS_DENIED")
    object DisableMode : ServerError("DISABLE_MODE")
    object TournamentClose : ServerError("TOURNAMENT_CLOSE")
    object TournamentAlreadySubscribe : ServerError("TOURNAMENT_ALREADY_SUBSCRIBE")
    object TournamentPlayerNotSubscribe : ServerError("TOURNAMENT_PLAYER_NOT_SUBSCRIBE")
    object TournamentNotFound : ServerError("TOURNAMENT_NOT_FOUND")
    object TournamentSubscriptionDatePast : ServerError("TOURNAMENT_SUBSCRIPTION_DATE_PAST")
    object ServerMaintenance : ServerError("ServerMaintenance")
    object MustUpdateClient : ServerError("MustUpdateClient")
    /**
     * The constant name and its code differ: ChallengeNoPlayerFound holds NO_POSSIBLE_RESPONSE, so
     * any lookup by code must use that value.
     */
    object ChallengeNoPlayerFound : ServerError("NO_POSSIBLE_RESPONSE")
    object FacebookEmailNotValid : ServerError("FACEBOOK_EMAIL_NOT_VALID")
    object PlayerNotFoundInGame : ServerError("PLAYER_NOT_FOUND_IN_GAME")
    object ModerationBan : ServerError("MODERATION_BAN")
    object ModerationBanTournament : ServerError("MODERATION_BAN_TOURNAMENT")
    object UnapprovedVersion : ServerError("UNAPPROVED_VERSION")
    /**
     * Joins title and message with a spaced dash, so the title "Oops" and the message "Try later"
     * give the cause "Oops - Try later".
     */
    class CustomError(errorTitle: String, errorMessage: String) : ServerError("$errorTitle - $errorMessage")
}
