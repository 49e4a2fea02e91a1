/*
 * Completion callback that clears the view model's loading state to EmptyLoadingState, whatever
 * the cause, including null.
 */
package alrevel

import app.di3.EmptyLoadingState
import app.event.Event

class SaveErrorHandler(private val viewModel: AlreVelViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.loadingState.postValue(Event(EmptyLoadingState))
    }
}
