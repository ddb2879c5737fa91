/*
 * Carries email, password, username and numeric id as an immutable data class with value-based
 * equality and copy.
 */
package com.seldalin.funbelote.data.model.login

data class PromoteFunDTO(
    val email: String,
    val password: String,
    val username: String,
    val id: Long,
)
