package app.favourites.flow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.favourites.usecase.FetchFavouritesUseCase
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The add favourite flow's shared state (activity scope): the favourites the user has, so the flow
 * knows which of HOME and WORK are still free.
 */
open class AddFavouriteFlowViewModel(
    application: Application,
    private val fetchFavouritesUseCase: FetchFavouritesUseCase,
) : ViewModelBase(application) {

    val favourites = MutableLiveData<List<DomainFavourite>>()

    /** HOME and WORK while the user has none of that type, and CUSTOM always. */
    val availableTypes = MutableLiveData<List<DomainFavouriteType>>()

    fun load() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchFavouritesUseCase()) {
                is Result.Success -> {
                    val taken = result.value.map { it.type }.toSet()
                    favourites.postValue(result.value)
                    availableTypes.postValue(DomainFavouriteType.values().filter {
                        it == DomainFavouriteType.CUSTOM || it !in taken
                    })
                    setLoadingState(LoadState.Loaded)
                }
                is Result.Failure -> setLoadingState(LoadState.Error)
            }
        }
    }

    override fun refresh() = load()
}
