/*
 * Describes an ad reward by name, a multiple flag and a float value.
 */
package com.seldalin.funbelote.data.model

data class AdRewardDTO(
    val name: String,
    val multiple: Boolean,
    val value: Float
)
