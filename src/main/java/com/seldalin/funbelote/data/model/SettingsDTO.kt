/*
 * Immutable bundle of preferences: six on/off flags, two skin name strings and two float values,
 * all required, with equality by value.
 */
package com.seldalin.funbelote.data.model

data class SettingsDTO (
    val displayCardsValues: Boolean,
    val music: Boolean,
    val sounds: Boolean,
    val newsletter: Boolean,
    val cardSkin: String,
    val backCardSkin: String,
    val promos: Boolean,
    val cardSingleton: Boolean,
    val animationSpeed: Float,
    val trickCollectionDelay: Float
)
