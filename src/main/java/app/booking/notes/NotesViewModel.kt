package app.booking.notes

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.current.CurrentBookingRepository
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result
import app.ui.ViewModelBase
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.ActionResult
import ui.model.NotesModel

/**
 * The note to the driver of the booking being made (the notes dialog of the offer screen). The note is
 * kept on the current booking, where HasCurrentAlraVelUseCase finds it.
 *
 * @param onNotesSubmitted called once the note is saved (the offer screen reads it again).
 * @param onNotesDismissed closes the dialog: after a save, or without saving.
 */
class NotesViewModel(
    application: Application,
    private val currentBookingRepository: CurrentBookingRepository,
    private val onNotesSubmitted: () -> Unit,
    private val onNotesDismissed: () -> Unit,
) : ViewModelBase(application) {

    /** The note being written; load() puts the booking's note in it. */
    val notes = NotesModel(hint = getAppString(R.string.notes_dialog_hint))

    private var loaded = false

    /** Puts the booking's note in [notes] once; a recreated dialog keeps what was typed. */
    fun load() {
        if (loaded) return
        loaded = true
        viewModelScope.launch(Dispatchers.IO) {
            val booking = currentBookingRepository.getBooking()
            if (booking is Result.Success) {
                withContext(Dispatchers.Main) { notes.text.value = booking.value.notes.orEmpty() }
            }
        }
    }

    /** Saves the note on the current booking; a blank note removes it. */
    fun submit() {
        val text = notes.text.value.trim().ifEmpty { null }
        viewModelScope.launch(Dispatchers.IO) {
            val saved = when (val booking = currentBookingRepository.getBooking()) {
                is Result.Success -> currentBookingRepository.save(booking.value.copy(notes = text))
                is Result.Failure -> ActionResult.Failure(booking.error)
            }
            when (saved) {
                is ActionResult.Success -> withContext(Dispatchers.Main) {
                    onNotesSubmitted()
                    onNotesDismissed()
                }
                is ActionResult.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    override fun requestDismiss() {
        onNotesDismissed()
    }
}
