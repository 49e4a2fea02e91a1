/*
 * The cancel option's action: it forwards to the bound view model's requestCancellation.
 */
package app.elnovia.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class RequestCancellationRef(private val receiver: DriverDetailsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.requestCancellation()
    }
}
