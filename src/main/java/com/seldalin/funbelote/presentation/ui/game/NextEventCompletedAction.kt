/*
 * Completion callback that makes the fragment process its next event, the same as NextEventAction.
 */
package com.seldalin.funbelote.presentation.ui.game

private class NextEventCompletedAction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.processNextEvent()
    }
}
