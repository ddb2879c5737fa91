/*
 * Builds a tappable back control entirely in code: a centred horizontal row holding a white-tinted
 * arrow icon followed by the localized back label. The theme's selectable background gives touch
 * feedback, so the view needs no layout file or custom attributes.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.setTextAppearanceCustom

class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val padding = dpToPx(16)
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        val outValue = TypedValue()
        // Resolving the theme attribute yields the resource id of the platform highlight drawable;
        // the final true follows references so resourceId points at the drawable itself.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        val imageView = ImageView(context)
        val imageViewLayoutParams = LayoutParams(imageView.dpToPx(24), imageView.dpToPx(24))
        imageViewLayoutParams.marginEnd = imageView.dpToPx(8)
        imageView.layoutParams = imageViewLayoutParams
        // SRC_IN keeps the icon's shape but paints it entirely white.
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
        imageView.setImageResource(R.drawable.ic_arrow_back)
        addView(imageView)

        val titleTextView = TextView(context)
        titleTextView.text = context.getString(R.string.menu_back)
        titleTextView.setTextAppearanceCustom(context, R.style.AppTheme_TextView_Section2)
        addView(titleTextView)
    }

}
