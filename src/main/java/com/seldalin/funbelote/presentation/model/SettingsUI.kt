/*
 * Every setting is a mutable property, so an instance can be changed in place, and equality
 * follows its current values.
 */
package com.seldalin.funbelote.presentation.model

data class SettingsUI(var displayCardsValues: Boolean, var music: Boolean, var sounds: Boolean, var newsletter: Boolean, var cardSkin: CardSkinUI, var backCardSkin: BackCardSkinUI, var offer: Boolean, var autoPlaySingleton: Boolean, var animationSpeed: Float, var trickCollectionDelay: Long)
