/*
 * Wraps a single string field holding the game JSON.
 */
package com.seldalin.funbelote.presentation.model

data class GameExport(
    val gameJson: String
)
