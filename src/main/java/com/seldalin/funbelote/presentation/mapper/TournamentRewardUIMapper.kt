/*
 * Copies a reward band's start, end, gain and scale one for one into the display model, with no
 * conversion.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.TournamentReward
import com.seldalin.funbelote.presentation.model.TournamentRewardUI

class TournamentRewardUIMapper : MapperUI<TournamentReward, TournamentRewardUI> {
    /**
     * No range check is made, so a band whose start is past its end still maps unchanged.
     */
    override fun mapFromDomain(domain: TournamentReward): TournamentRewardUI {
        return TournamentRewardUI(
            start = domain.start,
            end = domain.end,
            gain = domain.gain,
            scale = domain.scale,
        )
    }

    override fun mapToDomain(view: TournamentRewardUI): TournamentReward {
        TODO("not implemented")
    }

}
