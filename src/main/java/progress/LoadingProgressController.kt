package progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** [ProgressController] whose [isShown] the booking screens observe to show a loading indicator. */
class LoadingProgressController<T> : ProgressController<T> {

    private val _isShown = MutableLiveData(false)
    val isShown: LiveData<Boolean> = _isShown

    override fun hide() {
        _isShown.postValue(false)
    }
}
