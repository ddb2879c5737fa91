/*
 * Enumerates three tournament states: not begun, started and finished.
 */
package com.seldalin.funbelote.domain.model

enum class TournamentStatus {
    NOT_BEGIN, STARTED, FINISHED
}
