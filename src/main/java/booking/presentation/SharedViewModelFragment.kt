package booking.presentation

import androidx.fragment.app.activityViewModels
import app.di3.BaseBannerFragment
import app.di3.ViewModelFactory
import app.ui.ViewModelBase

abstract class SharedViewModelFragment<T : ViewModelBase>(
    viewModelClass: Class<T>,
) : BaseBannerFragment<T>(viewModelClass) {

    /**
     * Must be assigned before bookingViewModel is first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityViewModelFactory: ViewModelFactory<BookingViewModel>

    // Shared with the hosting activity, so every fragment sees the same booking state.
    val bookingViewModel: BookingViewModel by activityViewModels { activityViewModelFactory }

    override fun isFavouriteEditor(): Boolean {
        return true
    }
}
