/*
 * Pins an element's bottom, start and end edges to the parent and leaves its top free.
 */
package app.address

import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
