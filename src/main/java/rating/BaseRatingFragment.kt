package rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.address.RatingScreen
import app.di3.BaseViewModelFragment
import app.theme.AppTheme

/**
 * Base of the ride rating screens (a booking's, ride tracking's): the stars, the comment and the
 * submit button of [RatingScreen] over a [RatingViewModel], which loads the booking to rate when
 * the view is made and reports the screen as viewed on each resume.
 */
abstract class BaseRatingFragment<T : RatingViewModel>(viewModelClass: Class<T>) :
    BaseViewModelFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { AppTheme { RatingScreen(viewModel) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
