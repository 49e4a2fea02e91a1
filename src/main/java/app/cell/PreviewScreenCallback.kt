package app.cell

/**
 * No-op screen-level click callback for topBarContentC; one shared instance.
 */
internal object PreviewScreenCallback : () -> Unit {
    override fun invoke() {}
}
