/*
 * Groups challenges with an offset and total size; ChallengeResponseDTO holds two, followed and
 * global, each nullable.
 */
package com.seldalin.funbelote.data.model

data class ChallengeGroupDTO(
    val items: List<ChallengeDTO>,
    val offset: Int,
    val totalSize: Int,
)
