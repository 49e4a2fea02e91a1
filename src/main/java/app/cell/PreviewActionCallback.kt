package app.cell

/**
 * No-op toolbar action callback for topBarContentC; one shared instance.
 */
internal object PreviewActionCallback : () -> Unit {
    override fun invoke() {}
}
