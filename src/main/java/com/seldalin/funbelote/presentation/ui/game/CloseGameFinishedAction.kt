/*
 * Callback that closes the game with true, the counterpart of CloseGameAction.
 */
package com.seldalin.funbelote.presentation.ui.game

private class CloseGameFinishedAction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeGame(true)
    }
}
