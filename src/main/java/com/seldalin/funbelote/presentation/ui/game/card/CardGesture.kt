package com.seldalin.funbelote.presentation.ui.game.card

import android.graphics.PointF

/**
 * Listener for card touches. A drag reports each move through onDragging and its final point
 * through onDraggingEnd.
 */
interface CardGesture {

    /**
     * Callback called when card view is clicked
     * @param cardView card which is clicked
     */
    fun onClick(cardView: CardView)

    /**
     * Callback called when card view is dragging during card play
     * @param cardView card which is slighting
     * @param point new touch location during swipe
     */
    fun onDragging(cardView: CardView, point: PointF)

    /**
     * Callback called when dragging gesture is over during card play
     * @param cardView card which is slighting
     * @param point last touch location during swipe
     */
    fun onDraggingEnd(cardView: CardView, point: PointF)
}
