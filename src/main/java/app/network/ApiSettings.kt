package app.network

/**
 * The one base-URL setting of the app's network layer. Every [NetworkClient] builds its Api against
 * it, so a run or a test points the whole app at one server by setting it once. On this machine that
 * server is the backend replacement in stubs/ (backend.BackendReplacement sets this setting when it
 * starts).
 *
 * The value is the JVM system property [PROPERTY]. There is no built-in address: a client used before
 * the setting is made fails with an IllegalStateException instead of calling some fixed host.
 */
object ApiSettings {

    /** The JVM system property holding the base URL, for example `-Dpassengerapp.api.baseUrl=http://127.0.0.1:8080/`. */
    const val PROPERTY = "passengerapp.api.baseUrl"

    /** The base URL every Api is called at, always ending in a slash. */
    var baseUrl: String
        get() {
            val url = System.getProperty(PROPERTY)
            check(!url.isNullOrBlank()) { "No API base URL is set: set the system property $PROPERTY" }
            return withSlash(url)
        }
        set(value) {
            System.setProperty(PROPERTY, withSlash(value))
        }

    /** Whether a base URL is set. */
    val isSet: Boolean
        get() = !System.getProperty(PROPERTY).isNullOrBlank()

    /** Removes the setting, so clients fail until it is set again. */
    fun clear() {
        System.clearProperty(PROPERTY)
    }

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
