/*
 * Converts a domain achievement reward to its UI form, resolving the icon key to a drawable
 * resource and copying the target.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.AchievementReward
import com.seldalin.funbelote.presentation.model.AchievementRewardUI

class AchievementRewardUIMapper : MapperUI<AchievementReward,AchievementRewardUI> {
    /**
     * Icon keys other than gift_red and gift_blue fall back to the purple gift drawable, so a new
     * key shows purple until it gets its own branch here.
     */
    override fun mapFromDomain(domain: AchievementReward): AchievementRewardUI =
        AchievementRewardUI(
            when(domain.icon){
                "gift_red"->R.drawable.ic_gift_red
                "gift_blue"->R.drawable.ic_gift_blue
                else->R.drawable.ic_gift_purple
            },
            domain.target
        )

    override fun mapToDomain(view: AchievementRewardUI): AchievementReward = TODO("not implemented")
}
