/*
 * A semantics block that stores the given Measurer as the receiver's designInfoProvider, which
 * exposes ConstraintLayout layout information through semantics.
 */
package app.cell

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsModifier(private val tag: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = tag
    }
}
