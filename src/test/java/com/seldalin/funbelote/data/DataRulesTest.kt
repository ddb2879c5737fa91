/*
 * Checks data-layer rules against the objects Koin holds after startApp. It covers networkCall
 * turning Retrofit responses and thrown exceptions into Result values, EventParserDTO choosing a
 * payload class from an event's type, and AESCrypt encrypting to text and back. Each test starts
 * the app before it runs and resets it afterwards, so the Koin context that koin reads is the one
 * startApp built.
 */
package com.seldalin.funbelote.data

import com.seldalin.funbelote.AppTestRunner
import com.seldalin.funbelote.data.model.EventCardDTO
import com.seldalin.funbelote.resetApp
import com.seldalin.funbelote.startApp
import com.seldalin.funbelote.data.model.EventParserDTO
import com.seldalin.funbelote.data.model.EventTypeDTO
import com.seldalin.funbelote.data.model.UntreatedEventDTO
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.error.ServerError
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named

import retrofit2.Response
import java.net.UnknownHostException

/** Rules of the data layer, through the app's own wiring: HTTP results to Result, event decoding, AES. */
@RunWith(AppTestRunner::class)
class DataRulesTest {
    /**
     * A getter, not a stored value: it looks up the global Koin context on each use, and that
     * context exists only between start and stop.
     */
    private val koin get() = KoinContextHandler.get()

    @Before
    fun start() { startApp() }

    @After
    fun stop() = resetApp()

    @Test
    fun networkCallMapsHttpResults() = runBlocking {
        // A successful response with a body comes back as a result whose success is that body.
        assertEquals("body", networkCall { Response.success("body") }.success)
        // Retrofit's Response.success(body, raw) needs a raw okhttp response, and its code 204
        // with a null body is the no-content case. The request and its URL are there only because
        // the builder demands them.
        val noContent = okhttp3.Response.Builder().code(204).message("No Content").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("https://prod.host.example/").build()).build()
        // Compared by identity: the no-data case is the single SuccessNoData object.
        assertSame(Result.SuccessNoData, networkCall { Response.success<Unit>(null, noContent) })
        val error = """{"exceptionType":"BAD_CREDENTIALS","status":"UNAUTHORIZED","timestamp":0}"""
        // A 401 whose JSON body names BAD_CREDENTIALS maps to the BadCredential error, read from
        // the body's exceptionType.
        assertSame(ServerError.BadCredential,
            networkCall<Unit> { Response.error(401, error.toResponseBody("application/json".toMediaType())) }.error)
        // A body that isn't JSON can't be read as a server error object, so the expected result is
        // JsonError, whatever the status.
        assertSame(ServerError.JsonError,
            networkCall<Unit> { Response.error(500, "oops".toResponseBody("text/plain".toMediaType())) }.error)
        // The thrown UnknownHostException is caught inside networkCall and comes back as an error
        // value, not as an exception.
        assertSame(ServerError.UnreachableServer, networkCall<Unit> { throw UnknownHostException() }.error)
    }

    @Test
    fun eventEnvelopeDecodesIntoItsDto() {
        // The Moshi instance registered under the MoshiBuilder qualifier, the one the app decodes
        // events with.
        val moshi = koin.get<Moshi>(named("MoshiBuilder"))
        val json = """{"timestamp":42,"type":"game_card","data":{"card":"JH","position":"N","autoPlay":0,
            "step":3,"gameId":1,"dealId":10,"type":"training","timestamp":7}}"""
        // Decoding takes two steps: the envelope is first read as UntreatedEventDTO, then
        // decodeEvent picks the payload class from the type string game_card and reads data into
        // an EventCardDTO.
        val event = EventParserDTO.decodeEvent(moshi, moshi.adapter(UntreatedEventDTO::class.java).fromJson(json)!!)
        assertEquals(EventTypeDTO.GAME_CARD, event.type)
        val card = event.data as EventCardDTO
        assertEquals("JH", card.card)
        assertEquals(3, card.step)
        // The card's timestamp is the envelope's 42, not the 7 inside data.
        assertEquals(42L, card.timestamp)
        // a type with no payload class keeps no data, even when the server sends one
        val pong = """{"timestamp":43,"type":"pong","data":{"at":1}}"""
        assertEquals(null, EventParserDTO.decodeEvent(moshi, moshi.adapter(UntreatedEventDTO::class.java).fromJson(pong)!!).data)
    }

    @Test
    fun aesRoundTrip() {
        val aes = koin.get<AESCrypt>()
        val secret = aes.crypt("guest@example.org".toByteArray())
        // crypt returns uppercase hexadecimal text, and decrypt takes that text back to the
        // original string.
        assertTrue(secret.matches(Regex("[0-9A-F]+")))
        assertEquals("guest@example.org", aes.decrypt(secret))
    }
}
