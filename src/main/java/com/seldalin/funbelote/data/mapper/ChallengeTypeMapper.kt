/*
 * Converts a ChallengeType into the string form used on the DTO side.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.ChallengeType

class ChallengeTypeMapper: Mapper<String, ChallengeType> {
    override fun mapFromDTO(dto: String): ChallengeType {
        TODO("not implemented")
    }

    override fun mapToDTO(data: ChallengeType): String {
        // As a returned expression this when must cover every ChallengeType, and FRIENDS is sent
        // as "followed".
        return when(data) {
            ChallengeType.FRIENDS -> "followed"
            ChallengeType.GLOBAL -> "global"
            ChallengeType.BOTH -> "both"
        }
    }
}
