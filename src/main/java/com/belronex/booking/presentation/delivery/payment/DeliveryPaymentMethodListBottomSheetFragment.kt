package com.belronex.booking.presentation.delivery.payment

import app.payment.methods.PaymentMethodListDialog
import session.SessionViewModel

/**
 * The delivery form's payment method picker: the shared payment method list over the list view
 * model whose selection is always on and whose dismissal and cleared selection are tracked.
 */
class DeliveryPaymentMethodListBottomSheetFragment :
    PaymentMethodListDialog<SessionViewModel>(SessionViewModel::class.java)
