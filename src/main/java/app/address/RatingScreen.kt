/*
 * Builds a ride rating screen in Compose from the LiveData fields of a RatingViewModel.
 * RatingScreen observes each field as Compose state and passes the current values to StateContent
 * inside ProvideColors. StateContent shows a loading caption, the rating form, or nothing.
 * RatingContent stacks the title, rating bar, comment field and submit button in one padded
 * column. Each section wraps a shared cell component and only adds layout modifiers, reading
 * colours from LocalColors.current.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.cell.CaptionWithColor
import app.cell.NotesField
import app.cell.PrimaryButton
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.theme.ProvideColors
import ui.model.NotesModel
import ui.model.PrimaryButtonModel
import ui.model.RatingBarModel
import com.sixfiveninetaxis.passengerapp.R
import rating.RatingViewModel

@Composable
fun RatingScreen(viewModel: RatingViewModel) {
    // observeAsState needs an initial value because the LiveData may not have emitted yet, so the
    // first composition shows not loading and no content until the view model posts values.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val title by viewModel.statusMessage.observeAsState("")
    // Placeholder models with no-op callbacks stand in until the view model supplies real ones, so
    // user input before then does nothing.
    val rating by viewModel.rating.observeAsState(RatingBarModel(0f, 0) {})
    val comment by viewModel.commentField.observeAsState(NotesModel())
    val submitButton by viewModel.submitButton.observeAsState(PrimaryButtonModel("") {})
    ProvideColors {
        StateContent(
            isLoading,
            isContent,
            title,
            rating,
            comment,
            submitButton
        )
    }
}


@Composable
fun StateContent(
    isLoading: Boolean = false,
    isContent: Boolean = true,
    title: String,
    rating: RatingBarModel,
    comment: NotesModel,
    submitButton: PrimaryButtonModel
) {
    // Loading is checked first, so when both flags are true only the caption shows. When both are
    // false nothing is drawn.
    when {
        isLoading -> CaptionWithColor(modifier = Modifier.padding(vertical = AppDimens.dimen67))
        isContent -> RatingContent(title, rating, comment, submitButton)
        else -> {}
    }

}

@Composable
fun RatingContent(
    title: String,
    rating: RatingBarModel,
    comment: NotesModel,
    submitButton: PrimaryButtonModel
) {
    Column(
        modifier = Modifier.padding(
            top = AppDimens.dimen63,
            bottom = AppDimens.dimen22
        )
    ) {
        // Every section gets the same horizontal inset so their edges line up, while the column's
        // own padding sets the space above and below the form.
        TitleSection(title, Modifier.padding(horizontal = AppDimens.dimen22))
        RatingBar(
            rating,
            Modifier.padding(start = AppDimens.dimen22, top = AppDimens.dimen65, end = AppDimens.dimen22)
        )
        CommentSection(
            comment,
            Modifier.padding(horizontal = AppDimens.dimen22, vertical = AppDimens.dimen65)
        )
        SubmitButton(submitButton, Modifier.padding(horizontal = AppDimens.dimen22))

    }
}

@Composable
fun RatingBar(comment: RatingBarModel, modifier: Modifier = Modifier) {
    // The call is fully qualified to reach the cell component rather than this wrapper of the same
    // name. The caller's modifier is extended to full width, and the stars are centred within it.
    app.cell.RatingBar(comment, modifier.fillMaxWidth(), Arrangement.Center)
}

@Composable
fun TitleSection(title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
    ) {
        // The image is decorative, so a null contentDescription keeps screen readers from
        // announcing it.
        Image(
            painter = painterResource(id = R.drawable.ic_drag_tab),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(AppDimens.dimen65))
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.dimen66, bottom = AppDimens.dimen65),
            color = LocalColors.current.onPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.styles.title
        )
        // The divider spans the column width, separating the title block from the rating bar below
        // it.
        Divider(color = LocalColors.current.onBackground)
    }
}

@Composable
fun CommentSection(comment: NotesModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        Text(
            text = stringResource(R.string.ride_rating_message_title),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.onPrimary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.styles.body
        )
        Spacer(modifier = Modifier.height(AppDimens.dimen64))
        // sizeIn caps the height of the notes field, so longer text stays within that bound
        // instead of pushing the submit button further down.
        NotesField(model = comment, modifier = Modifier
            .sizeIn(maxHeight = AppDimens.dimen54)
            .fillMaxWidth())
    }

}

@Composable
fun SubmitButton(comment: PrimaryButtonModel, modifier: Modifier = Modifier) {
    // then() puts the caller's padding before fillMaxWidth, so the button fills the width left
    // after that padding.
    PrimaryButton(modifier.then(Modifier.fillMaxWidth()), comment)

}
