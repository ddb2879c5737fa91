// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview), which is not served:
// the members the game table's tutorial calls. A step covers the screen with its mask colour,
// leaves its target uncovered, writes its text next to the target and goes away when touched;
// a sequence shows its steps one after another.
package uk.co.deanwild.materialshowcaseview

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class ShowcaseConfig {
    /** Milliseconds before each step shows. */
    var delay: Long = 0L
    internal var renderOverNavigationBar = false

    fun setRenderOverNavigationBar(renderOverNavigationBar: Boolean) {
        this.renderOverNavigationBar = renderOverNavigationBar
    }
}

class MaterialShowcaseView private constructor(private val activity: Activity) : FrameLayout(activity) {

    private var target: View? = null
    private var dismissOnTouch = false
    private var maskPaint = Paint().apply { color = Color.parseColor("#dd335075") }
    private val textView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        textSize = 18f
        setPadding(48, 48, 48, 48)
    }
    private val targetRect = Rect()
    internal var onDismissed: (() -> Unit)? = null

    init {
        setWillNotDraw(false)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    internal fun show(config: ShowcaseConfig) {
        val parent = (if (config.renderOverNavigationBar) activity.window.decorView
        else activity.findViewById(android.R.id.content)) as ViewGroup
        parent.postDelayed({ parent.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }, config.delay)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The text goes under a target in the upper half of the screen, above one in the lower half.
        target?.let {
            val origin = IntArray(2).also { o -> getLocationInWindow(o) }
            val location = IntArray(2).also { o -> it.getLocationInWindow(o) }
            targetRect.set(location[0] - origin[0], location[1] - origin[1], 0, 0)
            targetRect.right = targetRect.left + it.width
            targetRect.bottom = targetRect.top + it.height
            (textView.layoutParams as LayoutParams).apply {
                gravity = Gravity.TOP
                topMargin = if (targetRect.centerY() < (bottom - top) / 2) targetRect.bottom
                else maxOf(0, targetRect.top - textView.measuredHeight)
            }
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // The mask is drawn around the target, which stays visible.
        val w = width.toFloat()
        val h = height.toFloat()
        val r = targetRect
        canvas.drawRect(0f, 0f, w, r.top.toFloat(), maskPaint)
        canvas.drawRect(0f, r.bottom.toFloat(), w, h, maskPaint)
        canvas.drawRect(0f, r.top.toFloat(), r.left.toFloat(), r.bottom.toFloat(), maskPaint)
        canvas.drawRect(r.right.toFloat(), r.top.toFloat(), w, r.bottom.toFloat(), maskPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dismissOnTouch && event.action == MotionEvent.ACTION_UP) dismiss()
        // The step takes every touch while it shows.
        return true
    }

    private fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        onDismissed?.invoke()
    }

    class Builder(activity: Activity) {
        private val view = MaterialShowcaseView(activity)

        fun setTarget(target: View) = apply { view.target = target }

        fun setContentText(text: Int) = apply { view.textView.setText(text) }

        fun setDismissOnTouch(dismissOnTouch: Boolean) = apply { view.dismissOnTouch = dismissOnTouch }

        /** Steps built for a sequence are shown by MaterialShowcaseSequence. */
        fun setSequence(sequence: Boolean) = apply { }

        fun setMaskColour(colour: Int) = apply { view.maskPaint.color = colour }

        fun build() = view
    }
}

@Suppress("UNUSED_PARAMETER")
class MaterialShowcaseSequence(activity: Activity) {

    private val items = mutableListOf<MaterialShowcaseView>()
    private var config = ShowcaseConfig()
    private var onItemDismissed: ((MaterialShowcaseView, Int) -> Unit)? = null

    fun setConfig(config: ShowcaseConfig) {
        this.config = config
    }

    fun addSequenceItem(item: MaterialShowcaseView) = apply { items.add(item) }

    fun setOnItemDismissedListener(listener: (MaterialShowcaseView, Int) -> Unit) {
        onItemDismissed = listener
    }

    fun start() = showItem(0)

    private fun showItem(position: Int) {
        val item = items.getOrNull(position) ?: return
        item.onDismissed = {
            onItemDismissed?.invoke(item, position)
            showItem(position + 1)
        }
        item.show(config)
    }
}
