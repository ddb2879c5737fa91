/*
 * Callback that makes the fragment process its next game event.
 */
package com.seldalin.funbelote.presentation.ui.game

private class NextEventAction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.processNextEvent()
    }
}
