/*
 * Shows a ticking remaining-time text until a given end date, then runs a callback. startTimer
 * replaces any running CountDownTimer and stores the end date and callback. This lets
 * onAttachedToWindow rebuild the timer after onDetachedFromWindow has cancelled it.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import java.util.Date

class CountDownLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Prefix put before the formatted time; when blank, only the time is shown.
     */
    private var label: String = context.getString(R.string.remaining_time)

    private var countDownTimer: CountDownTimer? = null

    private var endDate: Date? = null

    private var finishedCallback: () -> Unit = {}

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CountDownLabel,
            0, 0
        )
        try {
            // Index 0 is the first attribute of R.styleable.CountDownLabel; when unset, the string
            // resource default stays.
            attributes.getText(0)?.let { label = it.toString() }
        } finally {
            attributes.recycle()
        }
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun startTimer(endDate: Date, onFinished: () -> Unit = {}) {
        val now = Date()
        // Milliseconds left; zero or less hides the view without a timer and without calling
        // onFinished.
        val remaining = endDate.time - now.time
        this.endDate = endDate
        finishedCallback = onFinished
        // Cancels an earlier timer so two timers never write the text at once.
        countDownTimer?.cancel()
        if (remaining > 0) {
            visibility = View.VISIBLE
            countDownTimer = object : CountDownTimer(remaining, 1000) {
                override fun onTick(remains: Long) {
                    val seconds = remains / 1000
                    val minutes = seconds / 60
                    val hours = minutes / 60
                    val days = hours / 24
                    // Picks the largest non-zero unit: 90061000 ms gives 90061 s, 1501 min, 25 h
                    // and 1 day, so the days format gets 1, 1, 1, 1.
                    val time = when {
                        days > 0 -> context.getString(
                            R.string.time_days,
                            days.toString(), (hours % 24).toString(), (minutes % 60).toString(), (seconds % 60).toString()
                        )
                        hours > 0 -> context.getString(
                            R.string.time_hours,
                            hours.toString(), (minutes % 60).toString(), (seconds % 60).toString()
                        )
                        else -> context.getString(R.string.time_minute, minutes.toString(), (seconds % 60).toString())
                    }
                    text = if (label.isBlank()) time else "$label $time"
                }

                override fun onFinish() {
                    // A null timer tells onAttachedToWindow that the countdown is over and must
                    // not restart.
                    countDownTimer = null
                    onFinished()
                }

            }.apply { start() }
        } else {
            hide()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val end = endDate ?: return
        // Restarts from the stored end date, so the remaining time is recomputed from the clock
        // rather than resumed.
        if (countDownTimer != null) startTimer(end, finishedCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }
}
