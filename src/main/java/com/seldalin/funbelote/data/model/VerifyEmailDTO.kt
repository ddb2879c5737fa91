/*
 * Three independent boolean flags named password, facebookId and appleId.
 */
package com.seldalin.funbelote.data.model

data class VerifyEmailDTO(val password: Boolean, val facebookId: Boolean, val appleId: Boolean)
