package com.belronex.passengerapp.presentation.favourites.presentation.alrevel

import alrevel.AlreVelEvent
import android.os.Bundle
import app.event.Event

/** Arguments of the failure screen shown when an edit could not be completed. */
data class FavouriteActionFailureFragmentArgs(val event: Event<AlreVelEvent>) {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isFailure", true) }
}
