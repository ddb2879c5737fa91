// Stand-in for the game server (not rebuilt): the startup check the splash reads before logging
// in, GET https://downloads.example/Funbelote/<ServerUrl.maintenanceCheckUrl>check.txt?ts=…,
// answering StartupChecksDTO from the state's switches (maintenance, versions).
package stubs.server

object StartupRoutes : Router {
    override fun route(call: Call) = call.match("GET", "{host}/check.txt")?.let {
        val version = mapOf(
            "currentVersion" to call.state.currentVersion,
            "requiredVersion" to call.state.requiredVersion,
        )
        json(mapOf("maintenance" to call.state.maintenance, "android" to version, "androidBeta" to version))
    }
}
