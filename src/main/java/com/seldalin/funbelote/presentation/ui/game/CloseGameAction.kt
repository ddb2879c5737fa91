/*
 * Callback that closes the game with false, the counterpart of CloseGameFinishedAction.
 */
package com.seldalin.funbelote.presentation.ui.game

private class CloseGameAction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeGame(false)
    }
}
