/*
 * Converts between a Card and its two-character code, with the level character first and the suit
 * character second; mapToDTO produces exactly the codes that mapFromDTO accepts.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.CardLevel
import com.seldalin.funbelote.domain.model.CardSuit
import com.seldalin.funbelote.domain.model.error.GameError

class CardMapper : Mapper<String, Card> {
    override fun mapFromDTO(dto: String): Card {
        // The length is checked first, so the later dto[0] and dto[1] reads cannot go out of
        // range.
        if (dto.length != 2) {
            throw GameError.InvalidCard("Card $dto does not exist")
        }

        // Matching is case-sensitive and ten is written as T; "TH" gives TEN of HEART, while "th"
        // or "10H" throws InvalidCard.
        val level = when (dto[0]) {
            '7' -> CardLevel.SEVEN
            '8' -> CardLevel.HEIGHT
            '9' -> CardLevel.NINE
            'T' -> CardLevel.TEN
            'J' -> CardLevel.JACK
            'Q' -> CardLevel.QUEEN
            'K' -> CardLevel.KING
            'A' -> CardLevel.ACE
            else -> throw GameError.InvalidCard("Card level ${dto[0]} does not exist. Full name is $dto")
        }

        val suit = when (dto[1]) {
            'D' -> CardSuit.DIAMOND
            'C' -> CardSuit.CLUB
            'H' -> CardSuit.HEART
            'S' -> CardSuit.SPADE
            else -> throw GameError.InvalidCard("Card suit ${dto[1]} does not exist. Full name is $dto")
        }

        // Card takes the suit first, which is the reverse of the order in the code string.
        return Card(suit, level)
    }

    /**
     * Both whens cover every enum value without an else, so adding a level or suit makes this fail
     * to compile until a character is assigned; for example, KING of SPADE gives "KS".
     */
    override fun mapToDTO(data: Card): String {
        val level = when (data.level) {
            CardLevel.SEVEN -> "7"
            CardLevel.HEIGHT -> "8"
            CardLevel.NINE -> "9"
            CardLevel.TEN -> "T"
            CardLevel.JACK -> "J"
            CardLevel.QUEEN -> "Q"
            CardLevel.KING -> "K"
            CardLevel.ACE -> "A"
        }

        val suit = when (data.suit) {
            CardSuit.DIAMOND -> "D"
            CardSuit.HEART -> "H"
            CardSuit.SPADE -> "S"
            CardSuit.CLUB -> "C"
        }

        return "$level$suit"
    }

}
