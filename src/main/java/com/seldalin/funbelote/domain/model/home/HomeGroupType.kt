package com.seldalin.funbelote.domain.model.home

/**
 * Layout kinds a home group can take: normal, carousel or centered carousel.
 */
enum class HomeGroupType {
    NORMAL,
    CAROUSEL,
    CENTERED_CAROUSEL
}
