package com.seldalin.funbelote

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File

/**
 * The start command (tools/start.sh): the app against the stand-in server, launched as the
 * launcher does, run until its screen settles; prints what the screen shows and saves a picture
 * of it to target/screen.png. Not one of the tests (surefire runs only *Test classes).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTheApp {
    @Test
    fun start() {
        StandInServer.start()
        try {
            val activity = launchMainActivity()
            var last = ""
            var stableSince = System.currentTimeMillis()
            settle(60_000) {
                val now = "${activity.destination()} ${activity.visibleTexts()}"
                if (now != last) { last = now; stableSince = System.currentTimeMillis() }
                activity.destination() != "splashScreenFragment" && System.currentTimeMillis() - stableSince > 3_000
            }
            println("Screen: ${activity.destination()}")
            activity.visibleTexts().forEach { println("  $it") }
            val root = activity.window.decorView
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(picture)
            root.draw(canvas)
            activity.dialogs().forEach { dialog ->
                val view = dialog.requireDialog().window!!.decorView
                canvas.save()
                canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
                view.draw(canvas)
                canvas.restore()
            }
            File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: target/screen.png")
        } finally {
            StandInServer.stop()
            resetApp()
        }
    }
}
