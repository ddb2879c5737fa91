/*
 * Holds a Facebook ID, token and numeric id; as a plain class, two instances are equal only if
 * they are the same object.
 */
package com.seldalin.funbelote.data.model.login

class PromoteFacebookDTO (
    val facebookID: String,
    val token: String,
    val id: Long,
)
