/*
 * Declares the binding type for the questions flow layout. It exposes the layout's fragment
 * container view and keeps the bound QuestionsViewModel in mViewModel; the subclass's setViewModel
 * must store it there, and getViewModel returns it.
 */
package com.belronex.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import questionsui.QuestionsViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_questions_flow.xml. */
public abstract class QuestionsFlowBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    protected QuestionsViewModel mViewModel;

    protected QuestionsFlowBinding(DataBindingComponent component, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(component, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(QuestionsViewModel viewModel);

    /**
     * Returns null until setViewModel has run.
     */
    public QuestionsViewModel getViewModel() { return mViewModel; }
}
