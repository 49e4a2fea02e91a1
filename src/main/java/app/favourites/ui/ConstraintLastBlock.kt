/*
 * Constraint lambda that pins an element to the parent's end, centered between the parent's top
 * and bottom.
 */
package app.favourites.ui

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstraintLastBlock: (ConstrainScope) -> Unit = {
    with(it) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}
