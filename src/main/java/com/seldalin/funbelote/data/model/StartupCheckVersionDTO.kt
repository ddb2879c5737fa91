/*
 * Pairs two version strings kept as plain text, with no parsing or comparison here.
 */
package com.seldalin.funbelote.data.model

data class StartupCheckVersionDTO(
    val currentVersion: String,
    val requiredVersion: String
)
