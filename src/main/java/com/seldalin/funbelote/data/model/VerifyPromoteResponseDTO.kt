/*
 * A success flag with an optional user; nothing here ties user being present to success.
 */
package com.seldalin.funbelote.data.model

class VerifyPromoteResponseDTO(
    val success: Boolean,
    val user: UserDTO?
)
