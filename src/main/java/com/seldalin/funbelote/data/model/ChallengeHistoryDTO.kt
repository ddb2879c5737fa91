/*
 * Holds challenge detail events with an offset and total size, mirroring ChallengeGroupDTO.
 */
package com.seldalin.funbelote.data.model

data class ChallengeHistoryDTO(
    val items: List<ChallengeDetailDTO>,
    val offset: Int,
    val totalSize: Int,
)
