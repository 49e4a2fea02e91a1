/*
 * Adds Hilt injection to a view-model-backed banner fragment. A FragmentComponentManager is
 * created lazily under a lock and supplies the generated component. On the first attach that calls
 * injectOnce, that component is cast to FragmentInjector to inject this fragment. The context and
 * the layout inflater are both wrapped by FragmentComponentManager, so code that uses the
 * fragment's context or inflates its views goes through the Hilt wrapper. Injection casts this to
 * OnboardingPaymentMethodFragment, so a subclass of any other type fails on attach.
 */
package app.onboarding.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod.OnboardingPaymentMethodFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di3.BaseBannerFragment;

import app.ui.ViewModelBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewModelBase> extends BaseBannerFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * componentManager is volatile and paired with lock so that generatedComponent can use
     * double-checked locking. Without volatile, another thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * This flag limits injection to one call, even though both onAttach overloads call injectOnce.
     */
    public boolean injected = false;

    public InjectableFragment(Class<T> cls) {
        super(cls);
        Object obj = new Object();
        this.lock = obj;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists. The second check inside the
        // lock stops two threads that raced past the first one from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, when there is no base context and no wrapper, null is returned as
        // Fragment normally does. After attach, the wrapper is created on demand and returned
        // instead of the base context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default one, so view models requested from
        // this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context means views inflated for this fragment see the Hilt
        // context wrapper, not the plain activity context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is built once from the base context; later calls reuse it even if
            // super.getContext changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before the component call, so injection is not attempted a second
            // time even if the call throws.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectOnboardingPaymentMethodFragment((OnboardingPaymentMethodFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z11 = true;
        // A wrapper left from an earlier attach must belong to the same activity. A different
        // activity makes checkState fail, because the wrapper and the injected objects stay tied
        // to the first one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z11 = false;
        }
        Preconditions.checkState(z11, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
