package rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.address.TripSummaryContent
import app.di3.BaseViewModelFragment
import app.theme.AppTheme
import com.sixfiveninetaxis.passengerapp.R
import ui.model.PrimaryButtonModel

/**
 * Base of the prompt to rate the app in the store, shown over the booking screen after a good ride
 * rating: "Rate" opens the app's page in the store app (its web page without one), "Not now"
 * closes the prompt. The view model is told the prompt was shown and which answer was given.
 */
abstract class BaseRatingDialogFragment<T : BaseActionViewModel>(viewModelClass: Class<T>) :
    BaseViewModelFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    TripSummaryContent(
                        title = stringResource(R.string.app_rating_prompt_title),
                        subtitle = stringResource(R.string.app_rating_prompt_message),
                        leadingIcon = PrimaryButtonModel(stringResource(R.string.app_rating_prompt_button_rate)) { rate() },
                        trailingIcon = PrimaryButtonModel(stringResource(R.string.app_rating_prompt_button_not_now)) { notNow() },
                        caption = stringResource(R.string.app_rating_prompt_caption),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.openTracking()
    }

    private fun rate() {
        viewModel.openSupport()
        val details = "details?id=" + requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$details")))
        } catch (noStoreApp: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$details")))
        }
        dismiss()
    }

    private fun notNow() {
        viewModel.openBookingDetails()
        dismiss()
    }
}
