/*
 * Wraps the single avatar string that forms this request's payload.
 */
package com.seldalin.funbelote.data.model

data class AvatarRequestDTO(
    val avatar: String
)
