package com.seldalin.funbelote.presentation.ui.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.R
import com.seldalin.funbelote.destination
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.presentation.ui.click
import com.seldalin.funbelote.presentation.ui.seen
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.settle
import com.seldalin.funbelote.startApp
import com.seldalin.funbelote.thousandSeparator
import com.seldalin.funbelote.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import stubs.server.StandInServer
import stubs.server.StandInStore

/** The shop, from the start: the badge on the home's shop button, the products, the promo offer, buying. */
@RunWith(AppTestRunner::class)
class ShopTest {
    @get:Rule
    val server = StandInServerRule()

    private fun player() = StandInServer.state.createAccount("authenticated", "Player")
        .apply { email = "player@example.com"; password = "secret"; coins = 500; settings["music"] = false }

    /** Here the Play Store can't be reached: the billing library offers no product, nothing is sold or credited. */
    @Test
    fun withoutTheStoreNothingIsSold() {
        val account = player()
        val activity = startLoggedIn("player@example.com", "secret")
        activity.click(R.id.menu_nav_shop)
        assertTrue(settle { activity.destination() == "shopFragment" && !activity.findViewById<View>(R.id.loading_view_shop).isShown })
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_shop).adapter!!.itemCount)
        assertFalse(activity.findViewById<View>(R.id.include_shop_offer).isShown)
        assertTrue(500.thousandSeparator() in activity.visibleTexts())
        assertEquals(500, account.coins)
    }

    /** With a store where the player pays (a stand-in among the tests): the offer, the purchase validated and credited. */
    @Test
    fun buyingCoins() {
        val account = player()
        startApp()
        val store = StandInStore.install(KoinContextHandler.get().get())
        val activity = startLoggedIn("player@example.com", "secret")
        // Two products are promotional (the pack with a bonus and the offer): the shop's badge says so.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_home)
        assertTrue(settle { nav.getBadge(R.id.menu_nav_shop)?.number == 2 })

        activity.click(R.id.menu_nav_shop)
        val list = { activity.findViewById<RecyclerView>(R.id.rv_shop) }
        assertTrue(settle { activity.destination() == "shopFragment" && list()?.adapter?.itemCount == 3 })
        // the products have an area on screen
        assertTrue(settle(10_000) { activity.seen(R.id.rv_shop) && activity.seen(R.id.bt_item_shop) })
        val texts = activity.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(1000, 6250, 5000).map { it.thousandSeparator() } + listOf("25%", "+ " + 3000.thousandSeparator(), StandInStore.PRICE)))
        // The offer ends in two days: its countdown shows the time left.
        assertTrue(activity.findViewById<TextView>(R.id.tv_shop_offer_subtitle).text.contains("1d 23h"))

        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bt_item_shop).performClick()
        assertTrue(settle { 1500.thousandSeparator() in activity.visibleTexts() })
        assertEquals(listOf("coins_1000"), store.paid)
        assertEquals(1500, account.coins)

        // Back home, the promotions were seen: no badge.
        activity.click(R.id.back_bt_shop)
        assertTrue(settle { activity.destination() == "homeFragment" })
        assertEquals(0, KoinContextHandler.get().get<ShopUseCase>().getShopNotification())
        assertEquals(null, activity.findViewById<BottomNavigationView>(R.id.bottom_nav_home).getBadge(R.id.menu_nav_shop))
    }
}
