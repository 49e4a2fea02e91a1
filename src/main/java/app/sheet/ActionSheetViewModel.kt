package app.sheet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di3.DialogEvent
import app.event.Event
import app.ui.ViewModelBase
import ui.model.ActionModel

/**
 * Base view model of a bottom sheet listing actions; dismiss closes the sheet.
 */
abstract class ActionSheetViewModel(
    application: Application,
    private val dismiss: () -> Unit,
) : ViewModelBase(application) {

    val errorEvent = MutableLiveData<Event<DialogEvent>>()

    abstract fun actions(): List<ActionModel>

    override fun requestDismiss() {
        dismiss()
    }
}
