/*
 * Describes an ad reward by its name, a multiple flag and a float value.
 */
package com.seldalin.funbelote.domain.model

data class AdReward(val name: String, val multiple: Boolean, val value: Float)
