/*
 * Renders a paginated ride history page with Compose. HistoryPageScreen turns the view model's
 * LiveData flags into plain values and passes them to HistoryPageScreenContent, which shows
 * loading, error, empty or list content, checking them in that order. The list draws each booking
 * as a bordered card of details, a divider and addresses. It reports through derived scroll state
 * when the end is near, so the screen can fetch the next page. statusStyle maps a booking status
 * to a shared StatusItem style, which both the detail rows and statusLabel use.
 */
package app.history.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cell.Caption
import app.cell.GenericErrorMessage
import app.cell.CaptionedIllustration
import components.LoadingIndicator
import app.cell.CellModel
import booking.DomainBookingStatus
import app.history.HistoryListItemViewModel
import app.history.composable.ArrivedStatus
import app.history.composable.CancelledStatus
import app.history.composable.EnrouteStatus
import app.history.composable.StatusItem
import app.history.composable.WaitingStatus
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import ui.model.EmptyModel
import historylist.page.HistoryListPageViewModel
import com.sixfiveninetaxis.passengerapp.R

@Composable
fun rideAddresses(
    item: HistoryListItemViewModel,
) {
    // Each address is optional, and a missing one drops its whole caption.
    val pickup = item.pickup
    val destination = item.destination
    if (pickup != null) {
        val headerPickup = stringResource(R.string.generic_header_pickup)
        Caption(
            model = CellModel(
                headerPickup.uppercase(),
                subtitle = pickup
            ),
            singleLine = true,
            showDivider = false,
            textStyle = AppTheme.titleStyles.header,
            valueStyle = AppTheme.textStyles.body,
        )
        // With only a pickup, this spacer gives the same dimen61 bottom gap that the destination
        // caption's bottom padding gives, so the card ends with equal space either way.
        if (destination == null) {
            Spacer(modifier = Modifier.height(AppDimens.dimen61))
        }
    }
    // The dimen60 gap goes only between two captions; a lone caption never gets it.
    if (pickup != null && destination != null) {
        Spacer(modifier = Modifier.height(AppDimens.dimen60))
    }
    if (destination != null) {
        val headerDestination = stringResource(R.string.generic_header_destination)
        Caption(
            modifier = Modifier.padding(bottom = AppDimens.dimen61),
            model = CellModel(
                headerDestination.uppercase(),
                subtitle = destination
            ),
            singleLine = true,
            showDivider = false,
            textStyle = AppTheme.titleStyles.header,
            valueStyle = AppTheme.textStyles.body,
        )
    }
}

/**
 * Lays out two rows: label or status badge plus time on the first, then date plus sub-label or
 * cancelled badge on the second.
 */
