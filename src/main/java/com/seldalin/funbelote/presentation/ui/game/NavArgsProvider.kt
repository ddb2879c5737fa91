/*
 * Returns a fragment's arguments bundle, and throws IllegalStateException instead of returning
 * null when none were set.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
