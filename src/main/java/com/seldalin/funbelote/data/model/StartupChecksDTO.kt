/*
 * Combines a maintenance flag with two separate StartupCheckVersionDTO version pairs, all
 * required.
 */
package com.seldalin.funbelote.data.model

data class StartupChecksDTO(
    val maintenance: Boolean,
    val android: StartupCheckVersionDTO,
    val androidBeta: StartupCheckVersionDTO
)
