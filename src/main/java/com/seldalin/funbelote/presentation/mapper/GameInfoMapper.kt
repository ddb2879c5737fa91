/*
 * Builds a GameInfo from one of three sources: a game-tree level with an optional ad reward, a
 * domain ChallengeDetail, or a ChallengeDetailUI. The two challenge overloads set level to 0 and
 * pass no ad reward. nbDealsToPlay on the challenge side feeds nbDealToPlay.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.AdReward
import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.GameInfo

class GameInfoMapper {
    fun mapFromGameTree(domain: GameTreeLevelItem, adReward: AdReward?): GameInfo {
        // A null bet or gain on the tree level becomes 0, so GameInfo always gets a number.
        return GameInfo(bet = domain.bet ?: 0,
            gain = domain.gain ?: 0,
            level = domain.level,
            nbDealToPlay = domain.nbDealToPlay,
            multiPlayerAdReward = adReward?.let { AdRewardUIMapper().mapFromDomain(it) })
    }
    fun mapFromChallengeDetail(domain: ChallengeDetail): GameInfo {
        return GameInfo(bet = domain.bet,
            gain = domain.gain,
            level = 0,
            nbDealToPlay = domain.nbDealsToPlay)
    }
    /**
     * Gives the same result as the domain overload, for callers that already hold the UI model.
     */
    fun mapFromChallengeDetail(domain: ChallengeDetailUI): GameInfo {
        return GameInfo(bet = domain.bet,
            gain = domain.gain,
            level = 0,
            nbDealToPlay = domain.nbDealsToPlay)
    }
}
