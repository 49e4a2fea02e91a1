/*
 * Builds the prebook picker screen from composable lambdas that wrap private composables. Calling
 * button renders ButtonContent, which puts prebookContent inside a Surface. That renders
 * PickerLayout with fixed strings and hands it the timeLabel, dateLabel, title and titleSmall
 * lambdas as slot content. The fields and slots are static: the labels, titles and callbacks are
 * fixed values, not screen data.
 */
package app.booking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.theme.LocalColors
import app.cell.PrimaryButtonColored
import app.cell.PrimaryButton
import ui.model.PrimaryButtonModel
import com.sixfiveninetaxis.passengerapp.R

internal object PrebookLambdas {
    public val arrowIcon: @Composable (Modifier) -> Unit = {
        ArrowIconContent(it)
    }
    public val timeLabel: @Composable () -> Unit = {
        TimeLabelContent()
    }
    public val dateLabel: @Composable () -> Unit = {
        DateLabelContent()
    }
    public val title: @Composable () -> Unit = {
        TitleContent()
    }
    public val titleSmall: @Composable () -> Unit = {
        TitleSmallContent()
    }
    /**
     * Each slot is filled with one of the lambdas above, so changing one of those lambdas changes
     * what the picker shows.
     */
    public val prebookContent: @Composable () -> Unit = { PrebookContent() }
    public val button: @Composable () -> Unit = { ButtonContent() }

    @Composable
    private fun ArrowIconContent(modifier: Modifier) {
        // The icon is decorative and has no content description, so screen readers skip it. The
        // extra padding is chained after the caller's modifier, so the caller's modifier is
        // applied first.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.then(Modifier.padding(dimensionResource(id = R.dimen.padding_xxsmall))),
            tint = LocalColors.current.background,
        )
    }

    @Composable
    private fun TimeLabelContent() {
        // The value is set before TimeField gets the LiveData, so the field can read "Time" on its
        // first composition.
        val text = MutableLiveData<String>()
        text.value = "Time"
        TimeField(text, EmptyAction)
    }

    @Composable
    private fun DateLabelContent() {
        val date = MutableLiveData<String>()
        date.value = "Date"
        DateField(date, EmptyAction2)
    }

    @Composable
    private fun TitleContent() {
        PrimaryButtonColored(
            modifier = Modifier.padding(horizontal = 24.dp),
            model = PrimaryButtonModel(
                title = "TITLE",
                onClick = EmptyCallback
            )
        )
    }

    @Composable
    private fun TitleSmallContent() {
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            model = PrimaryButtonModel(
                title = "TITLE",
                onClick = EmptyHandler
            )
        )
    }

    @Composable
    private fun PrebookContent() {
        // Slot names and content differ: dateContent gets the colored "TITLE" button and
        // buttonContent gets the plain one.
        PickerLayout(
            title = "Prebook a vehicle",
            subtitle = "Select a time and date",
            titleContent = timeLabel,
            subtitleContent = dateLabel,
            dateContent = title,
            buttonContent = titleSmall
        )
    }

    @Composable
    private fun ButtonContent() {
        // The Surface gives the picker a themed background behind its content.
        Surface(content = prebookContent)
    }
}
