/*
 * Translates each of the three tournament states into the display state of the same name.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentStatus
import com.seldalin.funbelote.presentation.model.TournamentStatusUI

class TournamentStatusUIMapper : MapperUI<TournamentStatus, TournamentStatusUI> {
    override fun mapFromDomain(domain: TournamentStatus): TournamentStatusUI {
        // This when has no else branch, so adding a constant to TournamentStatus stops the build
        // until a matching branch is added here.
        return when (domain) {
            TournamentStatus.NOT_BEGIN -> TournamentStatusUI.NOT_BEGIN
            TournamentStatus.STARTED -> TournamentStatusUI.STARTED
            TournamentStatus.FINISHED -> TournamentStatusUI.FINISHED

        }
    }

    override fun mapToDomain(view: TournamentStatusUI): TournamentStatus {
        TODO("not implemented")
    }
}
