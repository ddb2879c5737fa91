package com.seldalin.funbelote.presentation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.settle
import org.junit.Assert.assertTrue
import stubs.server.Account
import stubs.server.StandInServer

/**
 * A player registered on the stand-in server but new to the game (level 1, 1000 coins), who opens
 * the app and logs in from the welcome screen: the Activity once home shows, and the account.
 */
fun logInNewPlayer(): Pair<MainActivity, Account> {
    val account = StandInServer.state.createAccount("authenticated", "Joueur").apply {
        email = "joueur$id@example.com"
        password = "secret$id"
        coins = 1000
    }
    val activity = launchMainActivity()
    assertTrue(settle { activity.destination() == "welcomeFragment" })
    activity.click(R.id.bt_welcome_yes)
    assertTrue(settle { activity.destination() == "loginFragment" })
    activity.findViewById<EditText>(R.id.et_login_email).setText(account.email)
    activity.findViewById<EditText>(R.id.et_login_password).setText(account.password)
    activity.click(R.id.bt_login_connect)
    assertTrue(settle { activity.destination() == "homeFragment" })
    return activity to account
}

/** The shown view [id] in the Activity's window or a dialog. */
fun MainActivity.shown(id: Int): View? =
    (listOf(window.decorView) + dialogs().map { it.requireDialog().window!!.decorView })
        .mapNotNull { it.findViewById<View>(id) }.firstOrNull { it.isShown }

fun MainActivity.click(id: Int) {
    assertTrue("no view ${resources.getResourceEntryName(id)} shown", settle(10_000) { shown(id)?.isEnabled == true })
    shown(id)!!.performClick()
}

/** The shown views showing [text], in the window and the dialogs. */
fun MainActivity.withText(text: String): List<View> {
    fun find(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        view is TextView && view.text.toString() == text -> listOf(view)
        else -> emptyList()
    }
    return (listOf(window.decorView) + dialogs().map { it.requireDialog().window!!.decorView }).flatMap { find(it) }
}

/** Clicks what shows [text]: the view itself if it takes clicks, else its nearest parent that does. */
fun MainActivity.clickText(text: String) {
    assertTrue("no \"$text\" shown", settle(10_000) { withText(text).isNotEmpty() })
    var view: View = withText(text).first()
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}
