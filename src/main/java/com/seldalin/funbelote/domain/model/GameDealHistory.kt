/*
 * Pairs the opponent's and the player's lists of DealHistory in one immutable value.
 */
package com.seldalin.funbelote.domain.model

data class GameDealHistory(val opponentHistory: List<DealHistory>, val playerHistory: List<DealHistory>)
