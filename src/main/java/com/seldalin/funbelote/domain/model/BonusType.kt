package com.seldalin.funbelote.domain.model

/**
 * Bonus
 */

enum class BonusType {
    WELCOME, // Welcome bonus gift
    DAILY
}
