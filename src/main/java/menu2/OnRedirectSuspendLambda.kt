package menu2

import android.content.Intent
import app.di3.GenericDialogErrorEvent
import app.di3.TooManyAttemptsError
import app.di3.ChallengeExpiredError
import app.di3.CorporationDoesNotExistError
import app.event.Event
import token.TokenRefreshResult

private suspend fun MenuViewModel.onRedirect(intent: Intent) {
    // Success refreshes accounts, Ignored does nothing, and each known failure posts its own error
    // dialog.
    when (val tokenRefreshResult = this.promoService.handleRedirect(intent)) {
        is TokenRefreshResult.TokenRefreshSuccess -> {
            this.accountRepository.refresh()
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
