/*
 * Runs a host's content inside a subcomposition whose nodes go to the given container. The root
 * node is flagged as composing while this runs. An existing composition is reused unless it is
 * missing or disposed, and it is stored back in the shared state so the next run reuses it.
 */
package app.ui.measure

import android.view.ViewGroup
import app.ui.node.LayoutTreeNode
import app.ui.node.UiApplier
import app.ui.runtime.SubcompositionFactory
import kotlin.jvm.internal.Lambda

internal class ContentComposer(
    private val host: ComposeHost,
    private val state: ComposeHost.HostState,
    private val container: LayoutTreeNode,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val root = host.layoutNode()
        root.isComposing = true
        val content = state.content
        // Throws IllegalStateException when the host has no parent composition reference, because
        // a subcomposition needs one.
        val parent = checkNotNull(host.parent) {
            "parent composition reference not set"
        }
        val composition =
            state.composition.let { composition ->
                if (composition == null || composition.isDisposed) {
                    val defaultLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    SubcompositionFactory.createSubcomposition(UiApplier(container), parent)
                } else {
                    composition
                }
            }.apply {
                // Content is set again on every run, even on a reused composition.
                setContent { content() }
            }
        state.composition = composition
        root.isComposing = false
    }
}
