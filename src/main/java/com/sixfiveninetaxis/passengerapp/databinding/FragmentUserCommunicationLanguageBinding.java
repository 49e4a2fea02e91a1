package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_user_communication_language.xml. */
public abstract class FragmentUserCommunicationLanguageBinding extends ViewDataBinding {

    protected FragmentUserCommunicationLanguageBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
