package com.seldalin.funbelote.presentation

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The factory turns the fragment's root view into its binding, for example a generated bind
 * function.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T):
        FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)
