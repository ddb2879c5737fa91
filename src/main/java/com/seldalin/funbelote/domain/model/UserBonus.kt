/*
 * Records one bonus as a type, a string key and an amount.
 */
package com.seldalin.funbelote.domain.model

data class UserBonus(val type: BonusType, val key: String, val amount: Int)
