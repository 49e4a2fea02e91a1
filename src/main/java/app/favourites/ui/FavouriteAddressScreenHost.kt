/*
 * Lays out the favourite address screen inside BookingDetailsScreen as a padded ConstraintLayout:
 * a scrolling search results list sits above a pair of bottom buttons. The header flags and
 * toolbar model go straight to BookingDetailsScreen. The view model feeds the results list, and
 * the two button models feed BottomButtons.
 */
package app.favourites.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.booking3.BookingDetailsModel
import app.theme.AppDimens
import buttons.BottomButtons
import searchresults.SearchResultsList
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
internal fun FavouriteAddressScreenHost(
    enabled: Boolean,
    selected: Boolean,
    readOnly: Boolean,
    model: ToolbarModel,
    viewModel: BookingDetailsModel,
    primaryButton: PrimaryButtonModel,
    secondaryButton: PrimaryButtonModel,
) {
    BookingDetailsScreen(
        enabled = enabled,
        selected = selected,
        readOnly = readOnly,
        model = model,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.spacingMedium,
                    top = AppDimens.spacingLarge,
                    end = AppDimens.spacingMedium,
                    bottom = AppDimens.spacingMedium
                )
        ) {
            // One constraint reference for the list and one for the buttons, which the constrainAs
            // blocks below link to each other.
            val (list, buttons) = createRefs()
            // The scrollable results sit above the buttons pinned to the bottom.
            SearchResultsList(
                Modifier
                    .constrainAs(list) {
                        top.linkTo(parent.top)
                        bottom.linkTo(buttons.top)
                        // fillToConstraints sizes the list to the gap between the parent top and
                        // the buttons' top, so verticalScroll gets a bounded height and long
                        // results scroll within it instead of growing past the buttons.
                        height = Dimension.fillToConstraints
                    }
                    .verticalScroll(rememberScrollState()),
                viewModel
            )
            BottomButtons(
                Modifier
                    .padding(top = AppDimens.spacingSmall)
                    .constrainAs(buttons) {
                        // Only the bottom is linked, so the buttons keep their own height at the
                        // parent's bottom, and their top padding spaces them from the list above.
                        bottom.linkTo(parent.bottom)
                    },
                primaryButton,
                secondaryButton
            )
        }
    }
}
