/*
 * Pairs a player profile with its settings in one request object.
 */
package com.seldalin.funbelote.domain.model

data class ProfileRequest(
    val profile: PlayerProfile,
    val settings: Settings)
