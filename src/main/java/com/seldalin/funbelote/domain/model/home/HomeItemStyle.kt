package com.seldalin.funbelote.domain.model.home

/**
 * Visual styles a home item can use, including payable and grid variants.
 */
enum class HomeItemStyle {
    DEFAULT_BIG,
    DEFAULT_SIMPLE,
    DEFAULT,
    GRID_SUBITEMS,
    PAYABLE,
    PAYABLE_AD
}
