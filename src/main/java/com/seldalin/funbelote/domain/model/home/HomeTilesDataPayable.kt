/*
 * A home tile variant that pairs a game tree level item with a connection-check flag.
 */
package com.seldalin.funbelote.domain.model.home

import com.seldalin.funbelote.domain.model.GameTreeLevelItem

data class HomeTilesDataPayable(
    val checkConnection: Boolean,
    val gameSubType: GameTreeLevelItem
) : HomeTilesData()
