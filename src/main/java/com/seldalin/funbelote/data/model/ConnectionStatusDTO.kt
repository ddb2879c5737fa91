/*
 * Wraps one valid Boolean reporting the result of a connection status check.
 */
package com.seldalin.funbelote.data.model

data class ConnectionStatusDTO(
    val valid: Boolean
)
