package app.elnovia.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument callback bound to the given view model, which calls requestCancellation on it.
 */
class RequestCancellationRef(viewModel: DriverDetailsViewModel)
    : FunctionReferenceImpl(0, viewModel, DriverDetailsViewModel::class.java, "requestCancellation", "requestCancellation()V", 0),
    () -> Unit {
    override fun invoke() {
        (receiver as DriverDetailsViewModel).requestCancellation()
    }
}
