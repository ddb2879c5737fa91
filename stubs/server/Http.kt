// Stand-in for the game server (not rebuilt): the request side shared by its routers — a Call
// (method, path under the app's folder, query, JSON body, the session user), plain-JSON answers,
// NetworkErrorDTO errors, and the MockWebServer dispatcher that tries one router per area.
package stubs.server

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One area's routes: answers a call it knows, or null to let the next router try. */
fun interface Router {
    fun route(call: Call): MockResponse?
}

/** Ends a call with a NetworkErrorDTO body (see NetworkErrorMapper for the exceptionType names). */
class StandInError(val code: Int, val exceptionType: String, val status: String, val reason: String) :
    RuntimeException(reason)

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun write(value: Any?): String = adapter.toJson(value)

    /** Objects come back as Map<String, Any?>, numbers as Double. */
    fun read(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
}

class Call(val request: RecordedRequest, val state: StandInState, folder: String) {
    val method: String = request.method ?: "GET"
    private val url = request.requestUrl

    /** The path under the app's folder (e.g. "rest/login"), without leading or trailing slash. */
    val path: String? = url?.encodedPath?.trimStart('/')?.takeIf { it.startsWith(folder) }
        ?.removePrefix(folder)?.trim('/')

    val bodyText: String by lazy { request.body.clone().readUtf8() }

    /** The JSON object sent, or an empty map. */
    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy { Json.read(bodyText) as? Map<String, Any?> ?: emptyMap() }

    /** The account of the X-Auth-Token header (or of the `token` query parameter). */
    val user: Account? by lazy {
        state.accountOfToken(request.getHeader("X-Auth-Token") ?: url?.queryParameter("token"))
    }

    fun requireUser(): Account =
        user ?: throw StandInError(401, "NO_PLAYER_SESSION", "UNAUTHORIZED", "no session for this token")

    fun query(name: String): String? = url?.queryParameter(name)

    /**
     * The `{name}` parts of [pattern] (e.g. "rest/users/{id}") when this call has [method] and a
     * path of that form, else null.
     */
    fun match(method: String, pattern: String): Map<String, String>? {
        if (method != this.method || path == null) return null
        val want = pattern.trim('/').split('/')
        val have = path.split('/')
        if (want.size != have.size) return null
        val params = mutableMapOf<String, String>()
        for ((w, h) in want.zip(have)) {
            when {
                w.startsWith("{") && w.endsWith("}") -> params[w.substring(1, w.length - 1)] = h
                w != h -> return null
            }
        }
        return params
    }

    fun string(field: String): String =
        body[field] as? String ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing $field")

    fun long(field: String): Long =
        (body[field] as? Number)?.toLong() ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing $field")
}

fun json(value: Any?, code: Int = 200): MockResponse = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(Json.write(value))

/** The answer of the app's Response<Void> calls (networkCall handles only 204 for those). */
fun noContent(): MockResponse = MockResponse().setResponseCode(204)

fun success(ok: Boolean = true): MockResponse = json(mapOf("success" to ok))

/** NetworkErrorDTO {exceptionType, status, localizedMessage?, localizedTitle?, reason?, timestamp}. */
fun errorResponse(code: Int, exceptionType: String, status: String, reason: String): MockResponse = json(
    mapOf(
        "exceptionType" to exceptionType, "status" to status, "localizedMessage" to null,
        "localizedTitle" to null, "reason" to reason, "timestamp" to System.currentTimeMillis(),
    ),
    code,
)

/** Answers each request from the first router that knows it; unknown paths are logged, 404. */
class StandInDispatcher(
    private val state: StandInState,
    private val folder: String,
    private val routers: List<Router>,
) : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = Call(request, state, folder)
        return try {
            routers.firstNotNullOfOrNull { it.route(call) } ?: run {
                log("no route for ${call.method} ${request.path}")
                errorResponse(404, "NOT_FOUND", "NOT_FOUND", "stand-in: no route for ${call.method} ${request.path}")
            }
        } catch (e: StandInError) {
            errorResponse(e.code, e.exceptionType, e.status, e.reason)
        }
    }
}

fun log(message: String) = System.err.println("[stand-in server] $message")
