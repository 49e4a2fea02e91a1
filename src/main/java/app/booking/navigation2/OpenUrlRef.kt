package app.booking.navigation2

internal class OpenUrlRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, app.booking.common.view.activity.UrlOpener::class.java, "openUrl", "openUrl(Ljava/lang/String;)V", 0), kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    /**
     * The receiver is cast on every call, so a receiver that is not a UrlOpener fails here.
     */
    override fun invoke(p0: String) {
        (receiver as app.booking.common.view.activity.UrlOpener).openUrl(p0)
    }
}
