/*
 * Holds three flags; exist() returns true when any is set.
 */
package com.seldalin.funbelote.domain.model

class VerifyEmail(val password: Boolean, val facebookId: Boolean, val appleId: Boolean) {
    fun exist() : Boolean = password || facebookId || appleId
}
