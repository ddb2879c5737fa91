/*
 * Lists challenge states; isFinished holds only for SURRENDER, FINISHED, EXPIRED and CANCEL.
 */
package com.seldalin.funbelote.domain.model

enum class ChallengeStatus {
	IN_PROGRESS, INVITATION_SEND, FINISHED, SURRENDER, EXPIRED, CANCEL, NONE;

	val isFinished get() = this == SURRENDER || this == FINISHED || this == EXPIRED || this == CANCEL
}
