package menu2

import android.content.Intent
import app.di3.GenericDialogErrorEvent
import app.di3.TooManyAttemptsError
import app.di3.ChallengeExpiredError
import app.di3.CorporationDoesNotExistError
import app.event.Event
import kotlinx.coroutines.CoroutineScope
import token.TokenRefreshResult

private suspend fun MenuViewModel.onRedirect(intent: Intent) {
    // Success refreshes accounts and the menu, Ignored does nothing, and each known failure posts
    // its own error dialog.
    when (val tokenRefreshResult = this.promoService.handleRedirect(intent)) {
        is TokenRefreshResult.TokenRefreshSuccess -> {
            this.accountRepository.refresh()
            // The menu then shows the account signed in now (a switched or added one)
            this.rebuildMenu()
            this.fetchUserProfile(false)
        }
        is TokenRefreshResult.Ignored -> {
            // no dialog is shown for this result
        }
        is TokenRefreshResult.TooManyAttempts -> {
            this.errorEvent.postValue(Event(TooManyAttemptsError))
        }
        is TokenRefreshResult.ChallengeExpired -> {
            this.errorEvent.postValue(Event(ChallengeExpiredError))
        }
        is TokenRefreshResult.CorporationDoesNotExist -> {
            this.errorEvent.postValue(Event(CorporationDoesNotExistError))
        }
        else -> {
            this.errorEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}

/**
 * The coroutine MenuBaseActivity launches for the sign-in page's result (request code 444), as
 * LoginActivity does: hands the redirect to the menu's view model. A result without data (the page
 * was closed) is passed as an empty intent. [continuation] is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OnRedirectSuspendLambda(
    viewModel: MenuViewModel,
    intent: Intent?,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.onRedirect(intent ?: Intent())
}
