/*
 * Waits until one dealt card's turn comes, then plays the card sound on the main thread.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.presentation.SoundManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CardDistributionDelayAction(
    private val playerDelay: Long,
    private val index: Int,
    private val cardDelay: Long,
    private val cardIndex: Int,
    private val fragment: GameFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        // For example, playerDelay 300, index 2, cardDelay 100 and cardIndex 1 give 300*2 + 100*1
        // = 700 ms.
        val delay: Long = playerDelay * index + cardDelay * cardIndex
        kotlinx.coroutines.delay(delay)
        // The sound needs the fragment's Context, so this step switches to Main.
        withContext(Dispatchers.Main) { SoundManager.cardPlaySound(fragment.requireContext()) }
    }
}
