/*
 * Holds a player's profile: only id is fixed, and every other field is nullable and mutable.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

data class PlayerProfile(
    val id: Long,
    var firstName: String?,
    var lastName: String?,
    var gender: ProfileGender?,
    var birthDate: Date?,
    var country: String?,
    var description: String?,
    var town: String?)
