/*
 * Shared do-nothing callback for any place that needs a () -> Unit action.
 */
package app.address

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
