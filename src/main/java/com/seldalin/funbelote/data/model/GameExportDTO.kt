/*
 * Wraps a whole game serialized as a JSON string.
 */
package com.seldalin.funbelote.data.model

data class GameExportDTO (
    val gameJson: String
)
