/*
 * Stands for: the app's server, on this machine. Starts the backend replacement (BackendDispatcher
 * over a BackendState) on a free port of the loopback address and points the app's one base-URL
 * setting (app.network.ApiSettings) at it.
 *
 * Tests:   val backend = BackendReplacement.start()   ...   backend.stop()
 * Runs:    mvn -o -q exec:java -Dexec.mainClass=backend.BackendReplacement [-Dexec.args=PORT]
 *          (prints the base URL; give it to the app as -Dpassengerapp.api.baseUrl=URL)
 */
package backend

import app.network.ApiSettings
import java.net.InetAddress
import okhttp3.mockwebserver.MockWebServer

class BackendReplacement private constructor(val state: BackendState, private val server: MockWebServer) {

    /** The base URL the replacement answers at, ending in a slash. */
    val baseUrl: String
        get() = "http://$HOST:${server.port}/"

    /** The full address of [path] (for example "v1/auth/authorize") on the replacement. */
    fun url(path: String): String = baseUrl + path.trimStart('/')

    /** How many requests the replacement has answered. */
    val requestCount: Int
        get() = server.requestCount

    /** Stops the server and removes the base-URL setting if it still points here. */
    fun stop() {
        if (ApiSettings.isSet && ApiSettings.baseUrl == baseUrl) {
            ApiSettings.clear()
        }
        server.shutdown()
    }

    companion object {

        /** The loopback address the replacement listens on (named by number, so it never resolves elsewhere). */
        const val HOST = "127.0.0.1"

        /**
         * Starts a replacement with a new, empty state on [port] (0: a free port) of 127.0.0.1 and
         * sets [ApiSettings.baseUrl] to it.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, state: BackendState = BackendState()): BackendReplacement {
            val server = MockWebServer()
            server.dispatcher = BackendDispatcher(state)
            server.start(InetAddress.getByName(HOST), port)
            val backend = BackendReplacement(state, server)
            // The pages the configuration links to are served by the replacement too
            state.configuration["termsAndConditionsUrl"] = backend.url("web/terms")
            state.configuration["privacyPolicyUrl"] = backend.url("web/privacy")
            ApiSettings.baseUrl = backend.baseUrl
            return backend
        }

        /** Starts the replacement (args: an optional port) and serves until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("Backend replacement at ${backend.baseUrl}")
            println("Run the app with -D${ApiSettings.PROPERTY}=${backend.baseUrl}")
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
            Thread.currentThread().join()
        }
    }
}
