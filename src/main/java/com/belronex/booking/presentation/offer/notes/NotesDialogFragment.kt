/*
 * Builds the note editor as a ComposeView: one text field over the view model's notes holder, with
 * its hint as the placeholder, then Cancel and Save buttons. Typing writes straight into
 * notes.text, while saving and closing are left to NotesViewModel through submit and
 * requestDismiss. load is called once the view exists, and the dialog's onCancel takes the same
 * requestDismiss path as Cancel.
 */
package com.belronex.booking.presentation.offer.notes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.notes.NotesViewModel
import app.di3.BaseViewModelFragment
import app.theme.AppTheme
import com.sixfiveninetaxis.passengerapp.R

/**
 * The note to the driver (nav_graph_booking_action_notes): a text field with the booking's note, saved
 * with Save; Cancel, back or a tap outside leave it as it was.
 */
class NotesDialogFragment : BaseViewModelFragment<NotesViewModel>(NotesViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Read once per view creation; the content below captures this reference rather than
        // reading viewModel.notes again.
        val notes = viewModel.notes
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.notes_dialog_title))
                        // Each keystroke is written to notes.text, so the edited text sits in the
                        // view model before Save; the placeholder shows only while the text is
                        // empty.
                        OutlinedTextField(
                            value = notes.text.value,
                            onValueChange = { notes.text.value = it },
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            placeholder = { Text(notes.hint) },
                        )
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            TextButton(onClick = { viewModel.requestDismiss() }) {
                                Text(stringResource(R.string.notes_dialog_button_cancel))
                            }
                            TextButton(onClick = { viewModel.submit() }) {
                                Text(stringResource(R.string.notes_dialog_button_save))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, after the Compose content above is set.
        viewModel.load()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The base cancel handling runs first, then requestDismiss, so this path never calls
        // submit.
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }
}
