package app.elnovia

class RequestCancellationAction(private val receiver: BaseElnoViaViewModel) : () -> Unit {

    /**
     * Requests cancellation of the ride.
     */
    override fun invoke() {
        // This only shows the confirmation dialog. The booking is cancelled after the user
        // confirms.
        receiver.requestCancellation()
    }
}
