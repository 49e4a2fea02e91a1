package app.login.presentation

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine LoginActivity launches for the sign-in page's result (request code 444): hands the
 * redirect to the view model. A result without data (the page was closed) is passed as an empty
 * intent, which reads as a cancelled sign-in. [continuation] is unused.
 *
 * A function rather than a class: a coroutine block has a receiver, and a type with a receiver can't
 * be a supertype.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RedirectCoroutine(
    viewModel: LoginViewModel,
    intent: Intent?,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.onRedirect(intent ?: Intent())
}
