/*
 * Implements the user profile binding: the views are looked up by id in the root, and the dirty
 * flag is raised by construction, setViewModel and invalidateAll. On a rebind, executeBindings
 * clears the flag. When a view model is set, it also wires the language row and logout button
 * clicks to that model.
 */
package com.belronex.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import app.profile.userprofile.UserProfileViewModel;

/**
 * Binding of layout/fragment_user_profile.xml: holds the view model the layout is bound to; the
 * language row and the logout button call the view model (the layout's onClick bindings).
 */
public class UserProfileBindingImpl extends UserProfileBinding {
    private boolean dirty;

    public UserProfileBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.toolbar), root.findViewById(R.id.name_item), root.findViewById(R.id.email_item), root.findViewById(R.id.phone_item),
              root.findViewById(R.id.language_item), root.findViewById(R.id.logout_button));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(UserProfileViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((UserProfileViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        UserProfileViewModel viewModel;
        // The flag is cleared and the model read in one locked step. If setViewModel runs after
        // this snapshot, it raises the flag again and requests its own rebind.
        synchronized (this) { dirty = false; viewModel = mViewModel; }
        // With no view model, the listeners set by an earlier pass are left in place.
        if (viewModel == null) return;
        languageItem.setOnClickListener(view -> viewModel.onLanguageClick());
        logoutButton.setOnClickListener(view -> viewModel.onLogoutClick());
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
