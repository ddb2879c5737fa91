/*
 * Copies an ad reward's name, multiple and value between domain and UI forms in both directions,
 * keeping the same field order each way.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.AdReward
import com.seldalin.funbelote.presentation.model.AdRewardUI

class AdRewardUIMapper : MapperUI<AdReward,AdRewardUI> {
    override fun mapFromDomain(domain: AdReward): AdRewardUI =
        AdRewardUI(domain.name,domain.multiple,domain.value)

    override fun mapToDomain(view: AdRewardUI): AdReward =
        AdReward(view.name,view.multiple,view.value)

}
