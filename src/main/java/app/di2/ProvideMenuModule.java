/*
 * Passes the injected account, profile, payment, promo, session and support collaborators, plus
 * three flags and one Loader, straight into a new MenuViewModel. Unlike the other view model
 * providers in this package, it creates no navigation wrappers. The DispatcherRunner here comes
 * from the navigation package, not from dispatch as in the other providers.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import accounts.AccountProvider;
import app.account.FetchUserAccountUseCase;
import app.di.modules.ViewModelModule;
import app.repository.Loader;
import payment.PaymentGateway;
import navigation.DispatcherRunner;
import flags.FlagSource;
import menu2.MenuViewModel;
import session.SessionProvider;
import support.AccountRepository;
import support.SupportActions;
import promo.PromoService;
import user.UserTypeChecker;

import java.util.Objects;

public final class ProvideMenuModule {
    /**
     * canAddRegularAccount, canAddBusinessAccount and cashOnly share the type FlagSource<Boolean>,
     * so swapping them compiles silently.
     */
    public static MenuViewModel provide(ViewModelModule module, Application application, AccountRepository accountRepository, FetchUserAccountUseCase profileRepository, DispatcherRunner navigator, UserTypeChecker userTypeChecker, AccountProvider accountProvider, PaymentGateway paymentGateway, PromoService promoService, SessionProvider sessionProvider, FlagSource<Boolean> canAddRegularAccount, FlagSource<Boolean> canAddBusinessAccount, Loader<Boolean> promoCodesEnabled, FlagSource<Boolean> cashOnly, SupportActions supportActions) {
        // A null module or application throws before the view model is built; no other argument is
        // checked here. Note that profileRepository is typed FetchUserAccountUseCase and navigator
        // is typed DispatcherRunner, so go by the type when wiring.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        // cashOnly goes before promoCodesEnabled here, not in parameter order; keep each flag in its
        // constructor slot.
        return new MenuViewModel(application, accountRepository, profileRepository, navigator, userTypeChecker, accountProvider, paymentGateway, promoService, sessionProvider, canAddRegularAccount, canAddBusinessAccount, cashOnly, promoCodesEnabled, supportActions);
    }
}
