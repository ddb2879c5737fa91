/*
 * Converts between the lowercase mode strings used in DTOs and the GameMode enum, in both
 * directions.
 */
package com.seldalin.funbelote.data.mapper

class GameModeMapper : com.seldalin.funbelote.data.mapper.Mapper<String, com.seldalin.funbelote.domain.model.GameMode> {

    override fun mapFromDTO(dto: String): com.seldalin.funbelote.domain.model.GameMode =
        when (dto) {
            "belote" -> com.seldalin.funbelote.domain.model.GameMode.BELOTE
            "coinche" -> com.seldalin.funbelote.domain.model.GameMode.COINCHE
            "contree" -> com.seldalin.funbelote.domain.model.GameMode.CONTREE
            else -> {
                // Any other string, including different casing such as "Belote", is logged as an
                // error and mapped to BELOTE instead of throwing.
                timber.log.Timber.e("Unkonw game mode $dto")
                com.seldalin.funbelote.domain.model.GameMode.BELOTE
            }
        }

    /**
     * The when covers every enum constant, so adding a GameMode constant stops compilation until
     * it gets a string here. For the three known modes the two directions round-trip.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameMode): String =
        when (data) {
            com.seldalin.funbelote.domain.model.GameMode.BELOTE -> "belote"
            com.seldalin.funbelote.domain.model.GameMode.COINCHE -> "coinche"
            com.seldalin.funbelote.domain.model.GameMode.CONTREE -> "contree"
        }

}
