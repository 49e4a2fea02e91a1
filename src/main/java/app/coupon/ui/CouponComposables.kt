/*
 * Renders a vertically scrolling list of coupon entries in Jetpack Compose, with one composable
 * for each model subtype. CouponList walks the list in order and sends each item, by its runtime
 * type, to a title, an image cell, a code entry with a button, a banner view or a bordered
 * one-line text box. Items of any other type draw nothing. BannerCoupon gives InputField the
 * button model's onClick, so the keyboard's done action runs the same handler as the button.
 * Spacing and colours come from AppTheme, AppDimens, LocalColors and dimension resources.
 */
package app.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.coupon.model.BannerCouponModel
import app.coupon.model.CouponItem
import app.coupon.model.DividerCouponModel
import app.coupon.model.ImageCouponModel
import app.coupon.model.TextCouponModel
import app.coupon.model.TitleCouponModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.cell.BannerView
import app.cell.BasicSuggestionField
import app.cell.Cell
import app.cell.CellTitle
import app.cell.PrimaryButton
import app.cell.SecondaryButton
import app.cell.SimpleCell
import app.cell.SimpleCellColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

/**
 * Stacks a coupon code input above an action button, with both pinned to the end of the
 * full-width, padded area.
 */
@Composable
fun BannerCoupon(coupon: BannerCouponModel) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.dimen22),
    ) {
        val (inputField, actionButton) = createRefs()
        // The input field takes the space above the button, aligned to the end.
        InputField(
            modifier = Modifier
                .constrainAs(
                    ref = inputField,
                    constrainBlock = {
                        end.linkTo(anchor = parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(actionButton.top)
                        width = Dimension.fillToConstraints
                    },
                ),
            model = coupon.inputField,
            onClick = coupon.button.onClick
        )
        // The button is anchored to the bottom end. Because the input's bottom links to this
        // button's top, the button's height sets where the input's space ends. The start padding
        // comes before constrainAs, so it widens the constrained box instead of shifting the link.
        ActionButton(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_xsmall)
                )
                .constrainAs(
                    ref = actionButton,
                    constrainBlock = {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                ),
            model = coupon.button
        )
    }
}

/**
 * Draws one cell with an optional trailing button, followed by a divider.
 */
@Composable
fun ImageCoupon(coupon: ImageCouponModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copying the button into a local val lets the null check below smart-cast it to non-null
        // inside the trailing lambda.
        val button = coupon.button
        // The Cell's own modifier is chained with a fixed width of AppDimens.cellLeadingWidth.
        // Titles use onSurface and body text uses onBackground.
        Cell(
            modifier = Modifier.padding(horizontal = AppDimens.dimen22),
            content = { cellModifier ->
                SimpleCell(
                    modifier = cellModifier.then(Modifier.width(AppDimens.cellLeadingWidth)),
                    model = coupon.cell,
                    colors = SimpleCellColors(
                        titleColor = LocalColors.current.onSurface,
                        textColor = LocalColors.current.onBackground
                    ),
                    horizontalArrangement = Arrangement.Center
                )
            },
            // The trailing slot is only filled when the coupon has a button.
            trailingContent = if (button != null) {
                { buttonModifier ->
                    SecondaryButton(
                        modifier = buttonModifier.then(Modifier.widthIn(min = AppDimens.dimen17)),
                        model = button
                    )
                }
            } else {
                null
            }
        )
        // This divider is inset by the padding_medium resource, not the dimen22 used for the cell
        // above.
        Divider(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_medium)),
            color = LocalColors.current.divider
        )
    }
}

/**
 * Modifier order matters here. The padding comes first, so it acts as an outer margin and the
 * border and background are drawn inside it. Both use the same card shape, so the fill follows the
 * border outline.
 */
@Composable
fun TextCoupon(coupon: TextCouponModel) {
    Box(
        modifier = Modifier
            .padding(AppDimens.dimen22)
            .border(1.dp, AppTheme.colors.divider, AppTheme.shapes.card)
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .fillMaxWidth()
    ) {
        // The text is centred and kept to a single line, so a long coupon text is cut off with an
        // ellipsis instead of wrapping.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_default),
                    vertical = AppDimens.textVerticalPadding
                )
                .fillMaxWidth(),
            text = coupon.text,
            color = AppTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun TitleCoupon(coupon: TitleCouponModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CellTitle is called as an extension on the title, with onBackground as its colour. The
        // divider under it is inset by dimen66.
        coupon.title.CellTitle(
            LocalColors.current.onBackground,
        )
        Divider(
            modifier = Modifier.padding(horizontal = AppDimens.dimen66),
            color = LocalColors.current.divider
        )
    }
}

/**
 * Column with verticalScroll composes every item at once, not lazily. rememberScrollState keeps
 * the scroll position across recompositions.
 */
@Composable
fun CouponList(
    coupons: List<CouponItem>
) {
    Column(
        modifier = Modifier.verticalScroll(
            state = rememberScrollState()
        )
    ) {
        coupons.forEach {
            // The when checks the types in the order listed. A CouponItem that matches none of
            // them hits the empty else branch and takes no space.
            when (it) {
                is TitleCouponModel -> TitleCoupon(coupon = it)
                is ImageCouponModel -> ImageCoupon(coupon = it)
                is BannerCouponModel -> BannerCoupon(coupon = it)
                is DividerCouponModel -> CouponDivider(coupon = it)
                is TextCouponModel -> TextCoupon(coupon = it)
                else -> {}
            }
        }
    }
}

/**
 * Renders the model's banner through BannerView, padded by dimen22 on all sides.
 */
@Composable
fun CouponDivider(coupon: DividerCouponModel) {
    BannerView(
        Modifier.padding(AppDimens.dimen22),
        coupon.banner
    )
}

/**
 * The caller's modifier comes first, so its padding and constraints apply before the minimum width
 * of dimen17 is added.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, model: PrimaryButtonModel) {
    PrimaryButton(
        modifier = modifier.widthIn(min = AppDimens.dimen17),
        model = model
    )
}

/**
 * Adapts an InputFieldModel to BasicSuggestionField for entering coupon codes.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    model: InputFieldModel,
    onClick: () -> Unit
) {
    // The value is shown uppercased, and a null value shows as empty. For example, a stored "ab12"
    // displays as "AB12", while onValueChange still receives the raw typed text. Character
    // capitalisation and disabled autocorrect keep codes from being altered. remember(onClick)
    // keeps the same onDone lambda across recompositions until onClick changes.
    BasicSuggestionField(
        modifier = modifier,
        value = (model.value?.uppercase() ?: ""),
        hint = model.hint ?: "",
        onValueChange = model::onValueChange,
        isItemVisible = true,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        // Pressing "done" on the keyboard triggers the button's action.
        keyboardActions = KeyboardActions(
            onDone = remember(onClick) {
                { onClick() }
            }
        )
    )
}
