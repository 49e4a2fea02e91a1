/*
 * Stateless function object whose invoke does nothing, a default click action.
 */
package app.address

object NamesNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
