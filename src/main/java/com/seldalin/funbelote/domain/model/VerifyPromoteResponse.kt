/*
 * Carries a success flag and a previous user, which may be null.
 */
package com.seldalin.funbelote.domain.model

class VerifyPromoteResponse(val success: Boolean, val prevUser: User?)
