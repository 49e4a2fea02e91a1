/*
 * A base view model for a ride rating screen. load() posts a five-star bar at zero, clears the
 * comment and marks the load state, then loads the booking through the subclass hook. A mediator
 * watches the submitting flag, the rating bar and the comment field to drive the submit button.
 * Clicking the button sends the rating through the repository, saves the booking on success, then
 * runs the sent callback, dismissal and rating storage. Subclasses supply booking loading,
 * reloading, and hooks for the prompt, submit start, success and failure.
 */
package rating

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import app.booking.Booking2 as Booking
import helper.GeoTimeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.NotesModel
import ui.model.PrimaryButtonModel
import ui.model.RatingBarModel
import result.ActionResult
import app.result.Result
import resources.ResourceProvider
import ratingdependencies.RatingDependencies
import state.LiveDataFactory
import app.repository.Saver
import app.feedback.RatingValidator

abstract class RatingViewModel(
    application: Application,
    protected val ratingRepository: RatingDependencies,
    private val ratingValidator: RatingValidator,
    private val ratingStore: ResourceProvider,
    private val bookingUpdater: Saver<Booking>,
    private val onDismissRequested: suspend () -> Unit,
    private val onRatingSent: suspend () -> Unit,
    private val onRatingStored: suspend () -> Unit
) : ViewModelBase(application) {

    /**
     * Set only when loadBooking succeeds. Until then submit passes a null id to
     * GeoTimeHelper.submit, and no booking is saved after a successful send.
     */
    var booking: Booking? = null
    private val isSubmitting = MutableLiveData(false)
    /**
     * Holds the comment text shared by the notes field, the validator and the send call.
     */
    private val comment = LiveDataFactory.create("")

    val statusMessage = MutableLiveData<String>()

    val rating = MutableLiveData<RatingBarModel>()
    val commentField =
        MutableLiveData(
            NotesModel(
                text = comment,
                hint = getAppString(R.string.ride_rating_comment_placeholder_text),
                maxCount = 1000,
                onTextChanged = CommentChangedHandler(this)
            )
        )

    val submitButton = MediatorLiveData<PrimaryButtonModel>().apply {
        addSource(isSubmitting, ButtonStateObserver(this@RatingViewModel, 0))
        addSource(rating, ButtonStateObserver(this@RatingViewModel, 1))
        addSource(commentField, ButtonStateObserver(this@RatingViewModel, 2))
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores a rating only once load has posted a bar model. The dismiss callback runs
            // either way, after storage finishes.
            if (rating.value != null) {
                requestStoreRating()
            }
            onDismissRequested()
        }
    }

    open fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoadingState(2)
            rating.postValue(
                RatingBarModel(
                    rating = 0F,
                    numStars = 5,
                    onRatingChanged = RatingChangedHandler(this@RatingViewModel)
                )
            )
            comment.value = ""
            isSubmitting.postValue(false)
            // Loads the booking in its own coroutine and attaches LoadCallback to its completion,
            // whether it succeeded, failed or was cancelled.
            viewModelScope.launch(Dispatchers.IO, block = LoadBookingCoroutine(this@RatingViewModel))
                .invokeOnCompletion(LoadCallback(this@RatingViewModel))
        }
    }

    fun updateSubmitState() {
        submitButton.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.generic_menu_submit),
                isLoading = isSubmitting.value ?: false,
                isEnabled = ratingValidator.isValid(rating.value?.rating, comment.value),
                onClick = {
                    beginSubmit()
                    GeoTimeHelper.submit(booking?.id, rating.value?.rating) { bookingId, rating ->
                        isSubmitting.postValue(true)
                        // Captures the comment at click time, so the request uses that text even
                        // if the field changes while the send is running.
                        val ratingComment = comment.value
                        viewModelScope.launch(Dispatchers.IO) {
                            when (val result =
                                ratingRepository.sendRating(
                                    bookingId,
                                    rating,
                                    ratingComment
                                )) {
                                is ActionResult.Success -> {
                                    // Saves the booking only on success, and only if it was
                                    // loaded.
                                    booking?.let { booking -> bookingUpdater.save(booking) }
                                    onSendComplete()
                                }
                                is ActionResult.Failure -> onSendFailed()
                            }
                            // Runs after either outcome: the sent callback, then dismissal (which
                            // may store the rating), then another store request.
                            onRatingSent()
                            requestDismiss()
                            requestStoreRating()
                        }.invokeOnCompletion { isSubmitting.postValue(false) }
                    }
                })
        )
    }

    override fun refresh() {
        reload()
    }

    // Runs onRatingStored only when the store call succeeds with a true value.
    private suspend fun requestStoreRating() {
        onPromptRequested()
        // Truncates the star value toward zero, so 4.5 becomes 4. A missing rating sends 0.
        val result = ratingStore.store(rating.value?.rating?.toInt() ?: 0)
        if (result is Result.Success && result.value) {
            onRatingStored()
        }
    }

    protected abstract suspend fun loadBooking(): Result<Booking>

    protected abstract fun reload()

    protected abstract fun onPromptRequested()

    protected abstract fun beginSubmit()

    protected abstract fun onSendComplete()

    protected abstract fun onSendFailed()

    /** Loads the booking to rate: shown on success, the error state on failure. */
    @Suppress("FunctionName")
    private fun LoadBookingCoroutine(viewModel: RatingViewModel): suspend CoroutineScope.() -> Unit = {
        when (val result = viewModel.loadBooking()) {
            is Result.Success -> {
                // Assigns the booking before reporting Loaded, so anything reacting to the loaded
                // state can already read it.
                viewModel.booking = result.value
                viewModel.setLoadingState(LoadState.Loaded)
            }
            is Result.Failure -> viewModel.setLoadingState(LoadState.Error)
        }
    }
}
