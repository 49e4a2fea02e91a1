package com.belronex.booking.presentation.pairing.finalization.payment

import app.payment.methods.PaymentMethodListDialog
import session.SessionViewModel

/**
 * The paired ride's payment method picker: the shared payment method list over the list view
 * model whose selection is always on and whose dismissal and cleared selection are tracked.
 */
class PairingFinalizationPaymentMethodListBottomSheetFragment :
    PaymentMethodListDialog<SessionViewModel>(SessionViewModel::class.java)
