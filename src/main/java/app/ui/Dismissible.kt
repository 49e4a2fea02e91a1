package app.ui

/** A screen model that the user can ask to close. */
interface Dismissible {
    fun requestDismiss()
}
