/*
 * Binds the About layout. The constructor wraps each of the three row views in its own row
 * binding. Setters and invalidation mark this binding dirty and request a rebind, and
 * executeBindings then writes the three row labels and flushes each row. hasPendingBindings
 * combines this flag with the rows' pending states.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.about.AboutViewModel;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/activity_about.xml: holds the view model the layout is bound to. */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    private boolean dirty;

    public ActivityAboutBindingImpl(DataBindingComponent component, View root) {
        // Arguments are evaluated before the superclass constructor runs, so each row binding is
        // built, tagged and invalidated first. The layout must hold views with ids toolbar, item1,
        // item2 and item3, and each row must contain a title view.
        super(component, root, 0,
              root.findViewById(R.id.toolbar),
              new LayoutAboutListItemBindingImpl(component, root.findViewById(R.id.item1)),
              new LayoutAboutListItemBindingImpl(component, root.findViewById(R.id.item2)),
              new LayoutAboutListItemBindingImpl(component, root.findViewById(R.id.item3)));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(AboutViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((AboutViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        // Each row's label
        item1.title.setText(R.string.about_privacy_policy);
        item2.title.setText(R.string.about_app_feedback);
        item3.title.setText(R.string.about_fleet_feedback);
        // Runs each row's pending bindings now, inside this pass, rather than leaving them to the
        // rows' own scheduled rebinds.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirty || item1.hasPendingBindings() || item2.hasPendingBindings() || item3.hasPendingBindings();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
