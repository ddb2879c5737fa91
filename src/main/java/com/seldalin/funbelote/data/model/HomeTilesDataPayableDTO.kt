/*
 * Tile data variant pairing a connection-check flag with a game subtype tree item.
 */
package com.seldalin.funbelote.data.model

data class HomeTilesDataPayableDTO(
    val checkConnection: Boolean,
    val gameSubType: GameTreeLevelItemDTO
): HomeTilesDataDTO()
