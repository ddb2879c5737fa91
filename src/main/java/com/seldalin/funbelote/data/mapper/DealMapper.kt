/*
 * Rebuilds a full Deal from its DTO, mapping seats, cards, auctions, tricks and bids through their
 * own mappers. Auction values arrive without speakers, so each one first gets its seat by walking
 * round the table from the dealer.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AuctionDTO
import com.seldalin.funbelote.data.model.DealDTO
import com.seldalin.funbelote.domain.model.Deal

class DealMapper : Mapper<DealDTO, Deal> {
    override fun mapFromDTO(dto: DealDTO): Deal {
        // Auctions start with the player after the dealer and go round the table
        var startPlayer = PlayerPositionMapper().mapFromDTO(dto.dealer).getNextPlayer()
        // Each bare auction value is wrapped in an AuctionDTO that carries its seat, so
        // AuctionMapper gets the speaker along with the value. For that, the seat is converted
        // back to its DTO form with mapToDTO.
        val auctionsWithPosition = mutableListOf<AuctionDTO>()
        dto.auctions.forEach {
            auctionsWithPosition.add(
                AuctionDTO(
                    player = PlayerPositionMapper().mapToDTO(startPlayer),
                    value = it
                )
            )
            // Auction i goes to the seat reached by i+1 calls of getNextPlayer from the dealer, so
            // the first value belongs to the seat right after the dealer.
            startPlayer = startPlayer.getNextPlayer()
        }
        // Missing hands, declarer, contract and flipped card stay null; hands, auctions, tricks and
        // bids come back as mutable lists.
        return Deal(
            id = dto.id,
            index = dto.index,
            cardsN = dto.cardsN?.map { CardMapper().mapFromDTO(it) }?.toMutableList(),
            cardsE = dto.cardsE?.map { CardMapper().mapFromDTO(it) }?.toMutableList(),
            cardsS = dto.cardsS?.map { CardMapper().mapFromDTO(it) }?.toMutableList(),
            cardsW = dto.cardsW?.map { CardMapper().mapFromDTO(it) }?.toMutableList(),
            scoreSN = dto.scoreSN,
            scoreEW = dto.scoreEW,
            dealer = PlayerPositionMapper().mapFromDTO(dto.dealer),
            declarer = if (dto.declarer == null) null else PlayerPositionMapper().mapFromDTO(dto.declarer),
            auctions = auctionsWithPosition.map { AuctionMapper().mapFromDTO(it) }.toMutableList(),
            contract = if (dto.contract == null) null else ContractMapper().mapFromDTO(dto.contract),
            tricks = dto.tricks.map { TrickMapper().mapFromDTO(it) }.toMutableList(),
            bids = dto.bids.map { BidMapper().mapFromDTO(it) }.toMutableList(),
            flippedCard = if (dto.flippedCard == null) null else CardMapper().mapFromDTO(dto.flippedCard),
            finished = dto.finished,
        )
    }

    override fun mapToDTO(data: Deal): DealDTO {
        TODO("not implemented")
    }
}
