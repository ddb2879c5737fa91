package com.seldalin.funbelote.presentation.ui.settings

import android.media.MediaPlayer
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.shop.startLoggedIn
import com.seldalin.funbelote.presentation.ui.shop.screen
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import stubs.server.StandInServer

/** The settings, from the home: table, sound and e-mail pages saved on the server and shown again after a restart; help links. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * This waits for both the destination and a non-null saved-settings value, so later clicks act
     * on controls already bound to the server's values rather than to defaults.
     */
    private fun MainActivity.openSettings() {
        click(R.id.menu_nav_other)
        click(R.id.tv_home_menu_settings)
        assertTrue(settle { destination() == "settingsFragment" && (screen() as SettingsFragment).getViewModel<SettingsViewModel>().getSavedSettings() != null })
    }

    /**
     * The view can be null before its page inflates, which is why callers use ?. inside settle.
     */
    private fun MainActivity.switch(id: Int) = findViewById<SwitchCompat>(id)

    @Test
    fun settingsAreSavedAndShownAgain() {
        // The app's writes land in this account's settings map, so every later check reads that
        // map rather than the screen.
        val account = StandInServer.state.createAccount("authenticated", "Player").apply { email = "player@example.com"; password = "secret" }
        val settings = account.settings
        var activity = startLoggedIn("player@example.com", "secret")
        activity.openSettings()
        assertTrue(activity.findViewById<TextView>(R.id.tv_settings_version).text.endsWith("Lancelot stand-in"))

        // Table: the next front and back skins, the quickest animation, the longest trick delay, single-card play, no card values.
        activity.click(R.id.tv_settings_table)
        // The views are looked up again on each call because the page may still be inflating, so
        // the first calls can return null.
        val front = { activity.findViewById<CardSettingsView>(R.id.card_table_settings_front) }
        val back = { activity.findViewById<CardSettingsView>(R.id.card_table_settings) }
        // The test waits for six children in each row, so getChildAt(1), the second option, exists
        // before it is clicked.
        assertTrue(settle { front()?.childCount == 6 && back()?.childCount == 6 })
        front().getChildAt(1).performClick()
        assertTrue(settle { settings["cardSkin"] == "funbelote" })
        back().getChildAt(1).performClick()
        assertTrue(settle { settings["backCardSkin"] == "default-black" })
        activity.click(R.id.tv_table_settings_speed_quick)
        // The stored value is read as a Number and widened to Double, so either an integer or a
        // decimal representation matches 1.5.
        assertTrue(settle { (settings["animationSpeed"] as Number).toDouble() == 1.5 })
        activity.click(R.id.tv_table_settings_trick_quick)
        assertTrue(settle { (settings["trickCollectionDelay"] as Number).toDouble() == 3.0 })
        activity.switch(R.id.switch_table_settings_singleton).performClick()
        assertTrue(settle { settings["cardSingleton"] == true })
        activity.switch(R.id.switch_table_settings_card_value).performClick()
        assertTrue(settle { settings["displayCardsValues"] == false })
        activity.click(R.id.back_bt_settings)

        // Sound: the music stops at once.
        activity.click(R.id.tv_settings_sound)
        // The music switch starting checked confirms music is on before the toggle.
        assertTrue(settle { activity.switch(R.id.switch_sound_settings_music)?.isChecked == true })
        assertTrue(music().isPlaying)
        activity.switch(R.id.switch_sound_settings_music).performClick()
        // No settle here: the player must already be stopped when the click returns.
        assertFalse(music().isPlaying)
        assertTrue(settle { settings["music"] == false })
        activity.switch(R.id.switch_sound_settings_sound).performClick()
        assertTrue(settle { settings["sounds"] == false })
        activity.click(R.id.back_bt_settings)

        // E-mail: newsletter and offers.
        activity.click(R.id.tv_settings_email)
        assertTrue(settle { activity.switch(R.id.switch_email_settings_newsletter) != null })
        activity.switch(R.id.switch_email_settings_newsletter).performClick()
        assertTrue(settle { settings["newsletter"] == true })
        activity.switch(R.id.switch_email_settings_offer).performClick()
        assertTrue(settle { settings["promos"] == true })
        activity.click(R.id.back_bt_settings)

        // Support and legal pages.
        activity.click(R.id.bt_settings_support)
        assertTrue(settle { activity.destination() == "webviewFragment" })
        activity.onBackPressed()
        // After going back, the test also waits for the legal button, so the next click finds it.
        assertTrue(settle { activity.destination() == "settingsFragment" && activity.findViewById<android.view.View>(R.id.bt_settings_legal) != null })
        activity.click(R.id.bt_settings_legal)
        assertTrue(settle { activity.destination() == "webviewFragment" })

        // After a restart, the pages show what was saved.
        activity.finish()
        // This relaunch reuses the login saved by startLoggedIn, so the splash leads straight to
        // the home.
        activity = launchMainActivity()
        assertTrue(settle { activity.destination() == "homeFragment" })
        activity.openSettings()
        activity.click(R.id.tv_settings_table)
        assertTrue(settle { activity.switch(R.id.switch_table_settings_singleton)?.isChecked == true })
        assertFalse(activity.switch(R.id.switch_table_settings_card_value).isChecked)
        // The saved speed of 1.5 and trick delay of 3.0 must show as slider positions 1000 and
        // 2000.
        assertEquals(1000, activity.findViewById<SeekBar>(R.id.sb_table_settings_speed).progress)
        assertEquals(2000, activity.findViewById<SeekBar>(R.id.sb_table_settings_trick).progress)
        activity.click(R.id.back_bt_settings)
        activity.click(R.id.tv_settings_sound)
        assertTrue(settle { activity.switch(R.id.switch_sound_settings_music) != null })
        // Both sound switches must come back unchecked; the next line checks the music stays
        // stopped.
        assertFalse(activity.switch(R.id.switch_sound_settings_music).isChecked || activity.switch(R.id.switch_sound_settings_sound).isChecked)
        assertFalse(music().isPlaying)
        activity.click(R.id.back_bt_settings)
        activity.click(R.id.tv_settings_email)
        assertTrue(settle { activity.switch(R.id.switch_email_settings_offer) != null })
        assertTrue(activity.switch(R.id.switch_email_settings_newsletter).isChecked && activity.switch(R.id.switch_email_settings_offer).isChecked)
    }

    /**
     * SoundManager is used as a single instance whose field is private, so the field is opened
     * with isAccessible before reading the player.
     */
    private fun music() = SoundManager::class.java.getDeclaredField("musicMediaPlayer").apply { isAccessible = true }.get(SoundManager) as MediaPlayer
}
