package com.seldalin.funbelote.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Draws a drawable resource (a vector one too) into a bitmap of its intrinsic size. */
fun decodeVectorResource(context: Context, @DrawableRes id: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, id)!!
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return bitmap
}
