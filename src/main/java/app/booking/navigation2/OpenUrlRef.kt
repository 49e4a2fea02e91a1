package app.booking.navigation2

internal class OpenUrlRef(private val receiver: Any?) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    /**
     * The receiver is cast on every call, so a receiver that is not a UrlNavigator fails here.
     */
    override fun invoke(p0: String) {
        (receiver as navigators.UrlNavigator).openUrl(p0)
    }
}
