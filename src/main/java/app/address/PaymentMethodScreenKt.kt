/*
 * Renders the payment method screen from a view model's LiveData. PaymentMethodScreen observes the
 * toolbar, clickable-text and continue-button models and passes them to PaymentMethodsContent.
 * That function places a toolbar scaffold with a logo preview, with the body below. The body shows
 * tappable text with an underlined span and a continue button underneath.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.onboarding.tc.OnboardingTermsViewModel as PaymentMethodViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import app.cell.PrimaryButton
import ui.model.ClickableTextModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
fun PaymentMethodScreen(viewModel: PaymentMethodViewModel) {
    // Each observeAsState yields its placeholder until the LiveData emits, so the first frame
    // renders with empty models.
    val toolbar by viewModel.toolbar.observeAsState(initial = ToolbarModel())
    val clickableTextModel by viewModel.clickableText.observeAsState(initial = ClickableTextModel())
    // The initial continue button has an empty title and is disabled, so nothing can be tapped
    // before the view model supplies a model.
    val continueButton by viewModel.continueButton.observeAsState(initial = PrimaryButtonModel(title = "", isEnabled = false, onClick = { }))
    PaymentMethodsContent(toolbar, clickableTextModel, continueButton)
}

@Composable
fun PaymentMethodsContent(toolbar: ToolbarModel, clickableText: ClickableTextModel, continueButton: PrimaryButtonModel) {
    ToolbarScaffold(toolbar, PaymentPreviewHolder.PreviewLambda, bottomContent = { PaymentMethodsBody(clickableText, continueButton) })
}

@Composable
fun PaymentMethodsBody(clickableText: ClickableTextModel, continueButton: PrimaryButtonModel) {
    val text = buildAnnotatedString {
        append(clickableText.text)
        // startIndex and endIndex must lie within the text; for example, start 10 and end 20
        // underlines characters 10 through 19.
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), clickableText.startIndex, clickableText.endIndex)
    }
    Column(modifier = Modifier.padding(AppDimens.dimen66)) {
        // The click handler ignores the tapped character offset, so a tap anywhere in the text
        // calls clickableText.onClick.
        ClickableText(
            text,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.titleStyle.copy(color = LocalColors.current.onPrimary),
            onClick = { clickableText.onClick() })
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.dimen66), model = continueButton.copy(onClick = continueButton.onClick)
        )
    }
}
