/*
 * Abstract component base that gathers the activity injector interfaces into one type, so one
 * component instance can inject each listed activity. It also acts as Hilt's activity entry point
 * for default view-model factories and for building fragment components.
 */
package app.di3;

import auth.AuthActivityInjector;
import booking.BookingActivityInjector;
import cards.AddCardActivityInjector;
import launcher.LauncherActivityInjector;
import navigation.NavigationActivityInjector;
import onboarding.OnboardingActivityInjector;
import payment.PaymentActivityInjector;
import receipts.ReceiptActivityInjector;
import registration.RegistrationActivityInjector;
import settings.SettingsActivityInjector;

/**
 * Having no members, it only fixes the supertypes; each injection method comes from an implemented
 * interface.
 */
public abstract class BaseActivityComponent implements LauncherActivityInjector,
        AuthActivityInjector, BookingActivityInjector, PaymentActivityInjector,
        AddCardActivityInjector, NavigationActivityInjector, OnboardingActivityInjector,
        RegistrationActivityInjector, ReceiptActivityInjector,
        SettingsActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
