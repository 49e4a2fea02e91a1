/*
 * Handles clicks on the pairing finalization screen, with the action index choosing one of four
 * buttons. Action 0 asks the view model to show the dismiss dialog. Action 1 clears the booking
 * progress state and retries. Action 2 opens payment method selection through the payment
 * summary's click callback. Any other value confirms the pay offer. Every case gets the fragment's
 * view model at click time and casts it to PairingFinalizationViewModelImpl, which throws if the
 * fragment holds a different view model type.
 */
package pairing.finalization;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment;
import com.sixfiveninetaxis.passengerapp.R;

import app.payment.methods.PaymentMethodItemModel;

import app.fare2.InlineErrorViewModel;

import analytics.events.PairPayOfferConfirmSelectedEvent;

import app.ui.EventDispatchKt;

import app.ui.ContextUtilsKt;

import kotlin.Unit;

public final class PairingClickListener implements View.OnClickListener {
    /**
     * Actions 0, 1 and 2 have their own cases; every other value, negative ones included, runs the
     * confirm branch.
     */
    public final int action;
    public final PairingFinalizationFragment fragment;

    public PairingClickListener(PairingFinalizationFragment pairingFinalizationFragment, int i11) {
        this.action = i11;
        this.fragment = pairingFinalizationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i11 = this.action;
        final PairingFinalizationFragment pairingFinalizationFragment = this.fragment;
        switch (i11) {
            case 0:
                int i12 = PairingFinalizationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pairingFinalizationFragment, "this$0");
                ((PairingFinalizationViewModelImpl) pairingFinalizationFragment.getViewModel()).showDismissDialog();
                return;
            case 1:
                int i13 = PairingFinalizationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pairingFinalizationFragment, "this$0");
                PairingFinalizationViewModelImpl pairingFinalizationViewModelImpl2 = (PairingFinalizationViewModelImpl) pairingFinalizationFragment.getViewModel();
                // Posting null clears any progress or inline error state before retrying.
                // postValue takes effect later on the main thread, so observers get the null after
                // this handler returns.
                pairingFinalizationViewModelImpl2.bookingProgressState.postValue(null);
                pairingFinalizationViewModelImpl2.onRetry.invoke();
                return;
            case 2:
                int i14 = PairingFinalizationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pairingFinalizationFragment, "this$0");
                PaymentMethodItemModel paymentMethodItemModel = ((PairingFinalizationViewModelImpl) pairingFinalizationFragment.getViewModel()).paymentSummary;
                // With no payment summary, or a summary with no click callback, this button does
                // nothing.
                if (paymentMethodItemModel != null) {
                    kotlin.jvm.functions.Function0<Unit> onClick = paymentMethodItemModel.getOnClick();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                return;
            default:
                int i15 = PairingFinalizationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pairingFinalizationFragment, "this$0");
                final PairingFinalizationViewModelImpl pairingFinalizationViewModelImpl3 = (PairingFinalizationViewModelImpl) pairingFinalizationFragment.getViewModel();
                // The analytics event is sent first, whether or not the confirmation goes on to
                // book.
                EventDispatchKt.dispatch(pairingFinalizationViewModelImpl3, pairingFinalizationViewModelImpl3.eventDispatcher, PairPayOfferConfirmSelectedEvent.INSTANCE);
                Object value2 = pairingFinalizationViewModelImpl3.addressText.getValue();
                // Only nullness counts here, so any non-null address value, even an empty one,
                // counts as having an address.
                boolean hasAddress = value2 != null;
                InlineErrorViewModel inlineError = null;
                // Without an address only the inline error is shown
                if (!hasAddress) {
                    inlineError = new InlineErrorViewModel(ContextUtilsKt.getAppString(pairingFinalizationViewModelImpl3, R.string.pair_pay_offer_inline_error_message));
                }
                // The progress state is posted in both cases: the inline error when there is no
                // address, or null to clear an earlier error when there is one.
                pairingFinalizationViewModelImpl3.bookingProgressState.postValue(inlineError);
                if (hasAddress) {
                    // With an address but no loadPaymentMethod set, the click opens payment
                    // selection through the summary instead of booking. Only when
                    // loadPaymentMethod is non-null is the booking request sent.
                    if (pairingFinalizationViewModelImpl3.loadPaymentMethod == null) {
                        PaymentMethodItemModel paymentMethodItemModel2 = pairingFinalizationViewModelImpl3.paymentSummary;
                        if (paymentMethodItemModel2 != null) {
                            kotlin.jvm.functions.Function0<Unit> onClick2 = paymentMethodItemModel2.getOnClick();
                            if (onClick2 != null) {
                                onClick2.invoke();
                            }
                        }
                    } else {
                        pairingFinalizationViewModelImpl3.sendBookingRequest();
                    }
                }
                return;
        }
    }
}
