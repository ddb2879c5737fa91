/*
 * Interface that lets code handle game events uniformly by step, game id, deal id and type.
 */
package com.seldalin.funbelote.data.model

interface EventGameDTO {
    val step: Int
    val gameId: Long
    val dealId: Long
    val type: String
}
