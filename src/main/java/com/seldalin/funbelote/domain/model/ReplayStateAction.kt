/*
 * Declares nine replay action constants; their listed order sets each ordinal.
 */
package com.seldalin.funbelote.domain.model

enum class ReplayStateAction {
    NONE, DISTRIBUTION1, AUCTION, CONTRACT, DISTRIBUTION2, BID, CARD, END, NEXT_DEAL
}
