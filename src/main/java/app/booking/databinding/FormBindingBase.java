/*
 * Abstract binding for a form screen with a toolbar, an icon, title, subtitle, caption and footer
 * texts, two text inputs inside their layouts, and one button. The constructor only stores the
 * views it is given, and subclasses supply the view model through setViewModel().
 */
package app.booking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import form.FormViewModel;

public abstract class FormBindingBase extends ViewDataBinding {

    public final Button button;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;
    public final TextView footer;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondLayout;
    public final Toolbar toolbar;

    /**
     * Assigned by subclasses through setViewModel(); nothing in this class reads it.
     */
    public FormViewModel viewModel;

    public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextInputEditText firstInput, TextInputLayout firstLayout, ImageView icon, TextView title, TextView subtitle, TextView caption, TextView footer, TextInputEditText secondInput, TextInputLayout secondLayout, Toolbar toolbar, View divider) {
        // The local field count tells the base binding how many observable values the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FormViewModel viewModel);
}
