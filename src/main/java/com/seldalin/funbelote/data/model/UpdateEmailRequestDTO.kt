package com.seldalin.funbelote.data.model

/**
 * Body of PUT rest/players/email: the player's new e-mail.
 */
data class UpdateEmailRequestDTO(val email: String)
