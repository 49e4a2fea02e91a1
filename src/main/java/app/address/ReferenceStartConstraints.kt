/*
 * Places an element directly above a reference element, aligned to the parent's start, with no top
 * or end constraint.
 */
package app.address

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceStartConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

             scope.bottom.linkTo(reference.top)

            scope.start.linkTo(scope.parent.start)
    }
}
