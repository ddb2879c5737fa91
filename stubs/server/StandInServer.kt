// Stand-in for the game server (not rebuilt): starts and stops the HTTPS/WSS servers that answer
// the app at its own URLs — prod.host.example:9100 (REST and web socket under funbelote-server/)
// and downloads.example:443 (the startup check under Funbelote/; api.cloudinary.com and
// res.cloudinary.com share that port, see CloudinaryService) — on the loopback address, which
// the hosts file beside this file maps those names to. The certificate is stand-in-server.p12
// (self-signed; stand-in-trust.p12 is the trust store the tests use).
package stubs.server

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer

object StandInServer {
    const val GAME_PORT = 9100
    const val DOWNLOADS_PORT = 443
    private const val KEY_STORE = "stubs/server/stand-in-server.p12"
    private const val PASSWORD = "stand-in"

    /** The state of the running instance (a new one at each start). */
    lateinit var state: StandInState
        private set
    lateinit var events: EventRoutes
        private set
    /** The training tables (switches: scoreToReach, botDelayMs, userTurnMs). */
    lateinit var game: GameRoutes
        private set
    /** Multiplayer matchmaking (switches: seatDelayMs, maintenance). */
    lateinit var matchmaking: MatchmakingRoutes
        private set
    /** Cloudinary's upload and delivery service, on port 443 beside the startup check. */
    lateinit var cloudinary: CloudinaryService
        private set

    /** The routers of the game server, one per area, tried in this order. */
    private fun gameRouters() = listOf(
        AccountRoutes,
        LoginRoutes,
        ProfileRoutes,
        ShopRoutes,
        HomeRoutes,
        ChallengeRoutes,
        TournamentRoutes,
        LadderRoutes,
        SocialRoutes,
        ReplayRoutes,
        events,
        matchmaking,
        game,
    )

    private val servers = mutableListOf<MockWebServer>()

    @Synchronized
    fun start(): StandInState {
        stop()
        state = StandInState()
        events = EventRoutes(state)
        game = GameRoutes(state, events)
        matchmaking = MatchmakingRoutes(state, events, game)
        cloudinary = CloudinaryService(StandInDispatcher(state, "Funbelote/", listOf(StartupRoutes)))
        listen()
        return state
    }

    @Synchronized
    fun stop() {
        close()
        if (::game.isInitialized) game.shutdown()
        if (::matchmaking.isInitialized) matchmaking.shutdown()
        isDown = false
    }

    /** Startup check: the game is in maintenance. */
    var maintenance: Boolean
        get() = state.maintenance
        set(value) { state.maintenance = value }

    /** Startup check: the lowest version the app must have (the app is 1.8.3). */
    var requiredVersion: String
        get() = state.requiredVersion
        set(value) { state.requiredVersion = value }

    private var isDown = false

    /** Down: both ports closed (connections refused), state kept; false listens again. */
    var down: Boolean
        get() = isDown
        @Synchronized set(value) {
            if (value == isDown) return
            isDown = value
            if (value) close() else listen()
        }

    /** Sends [userId] an event {timestamp, type, data} (socket, or the next poll). */
    fun send(userId: Long, type: String, data: Map<String, Any?>?) = events.send(userId, type, data)

    private fun listen() {
        val tls = sslContext()
        servers += server(tls, GAME_PORT, StandInDispatcher(state, "funbelote-server/", gameRouters()))
        servers += server(tls, DOWNLOADS_PORT, cloudinary)
    }

    private fun close() {
        if (::events.isInitialized) events.closeAll()
        servers.forEach { it.shutdown() }
        servers.clear()
    }

    private fun server(tls: SSLContext, port: Int, dispatcher: okhttp3.mockwebserver.Dispatcher) = MockWebServer().apply {
        useHttps(tls.socketFactory, false)
        protocols = listOf(Protocol.HTTP_1_1)
        this.dispatcher = dispatcher
        start(InetAddress.getLoopbackAddress(), port)
    }

    private fun sslContext(): SSLContext {
        val keyStore = KeyStore.getInstance("PKCS12")
        File(KEY_STORE).inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}

/** Start command (from the project folder, as root for port 443): runs until the process ends. */
fun main() {
    StandInServer.start()
    log("listening on ports ${StandInServer.GAME_PORT} and ${StandInServer.DOWNLOADS_PORT}")
    Thread.currentThread().join()
}
