/*
 * Draws the booking history details screen from a HistoryDetailsViewModel. BookingDetails turns
 * the view model's LiveData into Compose state and passes plain values down. Content hands them to
 * ToolbarLayout, and DetailsColumn stacks pickup, destination, driver, charges and payment
 * sections in one scrolling column. Each section composable draws nothing when its data is null or
 * empty. The Divider before each section is switched by a null or empty check on that same data.
 * Text and divider colors are read from LocalColors.current.
 */
package app.favourites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import app.address.ToolbarLayout
import app.cell.ListItem
import app.history.details.HistoryDetailsViewModel
import app.history.details2.HistoryDetailsChargeModel
import app.history.details2.HistoryDetailsDriverModel
import app.history.details2.HistoryDetailsPaymentModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.theme.ProvideColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.ToolbarModel

@Composable
fun BookingDetails(viewModel: HistoryDetailsViewModel) {
    // The flags start as false and the charge list as empty until the first emission, while title,
    // subtitle, driver and payment have no initial value and stay null until their LiveData emits.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val toolbar by viewModel.stateLiveData.observeAsState(ToolbarModel())
    val title by viewModel.titleLiveData.observeAsState()
    val subtitle by viewModel.subtitleLiveData.observeAsState()
    val driver by viewModel.detailsLiveData.observeAsState()
    val charges by viewModel.itemsLiveData.observeAsState(emptyList())
    val payment by viewModel.summaryLiveData.observeAsState()

    // Content is composed inside ProvideColors, and every text and divider below reads its color
    // from LocalColors.current.
    ProvideColors {
        Content(isLoading, isError, isContent, toolbar, title, subtitle, driver, charges, payment)
    }
}

@Composable
internal fun Content(
    isLoading: Boolean,
    isError: Boolean,
    isContent: Boolean,
    toolbar: ToolbarModel,
    title: String?,
    subtitle: String?,
    driver: HistoryDetailsDriverModel?,
    charges: List<HistoryDetailsChargeModel>,
    payment: HistoryDetailsPaymentModel?
) {

    // ToolbarLayout gets the three state flags and the toolbar model, and the details column is
    // passed as its trailing content lambda.
    ToolbarLayout(isLoading = isLoading, isContent = isContent, isError = isError, toolbarModel = toolbar) {
        DetailsColumn(title, subtitle, driver, charges, payment)
    }
}

@Composable
internal fun DetailsColumn(
    title: String?,
    subtitle: String?,
    driver: HistoryDetailsDriverModel?,
    charges: List<HistoryDetailsChargeModel>,
    payment: HistoryDetailsPaymentModel?
) {
    // rememberScrollState keeps the scroll position across recompositions, so a new LiveData value
    // does not reset the column to the top.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.dimen66)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(AppDimens.dimen65))
        // Each Divider sits above its section and is shown only when that section's input is
        // present: a non-null title, subtitle, driver or payment, or a non-empty charge list.
        Divider(visible = title != null)
        LabeledText(label = stringResource(id = R.string.generic_header_pickup), first = title)
        Divider(visible = subtitle != null)
        LabeledText(label = stringResource(id = R.string.generic_header_destination), first = subtitle)
        Divider(visible = driver != null)
        // The driver name becomes the main line and the vehicle description the second line, and a
        // null driver makes both null, so LabeledText draws nothing.
        LabeledText(label = stringResource(id = R.string.driver_information_title), driver?.driverName, driver?.vehicleDescription)
        Divider(visible = charges.isNotEmpty())
        ChargeList(title = stringResource(id = R.string.historyDetails_screen_subtitle_invoiceDetails), charges = charges)
        Divider(visible = payment != null)
        DriverInfo(payment = payment)
        Spacer(modifier = Modifier.height(AppDimens.dimen65))
    }
}

/**
 * Draws a titled section with up to two lines, and when both strings are null nothing is composed,
 * not even the header.
 */
@Composable
fun LabeledText(label: String, first: String? = null, second: String? = null) {
    if (first != null || second != null) {
        Section(label) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.dimen61),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Either line may be missing on its own: only first gives one body-style line, and
                // only second gives one subtitle-style line.
                if (first != null) {
                    Text(modifier = Modifier.fillMaxWidth(), text = first, style = AppTheme.bodyStyle, color = LocalColors.current.onSecondary)
                }
                if (second != null) {
                    Text(modifier = Modifier.fillMaxWidth(), text = second, style = AppTheme.subtitleStyle, color = LocalColors.current.onSecondary)
                }
            }
        }
    }
}

