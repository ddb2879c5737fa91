package com.seldalin.funbelote.presentation.ui.shop

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * The app started by a player who logged in with e-mail and password on an earlier run: the login
 * is saved, the splash logs in again and opens the home. (The login screen itself can't open under
 * the tests yet: the Facebook SDK it starts has no application id.)
 */
internal fun startLoggedIn(email: String, password: String): MainActivity {
    startApp()
    val logged = AtomicBoolean()
    thread { runBlocking { KoinContextHandler.get().get<LoginUseCase>().login(LoginData(LoginType.FUN, email, password = password), true) }; logged.set(true) }
    assertTrue(settle { logged.get() })
    val activity = launchMainActivity()
    assertTrue(settle { activity.destination() == "homeFragment" })
    return activity
}

/** Clicks the view once it is shown. */
internal fun MainActivity.click(id: Int) {
    assertTrue(resources.getResourceEntryName(id), settle { findViewById<View>(id)?.isShown == true })
    findViewById<View>(id).performClick()
}

/** The fragment of the navigation graph's current destination. */
internal fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
