/*
 * A callable composable that draws SearchScreen from the searchResults of the holder's view model,
 * which it reads each time it is invoked.
 */
package address.ui

import androidx.compose.runtime.Composable
import app.cell.SearchScreen

class AddressScreenLambda(
    private val viewModelHolder: AddressFragmentBase<AddressViewModel>
) {
    @Composable
    operator fun invoke() {
        SearchScreen(viewModelHolder.viewModel.searchResults)
    }
}
