/*
 * Holds user preferences as mutable var properties, so one Settings instance can be edited in
 * place.
 */
package com.seldalin.funbelote.domain.model

data class Settings(
    var displayCardsValues: Boolean,
    var music: Boolean,
    var sounds: Boolean,
    var newsletter: Boolean,
    var cardSkin: CardSkin,
    var backCardSkin: BackCardSkin,
    var offer: Boolean,
    var autoPlaySingleton: Boolean,
    var animationSpeed: Float,
    var trickCollectionDelay: Float
)
