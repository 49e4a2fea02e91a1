package app.tips.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * A tip amount the user types: [amount] is the typed text read as a number (comma or dot as the
 * decimal sign), or null while it is not one.
 */
open class CustomTipViewModelWithScope(application: Application) : AndroidViewModel(application) {

    val amountText = MutableLiveData<String>()
    val amount = MutableLiveData<Double?>()

    fun onAmountChanged(text: String) {
        amountText.value = text
        amount.value = text.trim().replace(',', '.').toDoubleOrNull()?.takeIf { it >= 0.0 }
    }
}
