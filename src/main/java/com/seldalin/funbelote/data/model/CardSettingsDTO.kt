/*
 * Holds two string lists, card skins and card back skins, as transport data.
 */
package com.seldalin.funbelote.data.model

data class CardSettingsDTO(
    val cardSkin: List<String>,
    val cardBackSkin: List<String>,
)
