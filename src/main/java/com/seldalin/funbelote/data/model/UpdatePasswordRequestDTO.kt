/*
 * Request body carrying the new and the old password, with newPassword first.
 */
package com.seldalin.funbelote.data.model

data class UpdatePasswordRequestDTO(val newPassword: String, val oldPassword: String)
