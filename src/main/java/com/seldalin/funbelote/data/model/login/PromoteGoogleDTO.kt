/*
 * Holds email, token, first and last name plus numeric id; as a plain class, it has no generated
 * value equality or copy.
 */
package com.seldalin.funbelote.data.model.login

class PromoteGoogleDTO(
    val email: String,
    val token: String,
    val firstName: String,
    val lastName: String,
    val id: Long,
)
