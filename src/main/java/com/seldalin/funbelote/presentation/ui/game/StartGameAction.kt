package com.seldalin.funbelote.presentation.ui.game

/**
 * Callback that starts the game on the given fragment when invoked.
 */
private class StartGameAction(private val fragment: GameFragment) : () -> Unit {
    override fun invoke() {
        fragment.startGame()
    }
}
