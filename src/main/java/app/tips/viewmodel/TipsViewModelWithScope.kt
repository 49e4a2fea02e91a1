package app.tips.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The tip chosen for the booking being made, kept for as long as the screen scope that owns this
 * view model: either a percentage of the fare or an amount, never both.
 */
open class TipsViewModelWithScope(application: Application) : AndroidViewModel(application) {

    val percentage = MutableLiveData<Int?>()
    val amount = MutableLiveData<Double?>()

    fun selectPercentage(value: Int) {
        amount.value = null
        percentage.value = value
    }

    fun selectAmount(value: Double) {
        percentage.value = null
        amount.value = value
    }

    fun clear() {
        percentage.value = null
        amount.value = null
    }
}
