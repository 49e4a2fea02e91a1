/*
 * A reusable constraint block that links a composable's top edge to its parent's top edge.
 */
package app.cell

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.top.linkTo(scope.parent.top)
}
