/*
 * Distinguishes the four kinds of game by enum constant.
 */
package com.seldalin.funbelote.domain.model

enum class GameType {
    MULTI_PLAYER,
    TRAINING,
    CHALLENGE,
    TOURNAMENT
}
