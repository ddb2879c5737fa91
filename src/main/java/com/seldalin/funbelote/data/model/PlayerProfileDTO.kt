package com.seldalin.funbelote.data.model

/**
 * User profile, lightweight
 */
data class PlayerProfileDTO (
    val birthdate: Long?,
    val country: String?,
    val description: String?,
    val firstname: String?,
    val gender: Int?,
    val id: Long,
    val lastname: String?,
    val town: String?
)
