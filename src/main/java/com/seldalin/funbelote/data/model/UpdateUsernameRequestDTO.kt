/*
 * Request body holding a single nickname string.
 */
package com.seldalin.funbelote.data.model

data class UpdateUsernameRequestDTO(val nickname: String)
