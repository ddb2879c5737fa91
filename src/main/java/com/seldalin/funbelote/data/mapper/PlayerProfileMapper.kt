/*
 * Maps the player profile in both directions. It renames fields between the lowercase DTO names
 * and the camelCase domain names, and translates the gender code and the birth date
 * representation.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PlayerProfileDTO
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.ProfileGender
import java.util.Date

class PlayerProfileMapper : Mapper<PlayerProfileDTO, PlayerProfile> {
    /**
     * birthdate is read as epoch milliseconds for java.util.Date, and a null birthdate stays null.
     */
    override fun mapFromDTO(dto: PlayerProfileDTO): PlayerProfile =
        PlayerProfile(
            id = dto.id,
            firstName = dto.firstname,
            lastName = dto.lastname,
            gender = when (dto.gender) {
                // Gender code 1 is WOMAN and 2 is MAN; anything else becomes null. An unknown code
                // such as 3 is dropped rather than rejected, and writing that profile back sends
                // null.
                1 -> ProfileGender.WOMAN
                2 -> ProfileGender.MAN
                else -> null
            },
            birthDate = dto.birthdate?.let { Date(it) },
            country = dto.country,
            description = dto.description,
            town = dto.town,
        )

    override fun mapToDTO(data: PlayerProfile): PlayerProfileDTO {
        // birthDate.time gives epoch milliseconds, so the birth date round-trips with the Date(it)
        // used when reading.
        return PlayerProfileDTO(
            birthdate = data.birthDate?.time,
            country = data.country,
            description = data.description,
            firstname = data.firstName,
            gender = when (data.gender) {
                // This mirrors the reading side, so WOMAN and MAN round-trip as 1 and 2 and a null
                // gender stays null.
                ProfileGender.WOMAN -> 1
                ProfileGender.MAN -> 2
                null -> null
            },
            id = data.id,
            lastname = data.lastName,
            town = data.town
        )
    }
}
