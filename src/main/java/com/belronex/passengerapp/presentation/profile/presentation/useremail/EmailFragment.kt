package com.belronex.passengerapp.presentation.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.di3.BaseViewModelFragment
import useremail.EmailViewModel

/** The screen where the passenger edits the e-mail address of the profile. */
class EmailFragment : BaseViewModelFragment<EmailViewModel>(EmailViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { EmailField(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the profile's address on every return to the screen.
        viewModel.refresh()
    }
}

@Composable
private fun EmailField(viewModel: EmailViewModel) {
    val email by viewModel.emailText.observeAsState("")
    val saving by viewModel.isSaving.observeAsState(false)
    Column(modifier = Modifier.padding(16.dp)) {
        OutlinedTextField(
            value = email,
            onValueChange = { viewModel.emailText.value = it },
            enabled = !saving,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
