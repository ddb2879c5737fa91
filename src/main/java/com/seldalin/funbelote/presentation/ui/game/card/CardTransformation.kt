package com.seldalin.funbelote.presentation.ui.game.card

import android.graphics.PointF

/**
 * Transformation to apply on a card view
 * @param position destination point end position
 * @param rotationAngle destination rotation angle
 * @param scale destination scale
 * @param z destination z index
 */
class CardTransformation(
        val position: PointF,
        val rotationAngle: Float,
        val scale: Float = 0f,
        val z: Float = 0f)
