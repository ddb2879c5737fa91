/*
 * Summary of one deal: its possibly null contract, the deal id and a score.
 */
package com.seldalin.funbelote.domain.model

data class DealHistory(
    val contract: Contract?,
    val id: Long,
    val score: Int
)
