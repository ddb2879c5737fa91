/*
 * Translates how a deal ended, such as passed, contract made or failed, or capot made or failed,
 * from the domain status to the UI constant of the same name.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.DealEndStatus
import com.seldalin.funbelote.presentation.model.DealEndStatusUI

class DealEndStatusUIMapper : MapperUI<DealEndStatus, DealEndStatusUI> {
    override fun mapFromDomain(domain: DealEndStatus): DealEndStatusUI {
        // There is no else branch, so every DealEndStatus value must appear here; a new outcome
        // will not compile until it is mapped.
        return when (domain) {
            DealEndStatus.PASS -> DealEndStatusUI.PASS
            DealEndStatus.CONTRACT_SUCCESS -> DealEndStatusUI.CONTRACT_SUCCESS
            DealEndStatus.CONTRACT_FAILED -> DealEndStatusUI.CONTRACT_FAILED
            DealEndStatus.DEDANS -> DealEndStatusUI.DEDANS
            DealEndStatus.EX_AEQUO -> DealEndStatusUI.EX_AEQUO
            DealEndStatus.CAPOT_SUCCESS -> DealEndStatusUI.CAPOT_SUCCESS
            DealEndStatus.CAPOT_FAILED -> DealEndStatusUI.CAPOT_FAILED
        }
    }

    override fun mapToDomain(view: DealEndStatusUI): DealEndStatus {
        TODO("not implemented")
    }
}
