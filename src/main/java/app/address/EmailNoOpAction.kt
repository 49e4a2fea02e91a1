/*
 * Stateless function object whose invoke does nothing, a default click action.
 */
package app.address

object EmailNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
