/*
 * Builds the UI entry for one past deal from its id, score and optional contract. The contract
 * goes through ContractUIMapper and stays null when the deal had none.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.DealHistory
import com.seldalin.funbelote.presentation.model.DealHistoryUI

class DealHistoryUIMapper : MapperUI<DealHistory, DealHistoryUI> {
    override fun mapFromDomain(domain: DealHistory): DealHistoryUI {
        return DealHistoryUI(
            contract = domain.contract?.let { ContractUIMapper().mapFromDomain(it) },
            id = domain.id,
            score = domain.score,
        )
    }

    override fun mapToDomain(view: DealHistoryUI): DealHistory {
        TODO("not implemented")
    }
}
