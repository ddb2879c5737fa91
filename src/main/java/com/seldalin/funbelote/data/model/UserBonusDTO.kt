/*
 * One bonus entry, a free-form type string and an integer amount; UserDTO holds a list of these.
 */
package com.seldalin.funbelote.data.model

data class UserBonusDTO(val type: String, val amount: Int)
