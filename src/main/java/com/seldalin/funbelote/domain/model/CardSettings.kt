/*
 * The card face and back skins available to a player.
 */
package com.seldalin.funbelote.domain.model

data class CardSettings(val cardSkins: List<CardSkin>, val cardBackSkins: List<BackCardSkin>)
