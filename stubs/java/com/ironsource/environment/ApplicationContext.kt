// Stand-in for the IronSource SDK, which is not served: the one helper the code calls, the
// package name of the running app.
package com.ironsource.environment

import android.content.Context

object ApplicationContext {
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}
