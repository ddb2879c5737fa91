/*
 * Pairs one face skin with whether it is selected.
 */
package com.seldalin.funbelote.presentation.model

data class CardSettingUI(
    val cardSkin: CardSkinUI,
    val selected: Boolean
)
