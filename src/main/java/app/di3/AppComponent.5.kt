package app.di3

import account.AccountViewModel
import accounts.AccountApi
import activitymodules.ActivityModule
import address.AddressUseCase
import address.AddressUseCaseImpl
import analytics.AnalyticsDataSource
import analytics.AnalyticsDataSourceImpl
import analyticsservice.AnalyticsService
import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.modules.*
import app.validation.NameLengthValidator
import appcontext.ApplicationHolder
import appcontextfactory.ApplicationHolderProvideApplicationFactory
import appinfo.AppInfo
import appinfo.ApplicationUpdateRepository
import appinfo.ApplicationUpdateRepositoryImpl
import appinfodata.AppInfoImpl
import appupdate.AndroidApplicationUpdateDataSource
import appupdate.AndroidApplicationUpdateDataSourceImpl
import appupdate.ApplicationUpdateApi
import appupdate.NetworkApplicationUpdateDataSource
import booking.BookingViewModel
import bookings.BookingApi
import checks.BasicStringChecker
import checks.PlainStringChecker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.service.PassengerAppMessagingService
import contextprovider.GatewayHolder
import creditcards.SelectDefaultCreditCardIfNecessaryUseCase
import dagger.hilt.android.ActivityRetainedLifecycle
import app.di3.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import app.di3.FragmentComponentBuilder
import app.di3.ServiceComponentBuilder
import app.di3.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import devicepairing.PairingUseCase
import devicepairing.PairingUseCaseImpl
import fare.FareUseCase
import fare.FareUseCaseImpl
import fare.validation.FareValidator
import favourites.FavouriteViewModel
import favourites.ManageFavouritesViewModel
import fleets.FleetApi
import flow.FlowNavigationUseCase
import history.HistoryViewModel
import home.HomeViewModel
import httphelpers.OkHttpHelper
import auth.AuthInterceptor
import io.getunleash.UnleashContext
import javax.inject.Provider
import app.login.presentation.LoginViewModel
import main.MainViewModel
import messagingusecase.MessagingUseCaseImpl
import navigation.NavigationRouter
import navigation.NavigationRouterImpl
import network.NetworkClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import payment.NetworkPaymentDataSource
import payment.PaymentApi
import payment.PaymentQueryApi
import paymentflow.AddPaymentMethodViewModel
import paymentflow.ManagePaymentMethodsViewModel
import paymentmethods.PaymentMethodUseCase
import paymentmethods.PaymentMethodUseCaseImpl
import payments.PaymentRepository
import app.payment5.PaymentRepositoryImpl
import profile.ProfileViewModel
import profilehelpers.ProfileHelper
import providers.AppInfoModule2
import providers.ApplicationInfoModule
import providers.NavigationModule
import providers.PaymentMethodModule
import rating.RatingViewModel
import requests.RequestInterceptor
import retrofit2.Retrofit
import session.SessionRepository
import sessiondata.SessionRepositoryImpl
import settings.SettingsViewModel
import splash.SplashViewModel
import trip.TripViewModel
import usecase.ConfigurationFlagUseCase
import usecase.ValueUseCase
import userdata.UserDataRepository
import userdata.UserDataRepositoryImpl
import userprofile.UserProfileApi
import usersettings.UserSettingsApi
import validation.StringChecker

/**
 * Root object graph for the application. Each dependency is built in one of three ways: fresh on
 * every call, cached in a nullable field, or cached behind a MemoizedSentinel with locking.
 */
