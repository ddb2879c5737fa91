/*
 * Table of card ranks giving the order and point values for each contract kind, looked up by short
 * name.
 */
package com.seldalin.funbelote.domain.model

/**
 * CardLevel
 */

@Suppress("MagicNumber")
enum class CardLevel(
    val levelName: String,
    val index: Int,
    val trumpIndex: Int,
    val points: Int,
    val saPoints: Int,
    val trumpPoints: Int,
    val taPoints: Int
) {
    SEVEN("7", 0, 0, 0, 0, 0, 0),
    HEIGHT("8", 1, 1, 0, 0, 0, 0),
    QUEEN("q", 4, 2, 3, 3, 3, 2),
    KING("k", 5, 3, 4, 4, 4, 3),
    TEN("t", 6, 4, 10, 10, 10, 5),
    ACE("a", 7, 5, 11, 19, 11, 6),
    NINE("9", 2, 6, 0, 0, 14, 9),
    JACK("j", 3, 7, 2, 2, 20, 13);

    companion object {
        /**
         * Ignores case, so "Q" gives QUEEN; an unknown name makes single throw.
         */
        fun fromString(value: String): CardLevel = CardLevel.values().single { it.levelName == value.lowercase() }
    }
}
