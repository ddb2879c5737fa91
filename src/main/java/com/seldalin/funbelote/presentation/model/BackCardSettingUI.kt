/*
 * Pairs a card back skin with whether it is currently selected.
 */
package com.seldalin.funbelote.presentation.model

data class BackCardSettingUI(
    val cardSkin: BackCardSkinUI,
    val selected: Boolean
)
