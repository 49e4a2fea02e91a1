/*
 * Rating screen for one booking. It takes bookingId from the navigation arguments and puts it on
 * BookingRatingViewModel.
 */
package com.belronex.booking.presentation.rating

import android.os.Bundle
import android.view.View
import app.booking.rating.BookingRatingFragmentArgs
import app.booking.rating.BookingRatingViewModel
import rating.BaseRatingFragment

class BookingRatingFragment : BaseRatingFragment<BookingRatingViewModel>(BookingRatingViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments are missing, this throws IllegalStateException. The id is set before
        // super.onViewCreated, so it is already in place during the base class's view setup.
        val args = BookingRatingFragmentArgs.fromBundle(arguments ?: throw IllegalStateException("Fragment $this has null arguments"))
        viewModel.bookingId = args.bookingId
        super.onViewCreated(view, savedInstanceState)
    }
}
