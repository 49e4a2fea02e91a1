/*
 * Runs the Google Pay prompt step of the view model's on-load dialog queue. It reads from the
 * prompt store whether the prompt is still due. If it is, it posts a NativePayPromptDialogEvent
 * carrying the nested callbacks. Otherwise, or when the read fails, it starts the next queued
 * dialog. Accepting runs the view model's accept step. The not-now and dismiss callbacks only
 * record analytics, and LoadDialogsRef is the callback that advances the queue.
 */
package offer

import coroutines.CoroutineDispatchers
import app.event.Event
import androidx.lifecycle.viewModelScope
import analytics.events.GooglePayDialogViewedEvent
import analytics.events.GooglePayNotNowSelectedEvent
import app.di3.NativePayPromptDialogEvent
import app.result.Result
import app.ui.trackEvent
import kotlinx.coroutines.launch

internal class NativePayDialogContinuation(
    private val viewModel: BookingFormViewModel,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        when (val nativePayPromptStoreFindResult = viewModel.nativePayPromptStore.load()) {
            is Result.Success -> {
                when (val nativePayPromptStore = nativePayPromptStoreFindResult.value) {
                    true -> {
                        // Posted on the base fragment's dialog stream with postValue, because this
                        // step runs on the IO dispatcher.
                        viewModel.nativePayDialogEvents.postValue(Event(
                            NativePayPromptDialogEvent(
                                NativePayDialogAcceptedRef(viewModel),
                                NativePayDialogDismissedRef(viewModel),
                                NativePayDialogShownRef(viewModel),
                                NativePayDismissRef(viewModel),
                                LoadDialogsRef(viewModel))
                        ))
                        viewModel.nativePayPromptStore.save(true)
                    }
                    else -> {
                        viewModel.requestOnLoadDialogs()
                    }
                }
            }
            else -> {
                // A failed read of the prompt store skips the prompt and moves the queue on.
                viewModel.requestOnLoadDialogs()
            }
        }
    }

    internal class NativePayDialogAcceptedRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // invoke is not suspending, so the suspend accept step runs in a new coroutine in the
            // view model's scope, on the IO dispatcher.
            viewModel.viewModelScope.launch(CoroutineDispatchers.io) {
                viewModel.onNativePayDialogAccepted()
            }
        }
    }

    /**
     * This and NativePayDismissRef record the same not-now event.
     */
    internal class NativePayDialogDismissedRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, GooglePayNotNowSelectedEvent)
        }
    }

    internal class NativePayDialogShownRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, GooglePayDialogViewedEvent)
        }
    }

    internal class NativePayDismissRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, GooglePayNotNowSelectedEvent)
        }
    }

    /**
     * refresh queues this prompt last. When it is the final entry, requestOnLoadDialogs finds the
     * queue empty and returns.
     */
    internal class LoadDialogsRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.requestOnLoadDialogs()
        }
    }
}
