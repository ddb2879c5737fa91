package com.seldalin.funbelote.domain.model.event

/**
 * Preset emotes a player can send.
 */
enum class EmoteKey { HELLO, WELL_DONE, NICE, SEE_YOU, SORRY, ARGH, BRAVO }
