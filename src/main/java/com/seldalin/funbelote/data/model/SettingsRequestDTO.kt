/*
 * Wraps exactly one SettingsDTO in a single settings field, nesting it one level deep.
 */
package com.seldalin.funbelote.data.model

data class SettingsRequestDTO (
    val settings : SettingsDTO
)
