package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.auth.AuthUseCase
import app.ui.LoadState
import app.ui.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ActionResult
import token.Tokens

/**
 * The login flow's shared state (activity scope): finishes a sign-in with the tokens the sign-in
 * service issued; [isLoggedIn] turns true once the account and its profile are stored.
 */
class LoginFlowViewModel(
    application: Application,
    private val authUseCase: AuthUseCase,
) : ViewModelBase(application) {

    val isLoggedIn = MutableLiveData<Boolean>()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoggedIn.postValue(authUseCase.isLoggedIn())
        }
    }

    fun completeSignIn(tokens: Tokens) {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (authUseCase.signIn(tokens)) {
                is ActionResult.Success -> {
                    setLoadingState(LoadState.Loaded)
                    isLoggedIn.postValue(true)
                }
                is ActionResult.Failure -> {
                    setLoadingState(LoadState.Error)
                    isLoggedIn.postValue(false)
                }
            }
        }
    }
}
