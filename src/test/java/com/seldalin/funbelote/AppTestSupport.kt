package com.seldalin.funbelote

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.cloudinary.android.MediaManager
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The App as Android starts it: Robolectric creates the application but not the content providers
 * that the merged manifest declares (Firebase, Facebook, AppLovin, androidx.startup), which Android
 * starts with the process; this starts them.
 */
fun startApp(): App {
    val app = RuntimeEnvironment.getApplication() as App
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
    return app
}

/**
 * Robolectric makes a new App for each test in one JVM, while Android starts it once a process:
 * what App.onCreate sets up once for the process is undone after each test.
 */
fun resetApp() {
    stopKoin()
    MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
