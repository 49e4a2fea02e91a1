package app.favourites.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the space between the parent's start and the start of the given reference.
internal class ConstraintDividerBlock(private val refs: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(refs.start)
            // Without fillToConstraints the width would wrap the content and would not stretch up
            // to refs.start.
            width = Dimension.fillToConstraints
        }
    }
}
