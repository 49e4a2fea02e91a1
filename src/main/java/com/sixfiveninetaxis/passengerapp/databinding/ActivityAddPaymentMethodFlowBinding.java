package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_add_payment_method_flow.xml. */
public abstract class ActivityAddPaymentMethodFlowBinding extends ViewDataBinding {

    protected ActivityAddPaymentMethodFlowBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
