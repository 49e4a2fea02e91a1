package app.booking.customfields

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import app.core.store.ValueRepository
import app.di3.GenericErrorState
import app.event.Event
import app.ui.ViewModelBase

/**
 * The custom fields dialog of the offer screen: the current booking's custom fields, kept in
 * [currentCustomFields], with the values the passenger types.
 *
 * @param onCustomFieldsSubmitted called once the values are kept (the offer screen saves them on the booking).
 * @param onCustomFieldsDismissed closes the dialog: before the offer goes on, or without keeping the values.
 */
class CustomFieldViewModel(
    application: Application,
    private val currentCustomFields: ValueRepository<List<CustomField>>,
    private val onCustomFieldsSubmitted: () -> Unit,
    private val onCustomFieldsDismissed: () -> Unit,
) : ViewModelBase(application) {

    /** The fields shown, in their order, each with the value typed so far. */
    val fields = mutableStateListOf<CustomField>()

    /**
     * Reads the kept fields once (a recreated dialog keeps what was typed); without any there is nothing to
     * fill in, so the error shows and the dialog closes.
     */
    fun load() {
        if (fields.isNotEmpty()) return
        val kept = currentCustomFields.get().orEmpty()
        if (kept.isEmpty()) {
            dialogEvent.value = Event(GenericErrorState)
            onCustomFieldsDismissed()
            return
        }
        fields.clear()
        fields.addAll(kept)
    }

    fun onValueChanged(index: Int, value: String) {
        fields[index] = fields[index].copy(value = value)
    }

    /** Keeps the typed values (a blank value counts as none) and closes the dialog before the offer goes on. */
    fun submit() {
        currentCustomFields.set(fields.map { it.copy(value = it.value?.trim()?.ifEmpty { null }) })
        onCustomFieldsDismissed()
        onCustomFieldsSubmitted()
    }

    override fun requestDismiss() {
        onCustomFieldsDismissed()
    }
}
