package app.di3;

import auth.AuthActivityInjector;
import auth.VerificationActivityInjector;
import booking.BookingActivityInjector;
import cards.AddCardActivityInjector;
import launch.LaunchActivityInjector;
import main.MainActivityInjector;
import navigation.NavigationActivityInjector;
import onboarding.OnboardingActivityInjector;
import onboarding.PermissionActivityInjector;
import payment.PaymentActivityInjector;
import rating.RatingActivityInjector;
import receipts.ReceiptActivityInjector;
import registration.RegistrationActivityInjector;
import settings.SettingsActivityInjector;

/**
 * Gathers every activity injector interface into one type, so a single implementation can inject
 * each listed activity. A new activity needs its injector added here.
 */
public abstract class BaseActivityComponent implements LaunchActivityInjector, MainActivityInjector,
        AuthActivityInjector, VerificationActivityInjector, BookingActivityInjector, PaymentActivityInjector,
        AddCardActivityInjector, NavigationActivityInjector, OnboardingActivityInjector,
        PermissionActivityInjector, RegistrationActivityInjector, ReceiptActivityInjector,
        RatingActivityInjector, SettingsActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
