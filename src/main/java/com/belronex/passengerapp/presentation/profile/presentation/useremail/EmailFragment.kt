package com.belronex.passengerapp.presentation.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di3.BaseViewModelFragment
import com.sixfiveninetaxis.passengerapp.R
import emailui.EditEmailViewModel

/**
 * The screen where the passenger edits the e-mail address of the profile: Save is enabled only
 * for a valid address; while the address is not known to be confirmed, the verification e-mail
 * can be sent again.
 */
class EmailFragment : BaseViewModelFragment<EditEmailViewModel>(EditEmailViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { EmailField(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the profile's address and its confirmation on every return to the screen.
        viewModel.refresh()
    }
}

@Composable
private fun EmailField(viewModel: EditEmailViewModel) {
    val email by viewModel.email.observeAsState("")
    val saveEnabled by viewModel.isSaveEnabled.observeAsState(false)
    val confirmed by viewModel.isEmailConfirmed.observeAsState(null)
    Column(modifier = Modifier.padding(16.dp)) {
        OutlinedTextField(
            value = email,
            onValueChange = viewModel::onEmailChanged,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(onClick = viewModel::onSaveClick, enabled = saveEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.email_screen_button_save))
        }
        if (confirmed != true) {
            TextButton(onClick = viewModel::onResendVerificationClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.email_screen_button_resend_verification))
            }
        }
    }
}
