/*
 * Produces the UI model of a contract event from the contract and the position of its declarer.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventContract
import com.seldalin.funbelote.presentation.model.EventContractUI

class EventContractUIMapper : MapperUI<EventContract, EventContractUI> {
    /**
     * The arguments are positional, with the mapped contract first and the declarer's mapped
     * position second, so their order must follow the EventContractUI constructor.
     */
    override fun mapFromDomain(domain: EventContract): EventContractUI =
        EventContractUI(
            ContractUIMapper().mapFromDomain(domain.contract),
            PlayerPositionUIMapper().mapFromDomain(domain.declarer)
        )

    override fun mapToDomain(view: EventContractUI): EventContract {
        TODO("not implemented")
    }
}
