/*
 * Lists the card ranks, each with the letter or digit used in its asset filename and a string
 * resource id for its translated name.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.R

enum class CardLevelUI(val pathToAsset: String,val translatedValue: Int) {
    SEVEN("7",R.string.card_seven),
    HEIGHT("8",R.string.card_height),
    QUEEN("q",R.string.card_queen),
    KING("k",R.string.card_king),
    TEN("t",R.string.card_ten),
    ACE("a",R.string.card_as),
    NINE("9",R.string.card_nine),
    JACK("j",R.string.card_jack)
}
