/*
 * Draws the app's themed buttons with Jetpack Compose. Both model-based PrimaryButton overloads
 * pick colors and pass them to PrimaryButtonContent, which draws nothing while the model is hidden
 * and shows a spinner instead of the label while it loads. The LiveData overload observes its
 * source and draws a button only once a model is present. ButtonLabel stacks the title over an
 * optional subtitle, and ActionableTextButton is a plain text button whose text color follows its
 * enabled state.
 */
package app.cell

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import model.ActionableTextModel
import ui.model.PrimaryButtonModel

@Composable
fun ActionableTextButton(
    modifier: Modifier = Modifier,
    actionableTextModel: ActionableTextModel
) {
    TextButton(
        onClick = actionableTextModel.onClick,
        modifier = modifier,
        enabled = actionableTextModel.enabled) {
        // The text color is set by hand, so a disabled button shows the theme's disabled color
        // instead of primary.
        Text(
            text = actionableTextModel.title,
            color = if (actionableTextModel.enabled) MaterialTheme.colors.primary else LocalColors.current.disabled,
            style = AppTheme.actionTextStyle
        )
    }
}

@Composable
fun PrimaryButtonContent(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    buttonColors: ButtonColors,
    textColor: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    allCaps: Boolean,
    hasBorder: Boolean = false,
    borderColor: Color = MaterialTheme.colors.primary
) {
    // A hidden model emits nothing at all, so the button takes no layout space rather than leaving
    // a gap.
    if(model.isVisible) {
        // The button is also disabled while loading, so taps are ignored while the spinner shows;
        // elevation is zero in every state, and the modifier passed in is kept with a minimum
        // height added after it.
        Button(
            onClick = model.onClick,
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = AppDimens.dimen16)),
            enabled = model.isEnabled && !model.isLoading,
            shape = RoundedCornerShape(6),
            colors = buttonColors,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            border = if (hasBorder) BorderStroke(1.dp, borderColor) else null
        ) {
            // While loading, the spinner takes the label's place inside the same button, so its
            // shape and border stay put.
            if (model.isLoading) {
                ButtonDivider(color = LocalColors.current.onSecondary)
            } else {
                ButtonLabel(model, textColor, titleStyle, subtitleStyle, allCaps)

            }
        }
    }
}


@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    liveData: LiveData<PrimaryButtonModel>,
) {
    // observeAsState gives null until the LiveData has a value, so no button is drawn before the
    // first model arrives.
    liveData.observeAsState().value?.let { model ->
        PrimaryButton(modifier, model = model)
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    titleStyle: TextStyle = AppTheme.titleStyle,
    subtitleStyle: TextStyle = AppTheme.bodyStyle,
    allCaps: Boolean = true
) {
    // Filled style: primary background, onPrimary text and no border.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primary
    )
    PrimaryButtonContent(
        modifier, model, buttonColors, MaterialTheme.colors.onPrimary, titleStyle, subtitleStyle, allCaps)
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colors.primary,
    borderColor: Color = MaterialTheme.colors.primary,
    titleStyle: TextStyle = AppTheme.titleStyle,
    subtitleStyle: TextStyle = AppTheme.bodyStyle,
    allCaps: Boolean = true
) {
    // Outlined style: this overload always draws a one-dp border, and its default background is
    // transparent.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor
    )
    PrimaryButtonContent(
        modifier, model, buttonColors, contentColor, titleStyle, subtitleStyle, allCaps,
        hasBorder = true, borderColor = borderColor)
}

@Composable
internal fun ButtonLabel(
    model: PrimaryButtonModel,
    color: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    allCaps: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so the same title gives the
        // same caps everywhere.
        Text(
            text = if (allCaps) model.title.uppercase() else model.title,
            color = color,
            style = titleStyle,
        )

        // With a null subtitle only the title line is drawn; the null check lets the subtitle be
        // used as a non-null String below.
        if (model.subtitle != null) {
            Text(
                text = if (allCaps) model.subtitle.uppercase() else model.subtitle,
                color = color,
                style = subtitleStyle,
            )
        }
    }
}


@Composable
fun ButtonDivider(color: Color) {
    // An indeterminate spinner whose size and stroke width come from AppDimens.
    CircularProgressIndicator(
        Modifier.size(AppDimens.dimen18),
        color = color,
        strokeWidth = AppDimens.dimen19
    )
}
