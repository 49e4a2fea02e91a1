package app.favourites.flow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.favourites.usecase.FetchFavouritesUseCase
import app.result.Result
import app.ui.ViewModelBase
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The manage favourites flow's shared state (activity scope): the user's favourites and the one
 * being edited.
 */
class ManageFavouritesFlowViewModel(
    application: Application,
    private val fetchFavouritesUseCase: FetchFavouritesUseCase,
) : ViewModelBase(application) {

    val favourites = MutableLiveData<List<DomainFavourite>>()

    /** The favourite the edit screens work on. */
    val selectedFavourite = MutableLiveData<DomainFavourite>()

    fun load() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchFavouritesUseCase()) {
                is Result.Success -> {
                    favourites.postValue(result.value)
                    setLoadingState(if (result.value.isEmpty()) 3 else 0)
                }
                is Result.Failure -> setLoadingState(1)
            }
        }
    }

    override fun refresh() = load()
}
