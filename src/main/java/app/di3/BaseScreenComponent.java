/*
 * Component base that collects the fragment injector interfaces so one component can inject each
 * of them. The injected screens cover address search, bookings, coupons, onboarding, payment
 * methods, past jobs, profile editing, settings and web content.
 */
package app.di3;

import addresses.AddressSearchFragmentInjector;
import bookings.BookingsFragmentInjector;
import coupons.CouponsFragmentInjector;
import favourites.FavouritesFragmentInjector;
import onboarding.OnboardingFragmentInjector;
import pastjobs.PastJobDetailsFragmentInjector;
import pastjobs.PastJobsFragmentInjector;
import paymentmethods.PaymentMethodsFragmentInjector;
import profile.ProfileFragmentInjector;
import profile.communicationlanguage.UserCommunicationLanguageFragmentInjector;
import profile.email.EditEmailFragmentInjector;
import profile.username.EditNamesFragmentInjector;
import settings.SettingsFragmentInjector;
import usersettings.UserSettingsFragmentInjector;
import web.WebFragmentInjector;

/**
 * Also implements Hilt's fragment entry point for default view-model factories and the
 * generated-component marker. A new fragment injector has to be added to this list before this
 * component can inject it.
 */
public abstract class BaseScreenComponent implements FavouritesFragmentInjector,
        AddressSearchFragmentInjector, BookingsFragmentInjector, CouponsFragmentInjector,
        OnboardingFragmentInjector, PaymentMethodsFragmentInjector,
        PastJobsFragmentInjector, PastJobDetailsFragmentInjector, ProfileFragmentInjector,
        UserCommunicationLanguageFragmentInjector, EditEmailFragmentInjector, EditNamesFragmentInjector,
        UserSettingsFragmentInjector, SettingsFragmentInjector,
        WebFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
