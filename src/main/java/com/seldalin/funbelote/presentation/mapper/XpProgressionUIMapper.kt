/*
 * Maps an experience change event into its display form by passing the current and previous
 * experience snapshots through PlayerXpUIMapper.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.XpProgression
import com.seldalin.funbelote.presentation.model.XpProgressionUI

class XpProgressionUIMapper : MapperUI<XpProgression, XpProgressionUI> {
    /**
     * Each snapshot gets its own PlayerXpUIMapper instance, so nothing carries over between
     * converting the current value and the previous one.
     */
    override fun mapFromDomain(domain: XpProgression): XpProgressionUI {
        return XpProgressionUI(
            currentXp = PlayerXpUIMapper().mapFromDomain(domain.currentXp),
            previousXp = PlayerXpUIMapper().mapFromDomain(domain.previousXp)
        )
    }

    override fun mapToDomain(view: XpProgressionUI): XpProgression {
        TODO("not implemented")
    }

}
