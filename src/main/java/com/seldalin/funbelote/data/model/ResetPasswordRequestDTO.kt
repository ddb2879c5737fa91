package com.seldalin.funbelote.data.model

/**
 * Body of POST public/players/password/reset: the e-mail the reset link goes to.
 */
data class ResetPasswordRequestDTO(val email: String)
