/*
 * States a game view can report, named after lifecycle stages plus SYNCHRONISATION.
 */
package com.seldalin.funbelote.presentation.model

enum class ViewGameStatus {
    INIT,
    CREATED,
    STARTED,
    RESUMED,
    SYNCHRONISATION,
    DESTROYED
}
