package com.belronex.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.questions.QuestionsFlowViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_questions_flow.xml. */
public abstract class QuestionsFlowBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    protected QuestionsFlowViewModel mViewModel;

    protected QuestionsFlowBinding(DataBindingComponent component, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(component, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(QuestionsFlowViewModel viewModel);

    public QuestionsFlowViewModel getViewModel() { return mViewModel; }
}
