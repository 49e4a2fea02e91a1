package app.di3;

import addresses.AddressSearchFragmentInjector;
import bookings.BookingsFragmentInjector;
import coupons.CouponsFragmentInjector;
import favourites.FavouritesFragmentInjector;
import home.HomeFragmentInjector;
import journey.JourneyFragmentInjector;
import login.CodeFragmentInjector;
import login.LoginFragmentInjector;
import login.PasswordFragmentInjector;
import login.PhoneFragmentInjector;
import menu.MenuFragmentInjector;
import notifications.NotificationsFragmentInjector;
import pastjobs.PastJobDetailsFragmentInjector;
import pastjobs.PastJobsFragmentInjector;
import paymentmethods.PaymentMethodsFragmentInjector;
import pickup.PickupFragmentInjector;
import profile.ProfileFragmentInjector;
import profile.communicationlanguage.UserCommunicationLanguageFragmentInjector;
import profile.email.EditEmailFragmentInjector;
import profile.phone.EditPhoneFragmentInjector;
import profile.username.EditNamesFragmentInjector;
import settings.LegalFragmentInjector;
import settings.SettingsFragmentInjector;
import usersettings.UserSettingsFragmentInjector;
import vehicles.VehiclesFragmentInjector;
import web.WebFragmentInjector;

/**
 * Gathers the injector interface of each screen fragment, so one implementation can inject any of
 * them. Adding a fragment screen means adding its injector to this list, and every implementation
 * must then provide that inject method.
 */
public abstract class BaseScreenComponent implements HomeFragmentInjector, LoginFragmentInjector,
        PhoneFragmentInjector, CodeFragmentInjector, PasswordFragmentInjector, FavouritesFragmentInjector,
        AddressSearchFragmentInjector, BookingsFragmentInjector, CouponsFragmentInjector,
        VehiclesFragmentInjector, JourneyFragmentInjector, MenuFragmentInjector,
        NotificationsFragmentInjector, PaymentMethodsFragmentInjector, PickupFragmentInjector,
        PastJobsFragmentInjector, PastJobDetailsFragmentInjector, ProfileFragmentInjector,
        UserCommunicationLanguageFragmentInjector, EditEmailFragmentInjector, EditNamesFragmentInjector,
        EditPhoneFragmentInjector, UserSettingsFragmentInjector, SettingsFragmentInjector,
        LegalFragmentInjector, WebFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
