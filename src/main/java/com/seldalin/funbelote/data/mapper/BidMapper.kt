/*
 * Parses a bid DTO, whose bid text is a type keyword optionally followed by card codes, into a Bid
 * domain object with its type, position, value and the cards that make up the announcement.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.BidDTO
import com.seldalin.funbelote.domain.model.Bid
import com.seldalin.funbelote.domain.model.BidType
import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.CardLevel
import com.seldalin.funbelote.domain.model.CardSuit
import com.seldalin.funbelote.domain.model.error.GameError

class BidMapper : Mapper<BidDTO, Bid> {
    override fun mapFromDTO(dto: BidDTO): Bid {
        // Segments are separated by hyphens; for example "tierce-7H-8H-9H" gives
        // ["tierce","7H","8H","9H"], and each segment after the keyword is then read by index.
        val parts = dto.bid.split("-")

        val bidType: BidType
        val extraCards = mutableListOf<Card>()
        // Only the keyword decides the bid type. Belote and rebelote carry no cards, and any extra
        // segments are ignored. Too few segments for a card-bearing type make the parts[n] lookup
        // throw before a Bid is built.
        when (parts[0]) {
            "belote" -> bidType = BidType.BELOTE
            "tierce" -> {
                // A tierce needs exactly three card segments after the keyword, each parsed as a
                // two-character code by CardMapper.
                bidType = BidType.TIERCE
                extraCards.add(CardMapper().mapFromDTO(parts[1]))
                extraCards.add(CardMapper().mapFromDTO(parts[2]))
                extraCards.add(CardMapper().mapFromDTO(parts[3]))
            }
            "rebelote" -> bidType = BidType.REBELOTE
            "cent" -> {
                // A cent reads five card codes, from parts[1] through parts[5].
                bidType = BidType.CENT
                extraCards.add(CardMapper().mapFromDTO(parts[1]))
                extraCards.add(CardMapper().mapFromDTO(parts[2]))
                extraCards.add(CardMapper().mapFromDTO(parts[3]))
                extraCards.add(CardMapper().mapFromDTO(parts[4]))
                extraCards.add(CardMapper().mapFromDTO(parts[5]))
            }
            "carre" -> {
                bidType = BidType.CARRE
                // A carre names only a level, so four cards of that level are built, one per suit
                // in the fixed order club, diamond, heart, spade; "carre-J" yields the four jacks.
                val cardLevel = CardLevel.fromString(parts[1])
                extraCards.add(Card(CardSuit.CLUB, cardLevel))
                extraCards.add(Card(CardSuit.DIAMOND, cardLevel))
                extraCards.add(Card(CardSuit.HEART, cardLevel))
                extraCards.add(Card(CardSuit.SPADE, cardLevel))
            }
            "cinquante" -> {
                // A cinquante reads four card codes, from parts[1] through parts[4].
                bidType = BidType.CINQUANTE
                extraCards.add(CardMapper().mapFromDTO(parts[1]))
                extraCards.add(CardMapper().mapFromDTO(parts[2]))
                extraCards.add(CardMapper().mapFromDTO(parts[3]))
                extraCards.add(CardMapper().mapFromDTO(parts[4]))
            }
            else -> {
                // Any other keyword, including an empty bid string, is rejected with UnknownBid,
                // so no Bid exists with an unrecognised type.
                throw GameError.UnknownBid
            }
        }

        // The position string goes through PlayerPositionMapper, and the numeric value is passed
        // on unchanged.
        return Bid(PlayerPositionMapper().mapFromDTO(dto.position), bidType, dto.value, extraCards)
    }

    override fun mapToDTO(data: Bid): BidDTO {
        TODO("not implemented")
    }

}
