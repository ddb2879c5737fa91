/*
 * Supplies, via Koin, the MainViewModel shared through the fragment's host activity. The game
 * screen and other fragments of that activity therefore see one instance, including the
 * ad-launching flag set by DealEndAdListener.
 */
package com.seldalin.funbelote.presentation.ui.game

import androidx.fragment.app.Fragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

private class SharedMainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> MainViewModel {
    override fun invoke(): MainViewModel =
        fragment.getSharedViewModel(qualifier = qualifier, parameters = parameters)
}
