/*
 * Groups the selectable face skins and back skins into one value.
 */
package com.seldalin.funbelote.presentation.model

data class CardSettingsUI(
    val cardSkins: List<CardSettingUI>,
    val cardBackSkins: List<BackCardSettingUI>
)
