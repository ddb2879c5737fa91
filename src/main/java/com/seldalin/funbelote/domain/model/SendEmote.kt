/*
 * Carries game and deal ids, a GameType and an emote given as an optional string and an optional
 * EmoteKey; equality is by reference.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.EmoteKey

class SendEmote(val gameId: Long,
                val dealId: Long,
                val type: GameType,
                val emote: String?,
                val key: EmoteKey?)
