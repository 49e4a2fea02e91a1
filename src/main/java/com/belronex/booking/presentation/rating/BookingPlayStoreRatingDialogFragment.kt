/*
 * Play Store rating dialog that passes BookingActionsViewModel's class to the shared base dialog.
 */
package com.belronex.booking.presentation.rating

import app.booking.rating.BookingActionsViewModel
import rating.BaseRatingDialogFragment

class BookingPlayStoreRatingDialogFragment : BaseRatingDialogFragment<BookingActionsViewModel>(BookingActionsViewModel::class.java)
