package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_manage_payment_methods_flow.xml. */
public abstract class ActivityManagePaymentMethodsFlowBinding extends ViewDataBinding {

    protected ActivityManagePaymentMethodsFlowBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
