/*
 * Gives callers one shared completion step that does no work when called.
 */
package com.seldalin.funbelote.presentation.ui.game

private object AddActualTrickAction : () -> Unit {
    override fun invoke() {
        // No-op completion callback
    }
}
