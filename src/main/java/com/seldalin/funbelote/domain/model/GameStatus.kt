/*
 * Lists four game states; declaration order fixes each constant's ordinal and compareTo result.
 */
package com.seldalin.funbelote.domain.model

enum class GameStatus {
    IN_PROGRESS,
    NOT_PLAYED,
    STARTED,
    FINISHED,
}
