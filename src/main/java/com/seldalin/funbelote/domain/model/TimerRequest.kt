/*
 * Identifies a timer request by game id, deal id and GameType.
 */
package com.seldalin.funbelote.domain.model

class TimerRequest(val gameId: Long, val dealId: Long, val type: GameType){
}
