/*
 * Carries one challengeOnlyFriends flag; as a plain class it lacks data-class equals and toString.
 */
package com.seldalin.funbelote.data.model

class ChallengeTypeResponseDTO(val challengeOnlyFriends: Boolean)
