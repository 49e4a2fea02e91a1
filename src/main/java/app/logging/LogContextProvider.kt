package app.logging

/**
 * Gives the log tag for an object: its class's simple name.
 */
object LogContextProvider {

    fun tagOf(owner: Any): String = owner.javaClass.simpleName

    fun tagFor(owner: Any): String = tagOf(owner)
}
