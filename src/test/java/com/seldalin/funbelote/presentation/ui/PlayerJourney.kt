package com.seldalin.funbelote.presentation.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.dialogs
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import com.seldalin.funbelote.visibleTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import stubs.server.Account
import stubs.server.StandInServer

/**
 * A player registered on the stand-in server but new to the game (level 1, 1000 coins, [setUp]
 * then), who logged in before: the app started with the login it saved (as LoginRepository keeps it).
 */
fun savedLoginAccount(setUp: (Account) -> Unit = {}): Account {
    val account = StandInServer.state.createAccount("authenticated", "Joueur").apply {
        email = "joueur$id@example.com"
        password = "secret$id"
        coins = 1000
        // The music off: Robolectric's media player replays the looping music without end at the table
        settings["music"] = false
    }
    setUp(account)
    startApp()
    runBlocking {
        KoinContextHandler.get().get<LoginRepository>()
            .saveLogin(LoginData(LoginType.FUN, email = account.email, password = account.password))
    }
    return account
}

/** That player opens the app: the Activity once home shows, and the account. */
fun logInNewPlayer(): Pair<MainActivity, Account> {
    val account = savedLoginAccount()
    val activity = launchMainActivity()
    assertTrue(settle { activity.destination() == "homeFragment" })
    return activity to account
}

/** Waits for [done] while the app works; failing, says where the app is and what it shows. */
fun MainActivity.await(timeoutMs: Long = 60_000, done: () -> Boolean) =
    settle(timeoutMs, done).let { assertTrue("at ${destination()}: ${visibleTexts()}", it) }

/** The shown view [id] in the Activity's window or a dialog. */
fun MainActivity.shown(id: Int): View? {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return (listOf(window.decorView) + dialogs().map { it.requireDialog().window!!.decorView }).firstNotNullOfOrNull { find(it) }
}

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

/** Whether the shown view [id] has an area a user sees: inside its window, not zero-sized. */
fun MainActivity.seen(id: Int): Boolean = shown(id)?.let { view -> Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty } } == true
