/*
 * Pairs a challenge with a flag telling whether it is being edited.
 */
package com.seldalin.funbelote.presentation.model

data class ChallengeEdition(
    val challenge: ChallengeUI,
    val isEditMode: Boolean
)
