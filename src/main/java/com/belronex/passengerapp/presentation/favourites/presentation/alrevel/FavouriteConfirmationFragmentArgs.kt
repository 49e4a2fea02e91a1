package com.belronex.passengerapp.presentation.favourites.presentation.alrevel

import alrevel.DeleteSuccess
import alrevel.FavouriteActionResult
import android.os.Bundle
import app.event.Event

/**
 * Arguments of the confirmation screen shown after an edit: whether the favourite was deleted
 * ("isDeleted") or saved.
 */
data class FavouriteConfirmationFragmentArgs(val type: Event<FavouriteActionResult>) {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isDeleted", type.peekContent() is DeleteSuccess) }
}
