/*
 * Pairs a Long timestamp with the lancelotVersion string; it has no behavior.
 */
package com.seldalin.funbelote.domain.model

data class ServerConfig(
    val timestamp: Long,
    val lancelotVersion: String
)
