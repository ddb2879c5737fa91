package com.seldalin.funbelote.presentation.ui.shop

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.launchMainActivity
import com.seldalin.funbelote.presentation.ui.main.MainActivity
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler

/**
 * The app started by a player who logged in with e-mail and password on an earlier run: the login
 * the app saved, the splash logs in with it and opens the home.
 */
internal fun startLoggedIn(email: String, password: String): MainActivity {
    startApp()
    runBlocking { KoinContextHandler.get().get<LoginRepository>().saveLogin(LoginData(LoginType.FUN, email = email, password = password)) }
    val activity = launchMainActivity()
    assertTrue(settle { activity.destination() == "homeFragment" })
    return activity
}

/** The fragment of the navigation graph's current destination. */
internal fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
