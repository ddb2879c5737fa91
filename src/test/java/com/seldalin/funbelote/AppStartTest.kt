package com.seldalin.funbelote

import android.app.NotificationManager
import androidx.lifecycle.ViewModel
import com.google.firebase.FirebaseApp
import com.seldalin.funbelote.data.local.ObjectBox
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.model.*
import com.seldalin.funbelote.domain.model.event.PlayerXp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.definition.BeanDefinition


/** The App class as the manifest starts it: onCreate runs whole and every Koin definition resolves. */
@RunWith(AppTestRunner::class)
class AppStartTest {
    @After
    fun stop() = resetApp()

    @Test
    fun appStartsAndEveryDefinitionResolves() {
        val app = startApp()
        assertEquals(5, app.getSystemService(NotificationManager::class.java)!!.notificationChannels.size)
        assertFalse(ObjectBox.store.isClosed)
        assertEquals(listOf("[DEFAULT]"), FirebaseApp.getApps(app).map { it.name })
        val koin = KoinContextHandler.get()
        // the table's view model opens with the saved user
        koin.get<AccountRepository>().saveUser(User(1, "Joueur", PlayerType.HUMAN, 0, null, PlayerXp(0, 100, 1), true,
            AccountType.GUEST, "", UserRole.USER, 1000, mutableListOf(), 1))
        val definitions = koin._scopeRegistry._rootScopeDefinition!!.definitions
        assertTrue(definitions.size > 40)
        // the view models last, once the event use case has opened its shared event stream (on
        // another thread), as in the app, where it opens at the start, long before a table does
        val (viewModels, others) = definitions.partition { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
        val resolve = { definition: BeanDefinition<*> ->
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier, null as (() -> org.koin.core.parameter.DefinitionParameters)?))
        }
        others.forEach(resolve)
        openEventStream()
        viewModels.forEach(resolve)
    }
}
