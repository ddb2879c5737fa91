/*
 * Supplies the shared LoadingHandler from its getInstance accessor, as a function object.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.presentation.LoadingHandler

private object LoadingHandlerProvider : () -> LoadingHandler {
    override fun invoke(): LoadingHandler = LoadingHandler.getInstance()
}
