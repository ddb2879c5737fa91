/*
 * Defines the game error family as a sealed subclass of Exception, so a when over GameError can be
 * checked against all ten subtypes.
 */
package com.seldalin.funbelote.domain.model.error

/**
 * Any subtype can be thrown and caught as an Exception; the message defaults to empty.
 */
sealed class GameError(message: String = "") : Exception(message) {

    class UnknownEvent(message: String = "") : GameError(message)
    class UnknownAuction(message: String = "") : GameError(message)
    /**
     * Object subtypes are single shared instances with an empty message.
     */
    object ObjectMappingError : GameError("")
    object GameNotExist : GameError("")
    class EventNotMapped(message: String) : GameError(message)
    object UnknownBid : GameError("")
    class CardImageError(message: String) : GameError(message)
    class GeneralGameError(message: String = "") : GameError(message)
    object BadPlayerPosition : GameError("")
    class InvalidCard(message: String = "") : GameError(message)
}
