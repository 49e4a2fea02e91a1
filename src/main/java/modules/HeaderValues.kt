package modules

/** The headers every call to the app's server carries. */
object HeaderValues {

    val headers: Map<String, String> = mapOf(
        "Accept" to "application/json",
        "X-Platform" to "android",
    )
}
