package com.belronex.booking.presentation.offer.payment

import app.payment.methods.PaymentMethodListDialog
import app.viewmodel.BookingHistoryViewModel

/**
 * The offer's payment selector: the payment method list of the booking being made, opened from the
 * offer screen (nav_graph_offer_action_payment_selector).
 */
class OfferPaymentMethodListBottomSheetFragment :
    PaymentMethodListDialog<BookingHistoryViewModel>(BookingHistoryViewModel::class.java)
