/*
 * Handles a language-fetch failure by ending the loading state, ignoring the throwable.
 */
package profile.communicationlanguage

import app.ui.LoadState

class FetchLanguagesErrorHandler(
    private val viewModel: UserCommunicationLanguageViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.setLoadingState(LoadState.Loaded)
    }
}
