/*
 * Sets up process-wide services once, when the application starts: dependency injection, media
 * uploads, the local object store, remote logging, emoji support and notification channels.
 * Android calls attachBaseContext first, so MultiDex is installed before any of this runs.
 * onCreate then runs each setup step in a fixed order after super.onCreate. The Datadog SDK is
 * initialized before its Logger is built and before the Timber trees are planted. As a result,
 * Timber output sent through DataDogTree reaches a configured SDK.
 */
package com.seldalin.funbelote

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.multidex.MultiDex
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import com.cloudinary.android.MediaManager
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.seldalin.funbelote.data.local.ObjectBox
import com.seldalin.funbelote.di.dataModule
import com.seldalin.funbelote.di.module
import com.safedk.android.internal.DexBridge
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class App : Application() {
    override fun onCreate() {
        com.safedk.android.utils.Logger.d("SafeDK|SafeDK: App> Lcom/seldalin/funbelote/App;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // init koin
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@App)
            // Both modules are registered together, so definitions in either can depend on the
            // other once startKoin returns.
            modules(module, dataModule)
        }

        // init cloudinary
        val config: MutableMap<in String?, in String?> = HashMap()
        config["cloud_name"] = "your-cloud-name"
        MediaManager.init(this, config)

        // init objectBox
        ObjectBox.init(this)

        // init Datadog
        val configuration = Configuration.Builder(
            logsEnabled = true,
            tracesEnabled = false,
            crashReportsEnabled = false,
            rumEnabled = false
        ).build()

        // The client token is read from a string resource, so it can change per build without
        // editing this class.
        val clientToken = getString(R.string.datadog_client_key)
        val env = "prod"
        val variant = "release"
        val serviceName = "funbelote-android"

        // The arguments are positional: token, environment, variant, RUM application id, then
        // service name; null fits the RUM id because RUM is disabled in the configuration above.
        val credentials =
            Credentials(
                clientToken,
                env,
                variant,
                null,
                serviceName
            )

        // With GRANTED consent, logs are sent at once instead of being held until consent is
        // updated.
        Datadog.initialize(this, credentials, configuration, TrackingConsent.GRANTED)

        // Logs go only to Datadog, with network details attached; logcat output is turned off
        // here.
        val logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(false)
            .setDatadogLogsEnabled(true)
            .build()

        // init Timber
        Timber.plant(DataDogTree(logger))
        Timber.plant(CrashReportingTree())

        val emojiConfig: EmojiCompat.Config = BundledEmojiCompatConfig(this)
        // The bundled configuration ships the emoji font inside the app, so no font download is
        // needed.
        EmojiCompat.init(emojiConfig)
        createNotificationChannels()
    }

    /**
     * The channel ids below are the ones notifications must name on API 26+. Creating a channel
     * whose id already exists does not duplicate it, so running this at every start is harmless.
     */
    private fun createNotificationChannels() {
        // Create the NotificationChannels, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            nm.createNotificationChannel(NotificationChannel("CHANNEL_BIRTHDAY",
                    getString(R.string.notification_title_birthday),
                    NotificationManager.IMPORTANCE_DEFAULT))
            nm.createNotificationChannel(NotificationChannel("CHANNEL_CHALLENGE",
                    getString(R.string.notification_title_challenge),
                    NotificationManager.IMPORTANCE_DEFAULT))
            nm.createNotificationChannel(NotificationChannel("CHANNEL_CHALLENGE_RESULT",
                    getString(R.string.notification_title_challenge_result),
                    NotificationManager.IMPORTANCE_DEFAULT))
            nm.createNotificationChannel(NotificationChannel("CHANNEL_MISS_YOU",
                    getString(R.string.notification_title_miss),
                    NotificationManager.IMPORTANCE_DEFAULT))
            nm.createNotificationChannel(NotificationChannel("CHANNEL_DAILY_BONUS",
                    getString(R.string.notification_title_gift),
                    NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext because installation needs the attached base context.
        MultiDex.install(this)
    }
}
