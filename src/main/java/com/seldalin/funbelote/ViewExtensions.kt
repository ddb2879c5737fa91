/*
 * Small view, size, navigation, formatting and image helpers used across the app. Most are
 * one-line wrappers over platform calls. The @JvmName functions give Java callers plain static
 * versions of two extensions whose JVM signatures would otherwise clash. blur is the one helper
 * with real work: it runs a two-pass box blur over a copy of the pixels and returns a new bitmap.
 */
package com.seldalin.funbelote

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Unlike hide, the view keeps its space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * With attachToRoot false, the view gets this group's layout params but is not added to it; the
 * caller adds it.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * toInt truncates: 3 dp at density 1.5 gives 4.5 px, returned as 4.
 */
fun Context.dpToPx(dip: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), resources.displayMetrics).toInt()

fun View.dpToPx(dip: Int): Int = context.dpToPx(dip)

/**
 * Keeps the fraction, for sizes that are drawn rather than laid out.
 */
fun View.dpToPx(dip: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)

fun Fragment.dpToPx(dip: Int): Int = requireContext().dpToPx(dip)

/**
 * View.dpToPx(Int) already compiles to a static dpToPx(View, int), so this one needs another JVM
 * name.
 */
@JvmName("dpToPxOf")
fun dpToPx(view: View, dip: Int): Int = view.dpToPx(dip)

/** Navigates only when the current destination has the action, so a repeated tap doesn't crash. */
fun NavController.navigateSafe(directions: NavDirections) {
    // A null current destination also skips the navigation.
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, directions: NavDirections) = navController.navigateSafe(directions)

/**
 * Groups thousands the French way, with a space-like separator instead of a comma, e.g. 1234567 as
 * "1 234 567".
 */
fun Int.thousandSeparator(): String = NumberFormat.getIntegerInstance(Locale.FRANCE).format(this)

fun Long.thousandSeparator(): String = NumberFormat.getIntegerInstance(Locale.FRANCE).format(this)

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * A new formatter is built on each call, in the device locale.
 */
fun Date.getFormattedDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun Calendar.getFormattedDate(pattern: String): String = time.getFormattedDate(pattern)

fun Context.getResourceUri(resourceId: Int): Uri = Uri.parse("android.resource://$packageName/$resourceId")

/**
 * Smallest width doesn't change on rotation, so a device is a tablet in both orientations.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

fun Context.isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun TextView.setTextAppearanceCustom(context: Context, @StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

/**
 * color is a colour resource id, resolved through the view's context.
 */
fun ImageView.setImageResource(@DrawableRes drawable: Int, @ColorRes color: Int) {
    setImageResource(drawable)
    setTintColor(ContextCompat.getColor(context, color))
}

/** A null colour takes the tint off. */
fun ImageView.setTintColor(color: Int?) {
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
}

/** A box blur of the bitmap over the given radius in pixels; null when the bitmap can't be read. */
fun blur(bitmap: Bitmap, context: Context, radius: Int): Bitmap? {
    // Below radius 1 the same bitmap object comes back, not a copy.
    if (radius < 1) return bitmap
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    // getPixels throws IllegalStateException for a bitmap whose pixels can't be read, such as a
    // hardware one.
    try {
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    } catch (e: IllegalStateException) {
        return null
    }
    val out = IntArray(w * h)
    // Pass 0 averages along rows from pixels into out, and pass 1 along columns from out back into
    // pixels. Together they give a (2r+1)×(2r+1) box average.
    for (pass in 0..1) {
        val (src, dst) = if (pass == 0) pixels to out else out to pixels
        for (y in 0 until h) for (x in 0 until w) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            for (d in -radius..radius) {
                val px = if (pass == 0) x + d else x
                val py = if (pass == 0) y else y + d
                // Neighbours outside the bitmap are skipped, so edge pixels average fewer: with
                // radius 2 at x = 0, n is 3.
                if (px < 0 || py < 0 || px >= w || py >= h) continue
                val c = src[py * w + px]
                // Alpha uses ushr because shr would sign-extend an alpha of 128 or more.
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
            }
            // n is at least 1 because d = 0 is always inside. Each channel sum is divided
            // separately, truncating.
            dst[y * w + x] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
        }
    }
    // The result is a new ARGB_8888 bitmap, whatever the source's config; the input bitmap is left
    // unchanged.
    return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
}
