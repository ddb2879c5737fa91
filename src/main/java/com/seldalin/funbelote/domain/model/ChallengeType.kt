/*
 * Lists the scopes a challenge can cover: global, friends, or both.
 */
package com.seldalin.funbelote.domain.model

enum class ChallengeType {
	GLOBAL,
	FRIENDS,
	BOTH
}
