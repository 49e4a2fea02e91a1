/*
 * Declares the binding type for the user profile layout. It has six final view fields, filled by
 * the constructor: the toolbar, four profile item rows and the logout button. It also keeps the
 * bound UserProfileViewModel in mViewModel, which the subclass's setViewModel stores and
 * getViewModel returns; the value is null until set.
 */
package com.belronex.passengerapp.databinding;

import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.profile.userprofile.UserProfileViewModel;
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_user_profile.xml. */
public abstract class UserProfileBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final UserProfileItemView nameItem;
    public final UserProfileItemView emailItem;
    public final UserProfileItemView phoneItem;
    public final UserProfileItemView languageItem;
    public final Button logoutButton;
    protected UserProfileViewModel mViewModel;

    /**
     * Views are assigned in argument order, and four of them share the UserProfileItemView type.
     * Passing them in another order would compile but fill the wrong fields.
     */
    protected UserProfileBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar,
            UserProfileItemView nameItem, UserProfileItemView emailItem, UserProfileItemView phoneItem,
            UserProfileItemView languageItem, Button logoutButton) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.nameItem = nameItem;
        this.emailItem = emailItem;
        this.phoneItem = phoneItem;
        this.languageItem = languageItem;
        this.logoutButton = logoutButton;
    }

    public abstract void setViewModel(UserProfileViewModel viewModel);

    public UserProfileViewModel getViewModel() { return mViewModel; }
}
