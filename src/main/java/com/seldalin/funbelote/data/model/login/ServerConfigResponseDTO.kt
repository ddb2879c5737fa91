/*
 * Immutable data class pairing a Long timestamp with a lancelotVersion string, compared by value.
 */
package com.seldalin.funbelote.data.model.login

data class ServerConfigResponseDTO(
    val timestamp: Long,
    val lancelotVersion: String,
)
