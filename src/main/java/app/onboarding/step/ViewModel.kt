package app.onboarding.step

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.ViewModelBase
import ui.model.PrimaryButtonModel

/**
 * An onboarding step with one input and a continue button. ViewModelObserver rebuilds
 * [continueButton] from [inputValid] whenever the input changes; pressing it runs [onContinue].
 */
abstract class ViewModel(application: Application) : ViewModelBase(application) {

    @JvmField
    val continueButton = MutableLiveData<PrimaryButtonModel>()

    /** Whether the step's input can be submitted; null counts as not valid. */
    @JvmField
    val inputValid = MutableLiveData<Boolean>()

    /** Submits the step's input and moves on. */
    abstract fun onContinue()
}
