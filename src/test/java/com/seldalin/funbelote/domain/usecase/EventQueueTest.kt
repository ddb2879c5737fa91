/*
 * Logs a new player in through the StandInServer rule and collects EventUseCase's game queue on an
 * IO coroutine. The server then sends three game_current_player events out of step order, 7, 5 and
 * 6. The test opens the gate with canProcessEvent once per expected event and checks that each
 * opening releases exactly one more event, in ascending step order.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.StandInServerRule
import com.seldalin.funbelote.domain.model.event.GameEvent
import com.seldalin.funbelote.presentation.ui.logInNewPlayer
import com.seldalin.funbelote.settle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import stubs.server.StandInServer
import java.util.concurrent.CopyOnWriteArrayList

/** The game events' queue, as the app at home receives them from the server's socket. */
@RunWith(AppTestRunner::class)
class EventQueueTest {
    @get:Rule
    val server = StandInServerRule()

    @Test
    fun eventsGoOutOneAtATimeByStepOnlyWhenTheGateOpens() {
        val (_, account) = logInNewPlayer()
        val events = KoinContextHandler.get().get<EventUseCase>()
        events.resetProcessEvent("test")
        val out = CopyOnWriteArrayList<GameEvent>()
        val collector = GlobalScope.launch(Dispatchers.IO) { events.subscribeToGameQueueEvent().collect { out += it } }
        // the subscriber empties the queue when it starts: the events come after it
        Thread.sleep(500)
        for (step in listOf(7, 5, 6)) {
            StandInServer.send(account.id, "game_current_player", mapOf("position" to "S", "step" to step, "gameId" to 1, "dealId" to 2, "type" to "training"))
        }
        Thread.sleep(1000)
        // A second after sending, nothing has come out: the sent events wait while the gate is
        // shut.
        assertEquals(0, out.size)
        for (expected in listOf(5, 6, 7)) {
            events.canProcessEvent()
            // expected - 5 gives 0, 1 and 2 for steps 5, 6 and 7, so each pass waits for one more
            // event than before; the 300 ms pause that follows catches any extra event before the
            // check.
            settle { out.size > expected - 5 }
            Thread.sleep(300)
            assertEquals(listOf(5, 6, 7).take(expected - 4), out.map { it.step })
        }
        collector.cancel()
    }
}
