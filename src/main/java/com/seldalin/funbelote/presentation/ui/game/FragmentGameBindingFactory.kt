/*
 * Turns an already inflated fragment view into its generated FragmentGameBinding, for use as a
 * binding factory function.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.view.View
import com.seldalin.funbelote.databinding.FragmentGameBinding

private object FragmentGameBindingFactory : (View) -> FragmentGameBinding {
    override fun invoke(view: View): FragmentGameBinding = FragmentGameBinding.bind(view)
}
