package app.ui

/** A screen model whose content can be loaded again on demand. */
interface Refreshable {
    fun refresh()
}