public class AppComponent(
    public val analyticsModule2: AnalyticsModule2,
    public val applicationHolder: ApplicationHolder,
    public val messagingModule: MessagingModule,
    public val networkModule: NetworkModule,
    public val accountModule: AccountModule,
    public val tokenModule: TokenModule,
    public val userProfileModule: UserProfileModule,
    public val addressModule: AddressModule,
    public val navigationModule: NavigationModule,
    public val bookingModule2: BookingModule2,
    public val applicationInfoModule: ApplicationInfoModule,
    public val appModule: AppModule,
    public val configModule: ConfigModule,
    public val authModule: AuthModule,
    public val bookingModule3: BookingModule3,
    public val favouritesModule: FavouritesModule,
    public val analyticsModule3: AnalyticsModule3,
    public val historyModule: HistoryModule,
    public val contextDataModule: ContextDataModule,
    public val navigationModule2: NavigationModule2,
    public val appInfoModule2: AppInfoModule2,
    public val httpModule: HttpModule,
    public val couponModule: CouponModule,
    public val deviceModule: DeviceModule,
    public val cardModule: CardModule,
    public val paymentMethodModule: PaymentMethodModule,
) : AppSingletonComponent() {

    /**
     * The nullable fields below are filled on first use and then reused. Their checks take no
     * lock.
     */
    @Volatile
    public var appUpdateManager: AppUpdateManager? = null
    @Volatile
    public var applicationUpdateNetworkClient: NetworkClient<ApplicationUpdateApi>? = null
    @Volatile
    public var applicationInfoRepository: AppInfo? = null
    @Volatile
    public var unleashContext: UnleashContext? = null
    @Volatile
    public var userProfileNetworkClient: NetworkClient<UserProfileApi>? = null
    @Volatile
    public var paymentNetworkClient: NetworkClient<PaymentApi>? = null
    @Volatile
    public var paymentQueryNetworkClient: NetworkClient<PaymentQueryApi>? = null
    @Volatile
    public var bookingNetworkClient: NetworkClient<BookingApi>? = null
    @Volatile
    public var fleetNetworkClient: NetworkClient<FleetApi>? = null
    @Volatile
    public var accountNetworkClient: NetworkClient<AccountApi>? = null
    @Volatile
    public var userSettingsNetworkClient: NetworkClient<UserSettingsApi>? = null

    // Each holds a MemoizedSentinel until its scoped instance has been created.
    @Volatile
    public var analyticsDataSource: Any = MemoizedSentinel()
    @Volatile
    public var accountRepository: Any = MemoizedSentinel()
    @Volatile
    public var toastHelper: Any = MemoizedSentinel()
    @Volatile
    public var predictPlacesUseCase: Any = MemoizedSentinel()
    @Volatile
    public var bookingStore: Any = MemoizedSentinel()
    @Volatile
    public var userProfileCache: Any = MemoizedSentinel()
    @Volatile
    public var fleetsCache: Any = MemoizedSentinel()
    @Volatile
    public var profileCache: Any = MemoizedSentinel()
    @Volatile
    public var applicationUpdateDataSource: Any = MemoizedSentinel()
    @Volatile
    public var defaultRetrofitBuilder: Any = MemoizedSentinel()

    /**
     * Carries only the root component. Nested components reach app-level dependencies through it.
     */
    public class ActivityRetainedCBuilder(
        public val appComponent: AppComponent,
    ) : ActivityRetainedComponentBuilder

    /**
     * A new FareUseCaseImpl and a new validator are built on every call. Nothing here is cached.
     */
    public override fun fareUseCase(): FareUseCase {
        val fareRepository = fareRepository()
        val fareValidator = AppModuleProvideFareValidatorFactory.provideFareValidator(appModule)
        return FareUseCaseImpl(fareRepository, fareValidator, FareModuleDefault)
    }

    /**
     * Double-checked creation. The field is read once without a lock, then again while holding the
     * sentinel's monitor. That way only one thread builds the instance, and later calls skip the
     * lock. After the swap, readers see the real instance because the field is volatile.
     */
    public fun createAnalyticsDataSource(): AnalyticsDataSource {
        var result: Any = this.analyticsDataSource
        if (result is MemoizedSentinel) {
            synchronized(result) {
                var current: Any = this.analyticsDataSource
                if (current is MemoizedSentinel) {
                    val tracker = tracker()
                    current = AnalyticsDataSourceImpl(tracker)
                    // Before publishing, this checks that the field was not already filled with a
                    // different instance. That could happen if building the data source re-entered
                    // this method. In that case it fails instead of keeping two instances.
                    DoubleCheck.reentrantCheck(this.analyticsDataSource, current)
                    this.analyticsDataSource = current
                }
                result = current
            }
        }
        // The cast always succeeds here, because the field only ever holds the sentinel or an
        // AnalyticsDataSourceImpl.
        return result as AnalyticsDataSource
    }

    public override fun navigationRouter(): NavigationRouter {
        val contextProvider = contextProvider()
        return NavigationRouterImpl(contextProvider)
    }

    public override fun configurationFlagUseCase(): ValueUseCase<Boolean> {
        val configurationRepository = configurationRepository()
        return ConfigurationFlagUseCase(configurationRepository)
    }

    /**
     * Cached after the first call. The manager is built from the application context, so it does
     * not hold onto any activity.
     */
    public fun appUpdateManager(): AppUpdateManager {
        var manager = this.appUpdateManager
        if (manager == null) {
            val contextProvider = contextProvider()
            manager = AppUpdateManagerFactory.create(contextProvider.getApplicationContext())
            this.appUpdateManager = manager
        }
        return manager
    }

    public override fun pairingUseCase(): PairingUseCase {
        val pairingRepository = pairingRepository()
        return PairingUseCaseImpl(pairingRepository)
    }

    public override fun fareValidator(): FareValidator {
        return AppModuleProvideFareValidatorFactory.provideFareValidator(appModule)
    }

    /**
     * Cached after the first call with a plain null check, like the other nullable fields.
     */
    public fun applicationInfoRepository(): AppInfo {
        var result = this.applicationInfoRepository
        if (result == null) {
            result = AppInfoImpl()
            this.applicationInfoRepository = result
        }
        return result
    }

    /**
     * The two network clients are cached across calls. The repository itself and its
     * NetworkPaymentDataSource are new on every call. retrofitBuilder() is only called when a
     * client still has to be built.
     */
    public override fun paymentRepository(): PaymentRepository {
        val configurationRepository = configurationRepository()
        var paymentApi = paymentNetworkClient
        if (paymentApi == null) {
            val retrofitBuilder = retrofitBuilder()
            paymentApi = NetworkClient(PaymentApi::class.java, retrofitBuilder, "https://api.rideapp.example/")
            paymentNetworkClient = paymentApi
        }
        var paymentQueryApi = paymentQueryNetworkClient
        if (paymentQueryApi == null) {
            val retrofitBuilder = retrofitBuilder()
            paymentQueryApi = NetworkClient(PaymentQueryApi::class.java, retrofitBuilder, "https://api.rideapp.example/")
            paymentQueryNetworkClient = paymentQueryApi
        }
        // The same two cached clients back every NetworkPaymentDataSource built here.
        val networkPaymentDataSource = NetworkPaymentDataSource(paymentApi, paymentQueryApi)
        val nativePaymentRepository = nativePaymentRepository()
        val stripeDataSource = stripeDataSource()
        return PaymentRepositoryImpl(
            configurationRepository,
            networkPaymentDataSource,
            nativePaymentRepository,
            stripeDataSource,
        )
    }

    public override fun addressUseCase(): AddressUseCase {
        val addressRepository = addressRepository()
        return AddressUseCaseImpl(addressRepository)
    }

    /**
     * Builds the update repository from three cached pieces: the Android data source (locked), the
     * shared Retrofit builder (locked), and the update network client (plain null check). The
     * repository wrapping them is new on every call.
     */
    public fun applicationUpdateRepository(): ApplicationUpdateRepository {
        var dataSource: Any = this.applicationUpdateDataSource
        if (dataSource is MemoizedSentinel) {
            synchronized(dataSource) {
                var current: Any = this.applicationUpdateDataSource
                if (current is MemoizedSentinel) {
                    val contextProvider = contextProvider()
                    // appUpdateManager() runs while this method holds the sentinel's monitor. It
                    // takes no lock of its own, so this cannot deadlock.
                    val appUpdateManager = appUpdateManager()
                    current = AndroidApplicationUpdateDataSourceImpl(contextProvider, appUpdateManager)
                    DoubleCheck.reentrantCheck(this.applicationUpdateDataSource, current)
                    this.applicationUpdateDataSource = current
                }
                dataSource = current
            }
        }
        val androidApplicationUpdateDataSource = dataSource as AndroidApplicationUpdateDataSource
        var networkClient = this.applicationUpdateNetworkClient
        if (networkClient == null) {
            // Nested locking. This sentinel belongs to a different field, so it never clashes with
            // the data-source lock above. By this point that lock has already been released.
            var builder: Any = this.defaultRetrofitBuilder
            if (builder is MemoizedSentinel) {
                synchronized(builder) {
                    var current: Any = this.defaultRetrofitBuilder
                    if (current is MemoizedSentinel) {
                        val okHttpClient = createHttpClient()
                        val converterFactory = provideJsonConverter()
                        // The shared builder only gets the HTTP client and the JSON converter. The
                        // base address goes to each NetworkClient separately.
                        current = Retrofit.Builder()
                            .client(okHttpClient)
                            .addConverterFactory(converterFactory)
                        DoubleCheck.reentrantCheck(this.defaultRetrofitBuilder, current)
                        this.defaultRetrofitBuilder = current
                    }
                    builder = current
                }
            }
            // Every API that uses defaultRetrofitBuilder shares this one builder instance, and
            // with it one OkHttpClient.
            val retrofitBuilder = builder as Retrofit.Builder
            networkClient = NetworkClient(ApplicationUpdateApi::class.java, retrofitBuilder, "https://api.rideapp.example/")
            this.applicationUpdateNetworkClient = networkClient
        }
        // The app info passed here is the same cached AppInfoImpl returned by
        // applicationInfoRepository().
        val applicationInfoRepository = applicationInfoRepository()
        val networkApplicationUpdateDataSource =
            NetworkApplicationUpdateDataSource(networkClient, applicationInfoRepository)
        return ApplicationUpdateRepositoryImpl(androidApplicationUpdateDataSource, networkApplicationUpdateDataSource)
    }

    public override fun flowNavigationUseCase(): FlowNavigationUseCase {
        val flowNavigator = flowNavigator()
        return FlowNavigationUseCase(flowNavigator)
    }

    /**
     * The three string checkers below are built fresh on every call and hold no state from this
     * component.
     */
    public override fun nameLengthValidator(): StringChecker {
        return NameLengthValidator()
    }

    /**
     * Scoped like createAnalyticsDataSource. Only one SessionRepositoryImpl is ever published,
     * even when threads race on the first call.
     */
    public fun accountRepository(): SessionRepository {
        var result: Any = this.accountRepository
        if (result is MemoizedSentinel) {
            synchronized(result) {
                var current: Any = this.accountRepository
                if (current is MemoizedSentinel) {
                    val contextProvider = contextProvider()
                    val sessionRepositoryImpl = SessionRepositoryImpl(contextProvider, TokenModuleDefault)
                    current = sessionRepositoryImpl
                    // Hand the repository back to the context provider when it can hold it.
                    val gatewayHolder = contextProvider as? GatewayHolder
                    // The hand-back happens inside the lock, before the field is published. So a
                    // GatewayHolder receives the same instance that all callers will later get,
                    // and receives it only once.
                    if (gatewayHolder != null) {
                        gatewayHolder.sessionRepository = sessionRepositoryImpl
                    }
                    DoubleCheck.reentrantCheck(this.accountRepository, current)
                    this.accountRepository = current
                }
                result = current
            }
        }
        // The field holds a SessionRepositoryImpl, returned through its SessionRepository type.
        return result as SessionRepository
    }

    public override fun analyticsService(): AnalyticsService {
        return AnalyticsModule3ProvideAnalyticsServiceFactory.provideAnalyticsService(analyticsModule3)
    }

    public override fun plainStringChecker(): StringChecker {
        return PlainStringChecker()
    }

    /**
     * A new OkHttpClient, with new interceptors, is built on every call. It is not cached here.
     */
    public fun okHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, with no headers or bodies. That keeps
        // auth headers out of the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val okHttpHelper = OkHttpHelper(sessionDataSource())
        val profileHelper = ProfileHelper(sessionDataSource())
        val authStateStore = authStateStore()
        val accountProfileUseCase = accountProfileUseCase()
        val sessionRefresher = sessionRefresher()
        val authInterceptor = AuthInterceptor(
            okHttpHelper,
            profileHelper,
            authStateStore,
            accountProfileUseCase,
            sessionRefresher,
        )
        val requestInterceptor = RequestInterceptor(HttpModuleDefault)
        // Application interceptors run in the order they are added. Logging sees the request
        // before the auth and request interceptors change it, and sees the response after they are
        // done. Changing this order changes what gets logged.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(requestInterceptor)
        return builder.build()
    }

    /**
     * Every dependency is requested twice. paymentRepository() builds a new PaymentRepositoryImpl
     * on each call, so the default-card use case gets its own repository instance. The cached
     * network clients underneath are still shared.
     */
    public override fun paymentMethodUseCase(): PaymentMethodUseCase {
        val paymentRepository = paymentRepository()
        val getCurrentPaymentMethodIdUseCase = getCurrentPaymentMethodIdUseCase()
        val setCurrentPaymentMethodIdUseCase = setCurrentPaymentMethodIdUseCase()
        val defaultCardPaymentRepository = paymentRepository()
        val defaultCardGetCurrentPaymentMethodIdUseCase = getCurrentPaymentMethodIdUseCase()
        val defaultCardSetCurrentPaymentMethodIdUseCase = setCurrentPaymentMethodIdUseCase()
        val selectDefaultCreditCardIfNecessaryUseCase = SelectDefaultCreditCardIfNecessaryUseCase(
            defaultCardPaymentRepository,
            defaultCardGetCurrentPaymentMethodIdUseCase,
            defaultCardSetCurrentPaymentMethodIdUseCase,
        )
        return PaymentMethodUseCaseImpl(
            paymentRepository,
            getCurrentPaymentMethodIdUseCase,
            setCurrentPaymentMethodIdUseCase,
            selectDefaultCreditCardIfNecessaryUseCase,
        )
    }

    public override fun basicStringChecker(): StringChecker {
        return BasicStringChecker()
    }

    /**
     * The repository is new on every call. Its analytics data source is the single scoped instance
     * from createAnalyticsDataSource().
     */
    public fun userDataRepository(): UserDataRepository {
        val userProfileDataSource = userProfileDataSource()
        val userSettingsDataSource = userSettingsDataSource()
        val currentBookingRepository = currentBookingRepository()
        val currentFareRepository = currentFareRepository()
        val currentAccountRepository = currentAccountRepository()
        val currentFleetsRepository = currentFleetsRepository()
        val currentCustomFieldsRepository = currentCustomFieldsRepository()
        val currentDepartmentsRepository = currentDepartmentsRepository()
        val analyticsDataSource = createAnalyticsDataSource()
        return UserDataRepositoryImpl(
            currentBookingRepository,
            currentAccountRepository,
            currentFareRepository,
            currentCustomFieldsRepository,
            currentFleetsRepository,
            currentDepartmentsRepository,
            analyticsDataSource,
            userProfileDataSource,
            userSettingsDataSource,
        )
    }

    /**
     * Component for Android services. It only does field injection into
     * PassengerAppMessagingService.
     */
    public class ServiceCImpl(
        public val appComponent: AppComponent,
        service: Service,
    ) : AppServiceComponent() {

        public override fun injectPassengerAppMessagingService(service: PassengerAppMessagingService) {
            val messagingRepository = appComponent.messagingRepository()
            // Each injection wraps the messaging repository in a new MessagingUseCaseImpl. Nothing
            // is shared between service instances here.
            service.messagingUseCase = MessagingUseCaseImpl(messagingRepository)
            service.notificationHandler = appComponent.notificationHandler()
        }
    }

    /**
     * Holds the service to bind. service stays null until it is set.
     */
    public class ServiceCBuilder(
        public val appComponent: AppComponent,
    ) : ServiceComponentBuilder {
        public var service: Service? = null
    }

    /**
     * One instance per retained activity scope. It survives configuration changes of the
     * activities that share it.
     */
    public class ActivityRetainedCImpl(
        public val appComponent: AppComponent,
    ) : AppActivityRetainedComponent() {

        public class ActivityCBuilder(
            public val appComponent: AppComponent,
            public val activityRetainedCImpl: ActivityRetainedCImpl,
        ) : ActivityComponentBuilder {
            public var activity: Activity? = null
        }

        /**
         * Self-reference, so that nested builders and components can be handed this retained
         * component directly.
         */
        public val activityRetainedCImpl: ActivityRetainedCImpl = this

        @Volatile
        public var lifecycle: Any = MemoizedSentinel()

        /**
         * Same double-checked pattern as the app-level scoped fields. Every caller in this
         * retained scope gets the same Lifecycle object.
         */
        public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            var result: Any = lifecycle
            if (result is MemoizedSentinel) {
                synchronized(result) {
                    var current: Any = lifecycle
                    if (current is MemoizedSentinel) {
                        current = ActivityRetainedComponentManager.Lifecycle()
                        DoubleCheck.reentrantCheck(lifecycle, current)
                        lifecycle = current
                    }
                    result = current
                }
            }
            return result as ActivityRetainedLifecycle
        }

        public override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder(appComponent, activityRetainedCImpl)
        }

        /**
         * Component for view models. Its map is empty, so no view model is looked up through it.
         */
        public class ViewModelCImpl(
            appComponent: AppComponent,
            activityRetainedCImpl: ActivityRetainedCImpl,
            savedStateHandle: SavedStateHandle,
        ) : AppViewModelComponent() {

            public override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
                return emptyMap()
            }
        }

        /**
         * Holds the SavedStateHandle to bind. savedStateHandle stays null until it is set.
         */
        public class ViewModelCBuilder(
            public val appComponent: AppComponent,
            public val activityRetainedCImpl: ActivityRetainedCImpl,
        ) : ViewModelComponentBuilder {
            public var savedStateHandle: SavedStateHandle? = null
        }

        /**
         * Per-activity component. It injects a ViewModelFactory into each supported activity.
         */
        public class ActivityCImpl(
            public val appComponent: AppComponent,
            public val activityRetainedCImpl: ActivityRetainedCImpl,
            public val activityModule: ActivityModule,
            activity: Activity,
        ) : AppActivityComponent() {

            /**
             * Holds the fragment to bind. fragment stays null until it is set.
             */
            public class FragmentCBuilder(
                public val appComponent: AppComponent,
                public val activityRetainedCImpl: ActivityRetainedCImpl,
                public val activityCImpl: ActivityCImpl,
            ) : FragmentComponentBuilder {
                public var fragment: Fragment? = null
            }

            /**
             * Each view-model provider is created on the first injection that needs it, then
             * reused by later injections into this activity component. These checks take no lock.
             */
            @Volatile
            public var accountViewModelProvider: Provider<AccountViewModel>? = null
            @Volatile
            public var bookingViewModelProvider: Provider<BookingViewModel>? = null
            @Volatile
            public var favouriteViewModelProvider: Provider<FavouriteViewModel>? = null
            @Volatile
            public var manageFavouritesViewModelProvider: Provider<ManageFavouritesViewModel>? = null
            @Volatile
            public var historyViewModelProvider: Provider<HistoryViewModel>? = null
            @Volatile
            public var homeViewModelProvider: Provider<HomeViewModel>? = null
            @Volatile
            public var loginViewModelProvider: Provider<LoginViewModel>? = null
            @Volatile
            public var mainViewModelProvider: Provider<MainViewModel>? = null
            @Volatile
            public var addPaymentMethodViewModelProvider: Provider<AddPaymentMethodViewModel>? = null
            @Volatile
            public var managePaymentMethodsViewModelProvider: Provider<ManagePaymentMethodsViewModel>? = null
            @Volatile
            public var profileViewModelProvider: Provider<ProfileViewModel>? = null
            @Volatile
            public var ratingViewModelProvider: Provider<RatingViewModel>? = null
            @Volatile
            public var settingsViewModelProvider: Provider<SettingsViewModel>? = null
            @Volatile
            public var splashViewModelProvider: Provider<SplashViewModel>? = null
            @Volatile
            public var tripViewModelProvider: Provider<TripViewModel>? = null

            public val activityCImpl: ActivityCImpl = this

            /**
             * The key set is empty, matching the empty map in ViewModelCImpl. The factory gets no
             * view-model keys from this component.
             */
            public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                val application = ApplicationHolderProvideApplicationFactory.provideApplication(appComponent.applicationHolder)
                val viewModelKeys: Set<String> = emptySet()
                val viewModelCBuilder = ActivityRetainedCImpl.ViewModelCBuilder(appComponent, activityRetainedCImpl)
                return DefaultViewModelFactories.InternalFactoryFactory(application, viewModelKeys, viewModelCBuilder)
            }

            /**
             * The provider is reused between injections, but each injection wraps it in a new
             * ViewModelFactory. The same pattern applies to all the inject methods below.
             */
            public override fun injectManageFavouritesFlowActivity(activity: ManageFavouritesFlowActivity) {
                var provider = manageFavouritesViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<ManageFavouritesViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 3)
                    manageFavouritesViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            public override fun injectProfileActivity(activity: ProfileActivity) {
                var provider = profileViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<ProfileViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 10)
                    profileViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            public override fun injectLoginActivity(activity: LoginActivity) {
                var provider = loginViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<LoginViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 6)
                    loginViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            public override fun injectManagePaymentMethodsFlowActivity(activity: ManagePaymentMethodsFlowActivity) {
                var provider = managePaymentMethodsViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<ManagePaymentMethodsViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 9)
                    managePaymentMethodsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            public override fun injectHistoryActivity(activity: HistoryActivity) {
                var provider = historyViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<HistoryViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 4)
                    historyViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            public override fun injectSettingsActivity(activity: SettingsActivity) {
                var provider = settingsViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<SettingsViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 12)
                    settingsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            public override fun injectAddPaymentMethodFlowActivity(activity: AddPaymentMethodFlowActivity) {
                var provider = addPaymentMethodViewModelProvider
                if (provider == null) {
                    provider = SwitchingProvider<AddPaymentMethodViewModel>(appComponent, activityRetainedCImpl, activityCImpl, 8)
                    addPaymentMethodViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }
        }
    }
}
