package stubs.server

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's hosts reach the stand-in game server from a Robolectric test through the hosts file
 * and the trust store of the surefire argLine: startup check, guest account and login, web socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerReachTest {
    private val client = OkHttpClient()
    private val rest = "https://prod.host.example:9100/funbelote-server/"

    @Before fun start() { StandInServer.start() }
    @After fun stop() = StandInServer.stop()

    private fun post(path: String, body: Any?, token: String = "") = client.newCall(
        Request.Builder().url(rest + path).header("X-Auth-Token", token)
            .post(Json.write(body).toRequestBody("application/json".toMediaType())).build(),
    ).execute()

    @Suppress("UNCHECKED_CAST")
    private fun Response.json() = use { Json.read(it.body!!.string()) as Map<String, Any?> }

    @Test
    fun appHostsReachTheStandIn() {
        val check = client.newCall(
            Request.Builder().url("https://downloads.example/Funbelote/prod.host.example/check.txt?ts=1").build(),
        ).execute().json()
        assertEquals(false, check["maintenance"])

        val guest = post("rest/users/guest", mapOf("deviceInfo" to emptyMap<String, Any>(), "godfather" to null)).json()
        val id = (guest["id"] as Double).toLong()
        val login = post("rest/login", mapOf("email" to guest["email"], "password" to Aes.crypt(id.toString())))
        val token = login.header("X-Auth-Token")!!
        assertEquals(token, login.json()["token"])
        val wrong = post("rest/login", mapOf("email" to guest["email"], "password" to Aes.crypt("x")))
        assertEquals(401, wrong.code)
        assertEquals("BAD_CREDENTIALS", wrong.json()["exceptionType"])

        val messages = LinkedBlockingQueue<String>()
        val socket = client.newWebSocket(
            Request.Builder().url("wss://prod.host.example:9100/funbelote-server/websocket/event?token=$token").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { messages.add(text) }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { messages.add("failure $t") }
            },
        )
        socket.send("""{"timestamp":1,"type":"ping","data":null}""")
        val pong = messages.poll(10, TimeUnit.SECONDS)
        assertTrue(pong, pong!!.contains("\"type\":\"pong\""))
        socket.close(1000, null)
    }
}
