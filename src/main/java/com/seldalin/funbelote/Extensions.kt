package com.seldalin.funbelote

import com.google.android.gms.tasks.Task
import java.util.Calendar
import kotlinx.coroutines.tasks.await as awaitTask

/**
 * Sets the time to midnight, keeping the date.
 */
fun Calendar.removeTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Waits for the task without blocking; its failure is thrown.
 */
suspend fun <T> Task<T>.await(): T = awaitTask()
