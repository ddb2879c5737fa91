/*
 * Wraps a single TrickUI with no other state.
 */
package com.seldalin.funbelote.presentation.model

data class EventTrickUI(
    val trick: TrickUI
)
