package com.seldalin.funbelote

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.cloudinary.android.MediaManager
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.presentation.ui.game.field
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.junit.runners.model.FrameworkMethod
import stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Robolectric as the app's Android host: like Android, it starts the content providers that the
 * merged manifest declares (Firebase, Facebook, AppLovin, androidx.startup) before App.onCreate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // The platform's handler under Crashlytics' (there is none in Robolectric): an uncaught error shows.
        // It is not thrown on: the work that a test leaves running (its app is never stopped) may fail in the next.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in $thread")
            error.printStackTrace()
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The started App. Robolectric's media player plays only the sources it is told of: the app's sounds are 200 ms long. */
fun startApp(): App {
    // but the looping music is an hour long: a short loop, paused and started at its end, restarts without end
    val music = DataSource.toDataSource("android.resource://${BuildConfig.APPLICATION_ID}/${R.raw.music}")
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == music) 3_600_000 else 200, 0) }
    return RuntimeEnvironment.getApplication() as App
}

/**
 * Robolectric makes a new App for each test in one JVM, while Android starts it once a process:
 * what App.onCreate sets up once for the process is undone after each test.
 */
fun resetApp() {
    stopKoin()
    MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    // and the job manager its init creates, which runs the uploads
    com.evernote.android.job.JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/**
 * A job test's stand-in server: started (then [setUp]) before each test, stopped after it (once
 * [tearDown] has run), the app reset.
 */
class StandInServerRule(private val tearDown: () -> Unit = {}, private val setUp: () -> Unit = {}) : ExternalResource() {
    override fun before() {
        try {
            StandInServer.start()
            setUp()
        } catch (e: Throwable) {
            // after() doesn't run then: the app is reset here, or the next tests would start on it
            StandInServer.stop()
            resetApp()
            throw e
        }
    }

    override fun after() {
        try {
            tearDown()
            endLaunched()
        } finally {
            launched.clear()
            StandInServer.stop()
            resetApp()
        }
    }
}

/** The main Activities that [launchMainActivity] started in this test. */
private val launched = mutableListOf<ActivityController<MainActivity>>()

/**
 * Ends what the test started, as the app is still set up: the work posted to the main thread run,
 * then each Activity finished and destroyed (its onStop stops the app's event stream, as when the
 * user leaves the app), so that none of it runs in the next test; what is left queued on the main
 * looper Robolectric drops after the test.
 */
private fun endLaunched() {
    shadowOf(Looper.getMainLooper()).idle()
    launched.forEach { it.close() }
}

/**
 * The event use case made and its shared event stream open: it opens it on another thread once
 * made, and its subscribers but the global one need it open (as its comment says).
 */
fun openEventStream() {
    val events = KoinContextHandler.get().get<EventUseCase>()
    assertTrue(settle { events.field("immediateFlowEvent") != null })
}

/** The main Activity as the launcher starts it, on the app started as Android starts it. */
fun launchMainActivity(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
    startApp()
    openEventStream()
    return Robolectric.buildActivity(MainActivity::class.java, intent).also { launched += it }.setup().get()
}

/** A tapped push or link comes to the running Activity (singleTask), as Android hands it on. */
fun MainActivity.receive(intent: Intent) {
    launched.single { it.get() === this }.newIntent(intent)
}

/**
 * Runs the main looper (animations, LiveData, posted work) in steps of simulated time while the
 * app's own threads (network, coroutines) work, until [done] or [timeoutMs] of real time.
 */
fun settle(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** The id name of the navigation graph's current destination. */
fun MainActivity.destination(): String? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        .currentDestination?.id?.let { resources.getResourceEntryName(it) }

/** The dialogs shown, in the Activity's fragments at every depth. */
fun MainActivity.dialogs(): List<DialogFragment> {
    fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
    return walk(supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
}

/** The texts a user sees: the Activity's window, then each dialog's. */
fun MainActivity.visibleTexts(): List<String> {
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
    return texts(window.decorView) + dialogs().flatMap { texts(it.requireDialog().window!!.decorView) }
}
