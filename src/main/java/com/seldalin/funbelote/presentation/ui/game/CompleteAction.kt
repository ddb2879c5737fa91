/*
 * Wraps a completion function so that invoking this callback runs it.
 */
package com.seldalin.funbelote.presentation.ui.game

private class CompleteAction(private val onCompleted: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCompleted()
    }
}
