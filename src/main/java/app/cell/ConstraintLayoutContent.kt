/*
 * Draws one address row inside a given ConstraintLayout scope. It clears the scope, makes three
 * references, and then places three parts, each with its own constraint block: the collapsible
 * part, the address text and the chevron. The text's constraints are built from the icon and
 * toggle references, so all three references must exist before the text is placed. Every value
 * shown comes from the AddressRowModel.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.address.AddressRowModel

private class ConstraintLayoutContent(
    private val layoutScope: ConstraintLayoutScope,
    helpersHashCode: Int,
    private val onRetry: () -> Unit,
    private val layoutState: AddressRowModel
) {

    // Lays out the row's three constrained parts.
    @Composable
    operator fun invoke() {
        // Clears references and constraints left from an earlier pass, so repeated compositions do
        // not pile them up.
        layoutScope.reset()

        val (dropOffIconRef, dropOffDetailRef, dropOffToggleRef) = layoutScope.createRefs()

        val statefulModifier = with(layoutScope) {
            Modifier.constrainAs(dropOffIconRef, ConstrainTopToParent)
        }

        // The isExpanded flag of the model is passed as the enabled argument.
        drawCollapsible(state = layoutState.state, stateful = statefulModifier, enabled = layoutState.isExpanded)

        val dropOffModifier = with(layoutScope) {
            Modifier.constrainAs(
                dropOffDetailRef,
                TextFieldConstraints(layoutState, dropOffIconRef, dropOffToggleRef)
            )
        }
        drawAddressRow(dropOffModifier, layoutState.title, layoutState.subtitle)

        val chevronModifier = with(layoutScope) {
            Modifier.constrainAs(dropOffToggleRef, EdgeConstraints)
        }
        // The chevron receives the model's onToggle callback directly.
        drawChevron(chevronModifier, layoutState.onToggle)
    }
}
