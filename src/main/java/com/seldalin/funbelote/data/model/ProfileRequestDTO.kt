package com.seldalin.funbelote.data.model

/**
 * Profile creation/change request
 */
data class ProfileRequestDTO (
    val profile: PlayerProfileDTO,
    val settings: SettingsDTO)
