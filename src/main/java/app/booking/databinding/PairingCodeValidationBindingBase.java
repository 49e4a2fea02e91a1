/*
 * Abstract holder for the pairing-code screen's views: the icon, title, subtitle, driver rings
 * image, code input with its layout, progress submit button and toolbar. The constructor stores
 * each view it receives. The nullable view model field is filled by the subclass through
 * setViewModel() and read during its binding passes.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belronex.passengerapp.presentation.ProgressButton;

import validation.PairingCodeValidationViewModel;

public abstract class PairingCodeValidationBindingBase extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor. The subclass passes in views cast
     * from its mapped bindings array.
     */
    @NonNull
    public final ImageView driverRings;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressButton submitButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until a model is set. The subclass reads it in its binding pass and in its text
     * listener.
     */
    @Nullable public PairingCodeValidationViewModel viewModel;

    public PairingCodeValidationBindingBase(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               ImageView icon,
                                               TextView title,
                                               ImageView driverRings,
                                               TextInputEditText codeInput,
                                               TextInputLayout codeLayout,
                                               ProgressButton submitButton,
                                               Toolbar toolbar,
                                               TextView subtitle
    ) {
        // The local field count is the number of observable values the subclass may register,
        // which is six for the pairing-code binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.driverRings = driverRings;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable PairingCodeValidationViewModel viewModel);
}
