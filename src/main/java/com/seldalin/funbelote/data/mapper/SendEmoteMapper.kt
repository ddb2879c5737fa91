/*
 * Converts a domain emote message into its outgoing DTO, passing the game type and the optional
 * emote key through their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.SendEmoteDTO
import com.seldalin.funbelote.domain.model.SendEmote

class SendEmoteMapper : Mapper<SendEmoteDTO, SendEmote> {
    override fun mapFromDTO(dto: SendEmoteDTO): SendEmote {
        TODO("not implemented")
    }

    override fun mapToDTO(data: SendEmote): SendEmoteDTO {
        return SendEmoteDTO(
            gameId = data.gameId,
            dealId = data.dealId,
            type = GameTypeMapper().mapToDTO(data.type),
            emote = data.emote,
            key = data.key?.let { EmoteKeyMapper().mapToDTO(it) }
        )
    }
}
