/*
 * Supplies the game view model from Koin, stored with the given ViewModelStoreOwner. Repeated
 * calls for the same owner therefore return that owner's one instance.
 */
package com.seldalin.funbelote.presentation.ui.game

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class GameViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> GameViewModel {
    override fun invoke(): GameViewModel = owner.getViewModel(qualifier, parameters)
}
