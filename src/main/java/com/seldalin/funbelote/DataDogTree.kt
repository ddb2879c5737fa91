/*
 * Forwards Timber logs to the given Datadog logger, but only at ERROR and INFO priority; other
 * levels are dropped.
 */
package com.seldalin.funbelote

import android.util.Log
import com.datadog.android.log.Logger
import timber.log.Timber

class DataDogTree(private val logger: Logger) :
    Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR || priority == Log.INFO) {
            logger.log(priority, message, t)
        }
    }
}
