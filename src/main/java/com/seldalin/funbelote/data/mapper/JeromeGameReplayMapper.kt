/*
 * Rebuilds a replayable game from a compact DTO whose hands, bids and played cards are
 * comma-separated strings. The dealer is mapped first because the bid order depends on it. Each
 * token is then converted through CardMapper or AuctionMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AuctionDTO
import com.seldalin.funbelote.data.model.JeromeGameReplayDTO
import com.seldalin.funbelote.domain.model.JeromeGameReplay

class JeromeGameReplayMapper : Mapper<JeromeGameReplayDTO, JeromeGameReplay> {

    override fun mapFromDTO(dto: JeromeGameReplayDTO): JeromeGameReplay {

        val dealer = PlayerPositionMapper().mapFromDTO(dto.dealer)
        val mode = dto.mode
        val level = dto.level
        // Hand strings are split without an emptiness check, so an empty hand becomes a single
        // empty token passed to CardMapper.
        val northCards = dto.distribution.north.split(',').map { CardMapper().mapFromDTO(it) }
        val eastCards = dto.distribution.east.split(',').map { CardMapper().mapFromDTO(it) }
        val southCards = dto.distribution.south.split(',').map { CardMapper().mapFromDTO(it) }
        val westCards = dto.distribution.west.split(',').map { CardMapper().mapFromDTO(it) }
        // An empty flipped-card string means no flipped card, so the result is null.
        val flippedCard =
            if (dto.distribution.flippedCard.isNotEmpty()) CardMapper().mapFromDTO(dto.distribution.flippedCard) else null

        // Auctions are listed in turn order, starting with the player after the dealer
        var currentPos = dealer
        // currentPos advances before each bid is built. With bids "a,b,c", a goes to the first
        // player after the dealer, b to the second and c to the third.
        val auctions = dto.auctions.split(',').map { tmp ->
            currentPos = currentPos.getNextPlayer()
            // The position is turned back into its DTO form so that AuctionMapper can take a plain
            // AuctionDTO pair.
            AuctionDTO(PlayerPositionMapper().mapToDTO(currentPos), tmp)
        }.map { AuctionMapper().mapFromDTO(it) }
        // An empty string gives an empty list, not one empty token.
        val cards = if (dto.playedCards.isNotEmpty()) {
            dto.playedCards.split(',').map { tmp -> CardMapper().mapFromDTO(tmp) }
        } else emptyList()

        return JeromeGameReplay(
            mode = mode,
            level = level,
            dealer = dealer,
            cardNorth = northCards,
            cardEast = eastCards,
            cardSouth = southCards,
            cardWest = westCards,
            flippedCard = flippedCard,
            auctions = auctions,
            playedCards = cards,
        )
    }

    override fun mapToDTO(data: JeromeGameReplay): JeromeGameReplayDTO {
        TODO("not implemented")
    }
}