@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .padding(vertical = AppDimens.dimen65),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is uppercased at draw time, so callers pass it in normal case, and a long
        // title is cut to one line with an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title.uppercase(),
            style = AppTheme.titleStyle,
            color = LocalColors.current.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        content()
    }
}

/**
 * The fully qualified call reaches the material Divider instead of recursing into this function of
 * the same name.
 */
@Composable
fun Divider(visible: Boolean) {
    if (visible)
        androidx.compose.material.Divider(
            color = LocalColors.current.onBackground,
        )
}

@Composable
internal fun ChargeList(title: String, charges: List<HistoryDetailsChargeModel>) {
    // An empty list draws no header either; otherwise each charge gets its own ChargeItem in list
    // order.
    if (charges.isNotEmpty())
        Section(title) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                charges.forEach {
                    ChargeItem(it)
                }
            }
        }
}

/**
 * Draws one charge row: the title and amount share a line, with an optional caption beneath them.
 */
@Composable
internal fun ChargeItem(charge: HistoryDetailsChargeModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppDimens.dimen61),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title on the start side, amount on the end side of the same row
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (titleRef, valueRef) = createRefs()
            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                text = charge.title,
                style = AppTheme.titleStyle,
                color = LocalColors.current.onSecondary
            )
            Text(
                modifier = Modifier.constrainAs(valueRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                text = charge.value,
                style = AppTheme.bodyStyle,
                color = LocalColors.current.onSecondary
            )
        }
        // The caption is composed only for a non-null subtitle, so rows without one take no extra
        // height.
        charge.subtitle?.let {
            Text(
                text = it,
                style = AppTheme.captionStyle,
                color = LocalColors.current.onSurface
            )
        }
    }
}

/**
 * Draws the payment summary with the method icon and name, the total price and an optional
 * statement-descriptor footnote, and a null payment draws nothing.
 */
@Composable
internal fun DriverInfo(payment: HistoryDetailsPaymentModel?) {
    if (payment != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.dimen61),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each ListItem slot receives a Modifier as it and applies it. The icon height is
            // capped at dimen52, Color.Unspecified leaves the drawable untinted, and a null method
            // name shows as an empty line.
            ListItem(
                leadingContent = {
                    Icon(
                        painter = painterResource(id = payment.paymentMethodIconResId),
                        contentDescription = null,
                        modifier = it.heightIn(max = AppDimens.dimen52),
                        tint = Color.Unspecified
                    )
                },
                headlineContent = {
                    Text(
                        text = payment.paymentMethodDisplay ?: "",
                        style = AppTheme.subtitleStyle,
                        color = LocalColors.current.onSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = it.padding(horizontal = AppDimens.dimen65)
                    )
                },
                trailingContent = {
                    Text(
                        modifier = it,
                        text = payment.totalPrice,
                        style = AppTheme.bodyStyle,
                        color = LocalColors.current.onSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            )
            // Copying the property into a local lets the null check smart-cast it to String inside
            // the if.
            val descriptor = payment.bankStatementDescriptor
            if (descriptor != null) {
                // The descriptor is passed as the format argument of the footnote string resource,
                // so the formatted text carries it at the resource's placeholder.
                val text = stringResource(id = R.string.history_booking_details_footnote, descriptor)
                // Highlight the statement descriptor inside the footnote
                val textWithAnnotation = buildAnnotatedString {
                    append(text)
                    // indexOf finds only the first occurrence, so only that one is bolded. For
                    // example, the text "Appears as ABC" with descriptor "ABC" gives start 11 and
                    // end 14, and addStyle bolds characters 11 to 13 because its end is exclusive.
                    val start = text.indexOf(descriptor)
                    val end = start + descriptor.length
                    addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        ), start = start, end = end
                    )
                }

                Text(
                    text = textWithAnnotation,
                    style = AppTheme.captionStyle,
                    color = LocalColors.current.onSurface
                )
            }
        }
    }
}
