/*
 * Builds the custom fields form as a ComposeView: one single-line text field for each entry of
 * viewModel.fields, then Cancel and Save buttons. Edits, cancel and save are all passed to
 * CustomFieldViewModel, and this fragment never dismisses itself. load is called once the view
 * exists, and the dialog's onCancel goes to the same requestDismiss as the Cancel button.
 */
package com.belronex.booking.presentation.offer.customfields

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
import app.booking.customfields.CustomFieldViewModel
import app.di3.BaseViewModelFragment
import app.theme.AppTheme
import com.sixfiveninetaxis.passengerapp.R

/**
 * The business booking's custom fields (nav_graph_booking_action_custom_fields): one text field a
 * custom field, kept with Save; Cancel, back or a tap outside leave them as they were.
 */
class CustomFieldDialogFragment : BaseViewModelFragment<CustomFieldViewModel>(CustomFieldViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's view is discarded; the ComposeView built below becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.custom_fields_dialog_title))
                        // The index is passed back with the new text so the view model knows which
                        // field changed; a field with a null value shows as empty.
                        viewModel.fields.forEachIndexed { index, field ->
                            OutlinedTextField(
                                value = field.value.orEmpty(),
                                onValueChange = { viewModel.onValueChanged(index, it) },
                                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                label = { Text(field.name) },
                                singleLine = true,
                            )
                        }
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            TextButton(onClick = { viewModel.requestDismiss() }) {
                                Text(stringResource(R.string.custom_fields_dialog_button_cancel))
                            }
                            // Save calls only submit; keeping the values and closing are left to
                            // the view model.
                            TextButton(onClick = { viewModel.submit() }) {
                                Text(stringResource(R.string.custom_fields_dialog_button_save))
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
        // The base cancel handling runs first, then the view model is asked to dismiss, and submit
        // is not called on this path.
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }
}
