package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.repository.Loader;
import billing.BillingPlatformServices;
import datasource.DelegatesDataSourceProvider;
import dispatch.DispatcherRunner;
import flags.FlagSource;
import menu2.MenuViewModel;
import menuconfig.MenuConfig;
import support.IdGenerator;
import template.TemplateHelper;
import timeutil.TimeUtil;
import userdata.UserDataSource;

import java.util.Objects;

public final class ProvideMenuModule implements javax.inject.Provider {
    /**
     * firstFlag, secondFlag and thirdFlag share the type FlagSource<Boolean>, so swapping them
     * compiles silently.
     */
    public static MenuViewModel provide(ViewModelModule module, Application application, IdGenerator idGenerator, TimeUtil timeUtil, DispatcherRunner dispatcherRunner, UserDataSource userDataSource, BillingPlatformServices billingPlatformServices, DelegatesDataSourceProvider delegatesDataSourceProvider, TemplateHelper templateHelper, MenuConfig menuConfig, FlagSource<Boolean> firstFlag, FlagSource<Boolean> secondFlag, Loader<Boolean> flagLoader, FlagSource<Boolean> thirdFlag) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        // thirdFlag goes before flagLoader here, not in parameter order; keep each flag in its
        // constructor slot.
        MenuViewModel menuViewModel = new MenuViewModel(application, idGenerator, timeUtil, dispatcherRunner, userDataSource, billingPlatformServices, delegatesDataSourceProvider, templateHelper, menuConfig, firstFlag, secondFlag, thirdFlag, flagLoader);
        return menuViewModel;
    }
}
