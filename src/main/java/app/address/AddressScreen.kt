/*
 * Renders the address search screen from a SearchAddressViewModel. SearchScreen turns each of the
 * view model's LiveData streams into Compose state and hands the plain values to AddressContent.
 * AddressContent draws a toolbar and search field, then at most one status area chosen from the
 * loading, error, empty and content flags. In the content case, AddressList places the suggestion
 * list beside the resolved-address cell.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belronex.core.domain.model.address.AddressProvider
import com.sixfiveninetaxis.passengerapp.R
import app.cell.CaptionedIllustration
import components.ErrorView
import components.LoadingIndicator
import components.ResolvedAddressCell
import app.cell.SearchField as SearchBar
import components.SuggestionList
import toolbar.Toolbar
import listitems.ListItem
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel
import app.theme.AppDimens
import theme.ScreenBackground
import app.search.SearchAddressViewModel

@Composable
fun SearchScreen(
    viewModel: SearchAddressViewModel,
    modifier: Modifier = Modifier
) {
    // Every flag starts as false, so until the LiveData emits, AddressContent's when matches no
    // branch and only the toolbar and search field are drawn.
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val isError by viewModel.isError.observeAsState(initial = false)
    val isEmpty by viewModel.isEmpty.observeAsState(initial = false)
    val isContent by viewModel.isContent.observeAsState(initial = false)
    val toolbar by viewModel.screenState.observeAsState(initial = ToolbarModel())
    val search by viewModel.searchState.observeAsState(initial = SearchItemCellModel())
    val suggestions by viewModel.suggestions.observeAsState(initial = emptyList())
    // No initial value is given, so address stays null until resolvedAddress emits; AddressList
    // accepts that null as its resolved parameter.
    val address by viewModel.resolvedAddress.observeAsState()

    ScreenBackground {
        AddressContent(
            isLoading,
            isError,
            isEmpty,
            isContent,
            toolbar,
            search,
            suggestions,
            address,
            modifier
        )
    }
}

/**
 * Takes only plain values and no view model, so every LiveData read stays in SearchScreen and this
 * function depends only on its arguments.
 */
@Composable
private fun AddressContent(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    isContent: Boolean,
    toolbar: ToolbarModel,
    search: SearchItemCellModel,
    suggestions: List<ListItem>,
    resolvedAddress: AddressProvider?,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxSize()) {
        Toolbar(toolbar)
        SearchBar(
            search,
            Modifier.padding(
                horizontal = AppDimens.contentPadding,
                vertical = AppDimens.searchBarVerticalPadding
            )
        )
        // Branches are tried in order and the first true flag wins: if isLoading and isError are
        // both true, only the loader shows; if every flag is false, nothing appears under the
        // search field.
        when {
            // align is available because this runs in ColumnScope; it centres the loader
            // horizontally, while the error and empty views fill the width instead.
            isLoading -> LoadingIndicator(
                Modifier
                    .padding(vertical = AppDimens.loaderVerticalPadding)
                    .align(Alignment.CenterHorizontally)
            )
            isError -> ErrorView(Modifier.fillMaxWidth())
            isEmpty -> CaptionedIllustration(
                modifier = Modifier.fillMaxWidth(),
                painterResource(id = R.drawable.ic_destination_empty),
                stringResource(id = R.string.addresses_screen_addressNotFound)
            )
            // suggestions and resolvedAddress are shown only in this branch, so their values are
            // ignored while any earlier flag is true.
            isContent -> AddressList(suggestions, resolvedAddress)
        }
    }
}

@Composable
private fun AddressList(
    items: List<ListItem>,
    resolved: AddressProvider?
) =
    ConstraintLayout(Modifier.fillMaxSize()) {
        // headerRef refers to the resolved-address cell; both refs are created before either
        // constrainAs block because the suggestions block links to headerRef.
        val (suggestionsRef, headerRef) = createRefs()

        // The scroll modifier is chained after constrainAs, so the list scrolls within the height
        // its constraints give it.
        SuggestionList(
            Modifier
                .constrainAs(suggestionsRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // Ending at headerRef.start with fillToConstraints makes the list take the
                    // width left over beside the cell, not its own measured width.
                    end.linkTo(headerRef.start)
                    width = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            items
        )

        ResolvedAddressCell(
            Modifier
                .constrainAs(headerRef) {
                    // Linking both top and bottom to the parent centres the cell vertically; it
                    // keeps its own measured width, pinned to the parent's end.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(vertical = AppDimens.contentPadding),
            resolved
        )
    }
