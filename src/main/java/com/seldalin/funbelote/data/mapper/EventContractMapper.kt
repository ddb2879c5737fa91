/*
 * Builds an EventContract from its DTO. It converts the contract with ContractMapper and the
 * declarer with PlayerPositionMapper, then copies the timestamp, step, gameId and dealId.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventContractDTO
import com.seldalin.funbelote.domain.model.event.EventContract

class EventContractMapper: Mapper<EventContractDTO, EventContract> {

    override fun mapFromDTO(dto: EventContractDTO): EventContract {
        return EventContract(
            contract = ContractMapper().mapFromDTO(dto.contract),
            declarer = PlayerPositionMapper().mapFromDTO(dto.declarer),
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventContract): EventContractDTO {
        TODO("not implemented")
    }

}
