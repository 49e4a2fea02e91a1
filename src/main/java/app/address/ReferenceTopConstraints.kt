/*
 * Constrains an element vertically between the parent's top and a reference element's top, and
 * horizontally between the parent's start and end edges.
 */
package app.address

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceTopConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

            scope.top.linkTo(scope.parent.top)
            scope.bottom.linkTo(reference.top)
            scope.start.linkTo(scope.parent.start)
            scope.end.linkTo(scope.parent.end)

    }
}
