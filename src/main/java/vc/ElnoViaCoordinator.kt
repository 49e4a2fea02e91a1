/*
 * Declares the screen moves, messages and calls that the ride-tracking flow can ask for, extending
 * BaseCoordinator. Members marked suspend must be called from a coroutine. callSupport and
 * dialNumber return an ActionResult rather than Unit, so the caller learns whether the call could
 * be placed.
 */
package vc

import result.ActionResult
import app.core.BaseCoordinator

/**
 * Orchestrates navigation and UI transitions during ride tracking.
 */
interface ElnoViaCoordinator: BaseCoordinator {
    suspend fun showLoadingDialog()
    suspend fun endRide()

    fun callSupport(): ActionResult

    fun showCancelledMessage()

    suspend fun showDriverArrived()

    fun showRideCompleted()

    fun showRideStarted()

    /**
     * Chooses the next screen from the ride's current state instead of going to a fixed
     * destination.
     */
    suspend fun updateElnoViaStep()

    fun showErrorMessage()
    suspend fun showRideRating()
    suspend fun goToStore()
    fun showRetryDialog()

    fun hideProgress()

    fun showNoDriverFound()
    fun showPaymentPrompt()

    suspend fun showRideCancelledDialog()

    /**
     * The caller supplies the number here, whereas callSupport supplies its own.
     */
    fun dialNumber(phoneNumber: String): ActionResult

    fun onCallDismissed()

    fun goToDriverDetails()

    /**
     * Each goTo…CancellationReasons member opens the cancellation-reason list that belongs to the
     * step it names.
     */
    suspend fun goToDriverDetailsCancellationReasons()

    fun goToAssigningDriver()

    suspend fun goToAssigningDriverCancellationReasons()

    fun goToWaitingConfirmation()

    suspend fun goToWaitingConfirmationCancellationReasons()

    fun goToSetTip()

    fun onSetTipDismissed()

    fun goToRideRating()

}
