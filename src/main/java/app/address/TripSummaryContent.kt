/*
 * Lays out a vertical trip summary block inside content padding. A title and a subtitle, separated
 * by a default-padding spacer, come first. Below them are a full-width primary button and a
 * full-width secondary button, built from the two PrimaryButtonModel values, and a centred
 * caption.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.sixfiveninetaxis.passengerapp.R
import app.cell.PrimaryButton
import app.cell.SecondaryButton
import ui.model.PrimaryButtonModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors

@Composable
fun TripSummaryContent(
    title: String,
    subtitle: String,
    leadingIcon: PrimaryButtonModel,
    trailingIcon: PrimaryButtonModel,
    caption: String,
) = Column(
    Modifier.padding(AppDimens.contentPadding),
    horizontalAlignment = Alignment.Start
) {
    // Colours come from LocalColors.current, so they follow the palette the enclosing composition
    // provides; the title and subtitle share the primary colour and differ only in text style.
    Text(
        text = title,
        Modifier.fillMaxWidth(),
        color = LocalColors.current.primary,
        style = AppTheme.styles.title
    )
    Spacer(Modifier.height(dimensionResource(id = R.dimen.padding_default)))
    Text(
        text = subtitle,
        Modifier.fillMaxWidth(),
        color = LocalColors.current.primary,
        style = AppTheme.typography.bodyStyle
    )
    // leadingIcon fills the primary button and trailingIcon the secondary one; only PrimaryButton
    // receives the extra onBorder colour argument.
    PrimaryButton(
        Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_medium))
            .fillMaxWidth(),
        leadingIcon,
        LocalColors.current.onBorder
    )
    SecondaryButton(
        Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_medium))
            .fillMaxWidth(),
        trailingIcon
    )
    // The caption spans the full width, so the Column's Alignment.Start does not move it;
    // TextAlign.Center centres its text, and it alone uses onSurface.
    Text(
        text = caption,
        Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_medium))
            .fillMaxWidth(),
        color = LocalColors.current.onSurface,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.captionStyle
    )
}
