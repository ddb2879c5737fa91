/*
 * Groups four named GameTreeLevelDTO sections, each with its own enabled flag and items.
 */
package com.seldalin.funbelote.data.model

data class GameTreeDTO(
        val training: GameTreeLevelDTO,
        val multiplayer: GameTreeLevelDTO,
        val challenge: GameTreeLevelDTO,
        val lancelotChallenge: GameTreeLevelDTO
)
