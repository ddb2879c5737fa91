package com.seldalin.funbelote.data.model

/**
 * Nothing here enforces the documented -1 to 1 range of trend.
 */
data class LadderInfoDTO(
    /**
     * Rank of current user in ladder.
     */
    val rank: Int,
    /**
     * Trend of current user in range [-1;1].
     * -1 =>  user lost a rank
     * 0 =>  user kept same rank
     * 1 => user progressed a rank
     */
    val trend: Int
)
