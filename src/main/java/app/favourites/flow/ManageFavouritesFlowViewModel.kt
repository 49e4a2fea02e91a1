package app.favourites.flow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.favourites.usecase.FetchFavouritesUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The manage favourites flow's shared state (activity scope): the user's favourites, as the add
 * flow's, and the one being edited.
 */
class ManageFavouritesFlowViewModel(
    application: Application,
    fetchFavouritesUseCase: FetchFavouritesUseCase,
) : AddFavouriteFlowViewModel(application, fetchFavouritesUseCase) {

    /** The favourite the edit screens work on. */
    val selectedFavourite = MutableLiveData<DomainFavourite>()
}
