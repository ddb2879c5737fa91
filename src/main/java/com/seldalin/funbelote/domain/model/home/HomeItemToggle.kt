package com.seldalin.funbelote.domain.model.home

/**
 * Toggle values a home item can be tagged with, including ALL.
 */
enum class HomeItemToggle {
    ALL,
    BELOTE,
    COINCHE,
    CONTREE,
    COINTREE
}
