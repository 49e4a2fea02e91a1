/*
 * Login screen that picks a light or dark theme, renders the Compose LoginScreen around
 * LoginViewModel and passes its error and redirect events to LoginObserver instances. onCreate
 * registers the observers before the content is set and then calls load. onResume calls refresh
 * each time. A result for request 444 runs RedirectCoroutine on the background dispatcher.
 */
package com.belronex.passengerapp.presentation.login.presentation

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.sixfiveninetaxis.passengerapp.R
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.launch
import login.LoginBaseActivity
import login.LoginObserver
import app.login.presentation.LoginViewModel
import app.login.presentation.RedirectCoroutine
import app.address.LoginScreen
import app.theme.AppTheme
import app.ui.isNightMode

class LoginActivity : LoginBaseActivity<LoginViewModel>(LoginViewModel::class.java) {

    override fun computeTheme() {
        // The theme depends on whether the device is in night mode at the time this is called.
        if (isNightMode(this)) {
            setTheme(R.style.BaseAppTheme_Login_Dark)
        } else {
            setTheme(R.style.BaseAppTheme_Login_Light)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only request code 444 is acted on here; any other result is handled only by the base
        // class.
        when (requestCode) {
            444 -> viewModel.let {
                // The returned intent may be null and is passed on unchanged.
                it.viewModelScope.launch(
                    CoroutineDispatchers.background,
                    block = RedirectCoroutine(it, intent, null)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // Both events use the same observer class, told apart only by the second argument, 0
            // or 1.
            errorEvent.observe(this@LoginActivity, LoginObserver(this@LoginActivity, 0))
            redirectEvent.observe(this@LoginActivity, LoginObserver(this@LoginActivity, 1))
        }

        val view = ComposeView(this).apply {
            setContent {
                AppTheme {
                    LoginScreen(viewModel = viewModel)
                }
            }
        }
        setContentView(view)
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after the first onCreate, so refresh follows load.
        viewModel.refresh()
    }
}