@Composable
fun rideDetails(
    item: HistoryListItemViewModel,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val isCancelled = item.status == DomainBookingStatus.CANCELLED
        // A cancelled booking shows its status in the second row instead of the first.
        val showStatus = statusStyle(item.status) != null && !isCancelled
        Row(modifier = Modifier.fillMaxWidth()) {
            // The label takes the left slot when statusStyle has no style or the booking is
            // cancelled. For example, DROPPING_OFF shows a badge here, CANCELLED shows the label
            // here and its badge below, and a null status shows the label and sub-label.
            if (!showStatus) {
                Text(
                    text = item.label,
                    color = LocalColors.current.primary,
                    style = AppTheme.textStyles.label,
                    modifier = Modifier.align(Alignment.Bottom),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                // Bottom alignment puts the badge on the same baseline side as the time text
                // beside it.
                statusLabel(
                    modifier = Modifier.align(Alignment.Bottom).padding(bottom = 4.dp),
                    status = item.status
                )
            }
            // weight(1F) gives the time all width left after the label or badge, so End alignment
            // pushes it to the right edge.
            Text(
                text = item.time,
                color = LocalColors.current.secondary,
                style = AppTheme.textStyles.label,
                modifier = Modifier.weight(1F).align(Alignment.Bottom),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.height(2.dp))
            // The date takes 75% of the row and the badge or sub-label the other 25%.
            Text(
                text = item.date,
                color = LocalColors.current.secondary,
                style = AppTheme.textStyles.body,
                modifier = Modifier.weight(0.75F),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isCancelled) {
                statusLabel(
                    modifier = Modifier.weight(0.25F),
                    alignment = Alignment.End,
                    status = item.status
                )
            } else {
                // A missing sub-label still renders as empty text, so its 25% slot stays reserved
                // and the date width does not change.
                Text(
                    text = item.subLabel ?: "",
                    color = LocalColors.current.disabled,
                    style = AppTheme.titleStyles.caption,
                    modifier = Modifier.weight(0.25F),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun HistoryPageScreen(
    viewModel: HistoryListPageViewModel,
    onContentLoaded: () -> Unit,
) {
    // Each flag starts as false, so nothing is drawn until the LiveData emits a value.
    val isLoading = viewModel.isLoading.observeAsState(false)
    val isError = viewModel.isError.observeAsState(false)
    val isEmpty = viewModel.isEmpty.observeAsState(false)
    val isContent = viewModel.isContent.observeAsState(false)
    val emptyState = viewModel.emptyState.observeAsState()
    AppTheme {
        HistoryPageScreenContent(
            isLoading = isLoading.value,
            isError = isError.value,
            isEmpty = isEmpty.value,
            isContent = isContent.value,
            emptyModel = emptyState.value,
            viewModel = viewModel,
            onContentLoaded = onContentLoaded,
            onBottomReached = { isMoreAvailable ->
                if (isMoreAvailable && viewModel.hasMorePages) viewModel.fetchHistory()
            }
        )
    }
}

@Composable
fun historyList(
    modifier: Modifier = Modifier,
    items: List<HistoryListItemViewModel>,
    onBottomReached: (Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(AppDimens.dimen63),
    ) {
        // Items are emitted by index so historyItem gets the position to pass to onItemSelected.
        items(items.size) {
            historyItem(it, items.get(it))
        }
    }

    // True once the first visible item is close enough to the end of the list.
    val atBottom by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.visibleItemsInfo.isEmpty()) {
                false
            } else {
                // For example, with 20 items and 5 visible the threshold is 14, so the flag turns
                // true once item 14 is first visible. If 3 items all fit (3 visible), the
                // threshold is -1, so the flag is true at once.
                listState.firstVisibleItemIndex >= layoutInfo.totalItemsCount - layoutInfo.visibleItemsInfo.size - 1
            }
        }
    }
    // Keyed on atBottom, this effect runs on first composition and then only when the flag flips,
    // not on every scroll frame.
    LaunchedEffect(atBottom) {
        onBottomReached(atBottom)
    }

}

@Composable
fun HistoryPageScreenContent(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    isContent: Boolean,
    emptyModel: EmptyModel?,
    viewModel: HistoryListPageViewModel,
    onContentLoaded: () -> Unit,
    onBottomReached: (Boolean) -> Unit,
) {
    // History is observed whatever the state, so the list already holds the latest items when
    // isContent becomes true.
    val historyItems = viewModel.historyLiveData.observeAsState(emptyList())
    if (isLoading) {
        LoadingIndicator(modifier = Modifier.padding(vertical = AppDimens.loaderPadding))
    } else if (isError) {
        GenericErrorMessage(modifier = Modifier.fillMaxWidth())
    } else if (isEmpty) {
        // If the page is flagged empty but no model has arrived, nothing is drawn.
        emptyModel?.let {
            CaptionedIllustration(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(it.drawableId),
                caption = it.text
            )
        }
    } else if (isContent) {
        historyList(
            modifier = Modifier.padding(
                start = AppDimens.dimen63,
                top = AppDimens.dimen61,
                end = AppDimens.dimen63
            ),
            items = historyItems.value,
            onBottomReached = onBottomReached
        )
        // This is called straight from composition, so it runs on every recomposition while
        // content is shown, not only once.
        onContentLoaded()
    }
}

@Composable
fun statusLabel(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    status: DomainBookingStatus? = null
) {
    // A status with no style renders nothing. The Column only places the badge horizontally inside
    // the slot its caller gives it.
    val model = statusStyle(status)
    model?.let {
        Column(modifier = modifier, horizontalAlignment = alignment) {
            Text(
                modifier = Modifier
                    .border(1.dp, model.color(), AppTheme.shapes.small)
                    .then(model.modifier),
                text = model.text(),
                color = model.color(),
                style = model.style()
            )
        }
    }
}

@Composable
fun historyItem(index: Int, item: HistoryListItemViewModel) {
    Box(
        modifier = Modifier
            .border(1.dp, LocalColors.current.divider, AppTheme.shapes.small)
            .background(LocalColors.current.background)
            .clickable(enabled = true) { item.onItemSelected?.invoke(index) }
    ) {
        Column(
            modifier = Modifier.padding(
                start = AppDimens.itemPaddingStart,
                top = AppDimens.itemPaddingTop,
                end = AppDimens.itemPaddingEnd,
                bottom = AppDimens.itemPaddingBottom
            )
        ) {
            rideDetails(item)
            Divider(
                modifier = Modifier
                    .padding(vertical = AppDimens.dimen61)
                    .fillMaxWidth()
                    .height(1.dp),
                color = LocalColors.current.divider
            )
            rideAddresses(item)
        }
    }
}

/**
 * Only PICKING_UP, ARRIVED_AT_PICKUP, ASSIGNING_DRIVER, DROPPING_OFF and CANCELLED get a style.
 * Any other status, and null, returns null, which callers read as "no badge".
 */
fun statusStyle(status: DomainBookingStatus?): StatusItem? {
    val style = when (status) {
        DomainBookingStatus.PICKING_UP -> EnrouteStatus
        DomainBookingStatus.ARRIVED_AT_PICKUP -> ArrivedStatus
        DomainBookingStatus.ASSIGNING_DRIVER -> WaitingStatus
        DomainBookingStatus.DROPPING_OFF -> DroppingOffStatus
        DomainBookingStatus.CANCELLED -> CancelledStatus
        else -> null
    }
    return style
}
