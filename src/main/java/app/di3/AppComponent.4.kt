package app.di3

import app.analytics.AnalyticsDataSource
import app.appinfo.AppInfoStore
import app.appinfo.AppInfoUseCase
import app.context.ContextProvider
import app.context.ContextProviderImpl
import app.data.account.AccountRepositoryImpl
import app.data.address.AddressApi
import app.data.address.AddressRepositoryImpl
import app.data.context.ContextInfoProvider
import app.data.coverage.CoverageApi
import app.data.coverage.CoverageDataRepository
import app.data.crash.SentryCrashReporter
import app.data.eta.EstimatedArrivalSourceImpl
import app.data.eta.EtaApi
import app.data.notification.NotificationTokenRepository
import app.data.preferences.AppInfoPreferencesRepository
import app.data.userprofile.RemoteUserProfileDataSource
import app.data.userprofile.UserProfileApi
import app.data.userprofile.UserProfileCache
import app.data.userprofile.UserProfileDataSource
import app.data.usersettings.RemoteUserSettingsDataSource
import app.data.usersettings.UserSettingsApi
import app.data.usersettings.UserSettingsCache
import app.data.usersettings.UserSettingsDataSource
import app.di.modules.*
import app.di.ui.*
import app.domain.account.AccountRepository
import app.domain.accountinfo.AccountUseCase
import app.domain.accountinfo.AccountUseCaseImpl
import app.domain.address.AddressRepository
import app.domain.analytics.AnalyticsUseCaseImpl
import app.domain.application.ApplicationContextUseCase
import app.domain.application.CrashReportingUseCaseImpl
import app.domain.auth.AuthUseCase
import app.domain.auth.AuthUseCaseImpl
import app.domain.bookinggateway.BookingGateway
import app.domain.bookinggateway.BookingGatewayImpl
import app.domain.bookingmodel.UnratedBooking
import app.domain.bookingstate.BookingRepository
import app.domain.bookingstate.BookingRepositoryImpl
import app.domain.cancellation.CancellationReasonRepository
import app.domain.cancellation.CancellationReasonRepositoryImpl
import app.usecase.payment.ConfirmPaymentUseCase
import app.usecase.payment.ConfirmPaymentUseCaseImpl
import app.domain.core.UseCase
import app.domain.coverage.CoverageRepository
import app.domain.coverage.CoverageRepositoryImpl
import app.domain.department.Department
import app.domain.eta.EstimatedArrivalSource
import app.domain.fare.CurrentBookingFareUseCase
import app.domain.fare.FareUseCase
import app.domain.fare.FareUseCaseImpl
import app.domain.flags.ConfigurationFlagUseCase
import app.domain.flags.ConfigurationSwitchUseCase
import app.domain.flags.FlagUseCase
import app.domain.location.FetchLocationUseCase
import app.domain.model.DataState
import app.domain.names.SaveNamesUseCase
import app.domain.names.SaveNamesUseCaseImpl
import app.domain.notifications.NotificationsUseCaseImpl
import app.domain.notificationtoken.RegisterNotificationTokenUseCase
import app.domain.notificationtoken.RegisterNotificationTokenUseCaseImpl
import app.domain.passenger.Passenger
import app.domain.passenger.PassengerImpl
import app.domain.paymentmethod.CashOnlyUseCase
import app.domain.paymentmethod.CashOnlyUseCaseImpl
import app.payment3.PaymentMethodSelector
import app.domain.paymentselector.PaymentMethodSelectorImpl
import app.domain.preferences.AppPreferences
import app.domain.rating.HasRatedBookingUseCase
import app.domain.suggestions.FetchAddressSuggestionsUseCase
import app.domain.token.AddTokensUseCase
import app.domain.token.AddTokensUseCaseImpl
import app.domain.unrated.FetchUnratedBookingUseCase
import app.domain.userprofile.UserProfileRepository
import app.domain.userprofile.UserProfileRepositoryImpl
import app.domain.userprofileusecase.UserProfileUseCase
import app.domain.userprofileusecase.UserProfileUseCaseImpl
import app.domain.usersettings.UserSettingsRepository
import app.domain.usersettings.UserSettingsRepositoryImpl
import app.network.NetworkClient
import app.presentation.addresssearch.AddressSearchFactory
import app.presentation.departments.DepartmentsPage
import app.presentation.departments.DepartmentsPageImpl
import app.format.DateFormatter
import app.presentation.format.DateFormatterImpl
import app.presentation.rating.UnratedBookingUseCase
import app.presentation.search.AddressSearchFactoryImpl
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import app.di3.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import dagger.internal.Preconditions
import io.getunleash.UnleashContext
import android.app.Service

class AppComponent internal constructor(
    val analyticsModule2: AnalyticsModule2,
    val applicationContextModule: ApplicationContextModule,
    val messagingModule: MessagingModule,
    val networkModule: NetworkModule,
    val accountModule: AccountModule,
    val tokenModule: TokenModule,
    val userProfileModule: UserProfileModule,
    val addressModule: AddressModule,
    val navigationModule: NavigationModule,
    val bookingModule2: BookingModule2,
    val applicationInfoModule: ApplicationInfoModule,
    val appModule: AppModule,
    val configModule: ConfigModule,
    val authModule: AuthModule,
    val bookingModule3: BookingModule3,
    val favouritesModule: FavouritesModule,
    val analyticsModule3: AnalyticsModule3,
    val historyModule: HistoryModule,
    val contextDataModule: ContextDataModule,
    val navigationModule2: NavigationModule2,
    val appInfoModule2: AppInfoModule2,
    val couponModule: CouponModule,
    val cardModule: CardModule,
    val bookingModule: BookingModule,
    val coverageModule: CoverageModule,
) : BaseServiceComponent() {
    /**
     * Each nullable volatile field below is filled on first use and reused after that. Volatile
     * makes the stored value visible to other threads.
     */
    @Volatile
    var cachedAnalyticsAppId: String? = null

    @Volatile
    var sentryConfig: SentryConfig? = null

    @Volatile
    var addressNetworkClient: NetworkClient<AddressApi>? = null

    @Volatile
    var addressNetworkClient2: NetworkClient<EtaApi>? = null

    @Volatile
    var environment: String? = null

    @Volatile
    var unleashContextInstance: UnleashContext? = null

    @Volatile
    var appInfoPreferences: AppPreferences? = null

    @Volatile
    var userProfileNetworkClient: NetworkClient<UserProfileApi>? = null

    @Volatile
    var cachedNetworkClient: NetworkClient<CoverageApi>? = null

    @Volatile
    var userSettingsNetworkClient: NetworkClient<UserSettingsApi>? = null

    /**
     * This is passed to ServiceBuilder so that a service component built from it can reach this
     * parent.
     */
    val appComponent: AppComponent = this

    // Scoped instances hold a sentinel until they are first created.
    @Volatile
    var userProfileCacheInstance: Any = MemoizedSentinel()

    @Volatile
    var userSettingsCacheInstance: Any = MemoizedSentinel()

    @Volatile
    var contextProviderInstance: Any = MemoizedSentinel()

    @Volatile
    var userProfileRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var userSettingsRepositoryInstance: Any = MemoizedSentinel()

    class ServiceBuilder(val appComponent: AppComponent) : ServiceComponentBuilder {
        var service: Service? = null

        override fun service(service: Service?): ServiceBuilder {
            // A null service throws NullPointerException here instead of being stored. The builder
            // is returned so calls can be chained.
            this.service = Preconditions.checkNotNull(service)
            return this
        }
    }

    /**
     * This is not scoped: each call builds a new AuthUseCaseImpl, even though some of its
     * dependencies may be shared instances.
     */
    override fun getPlacesClient(): AuthUseCase {
        return AuthUseCaseImpl(
            accountRepository2(),
            accountProfileUseCase(),
            tokenRepository()
        )
    }

    override fun getBiometricGate(): AccountUseCase {
        return AccountUseCaseImpl(currentAccountRepository())
    }

    /**
     * The context is built on the first call and cached. The resolved environment string is cached
     * as well, so a rebuild reuses it.
     */
    fun unleashContext(): UnleashContext {
        var context = unleashContextInstance
        if (context == null) {
            var environment = this.environment
            if (environment == null) {
                environment = "prod"
                val isDevelop = "prod" == "dev"
                if (isDevelop) {
                    environment = "develop"
                } else if (isDevelop) {
                    throw NoWhenBranchMatchedException()
                }
                this.environment = environment
            }
            // The context carries the app name plus fixed bookingChannelId, environment and
            // platform properties.
            context = UnleashContext.newBuilder().appName("passenger-app")
                .addProperty("bookingChannelId", "<booking-channel-id>")
                .addProperty("environment", environment).addProperty("platform", "android").build()
            unleashContextInstance = context
        }
        return context
    }

    override fun getTaxiMeter(): CashOnlyUseCase {
        val cashOnlyUseCase = featureFlagSafetyUseCase()
        val selectedPaymentMethodIdUseCase = providePreferencesUseCase()
        val nativePayUseCase = provideNativePayUseCase()
        val paymentRepository = paymentRepository()
        return CashOnlyUseCaseImpl(
            selectedPaymentMethodIdUseCase,
            nativePayUseCase,
            paymentRepository,
            cashOnlyUseCase
        )
    }

    override fun getRideEventFeed(): DepartmentsPage<DataState<Department>> {
        return DepartmentsPageImpl(provideDepartmentsRepository())
    }

    fun registerNotificationTokenUseCase(): RegisterNotificationTokenUseCase {
        // The notification token repository is built fresh on each call, using the application
        // from the scoped ContextProvider.
        val contextProvider = statusBarController()
        val notificationTokenRepository =
            NotificationTokenRepository(contextProvider.getApplication(), NotificationTokenDefaults)
        return RegisterNotificationTokenUseCaseImpl(
            notificationTokenRepository,
            appPreferences(),
            userProfileDataSource(),
            isLoggedInUseCase()
        )
    }

    override fun getRetrofitService(): FareUseCase {
        val fareRepository = currentFareRepository()
        val bookingRepository = provideBookingRepository()
        val analytics = analyticsDataSource()
        val etaDataSource = provideCurrentRatedBookingIds()
        return FareUseCaseImpl(
            fareRepository,
            etaDataSource,
            bookingRepository,
            analytics
        )
    }

    override fun getActivityProvider(): DateFormatter {
        return DateFormatterImpl(statusBarController().getApplication())
    }

    fun saveNamesUseCase(): SaveNamesUseCase {
        return SaveNamesUseCaseImpl(namesValidator(), userProfileRepository())
    }

    override fun getAppLifecycle(): BookingRepository {
        return BookingRepositoryImpl(provideBookingRepository())
    }

    override fun getJsonParser(): CoverageRepository {
        return CoverageRepositoryImpl(
            CoverageDataRepository(
                this.cachedNetworkClient ?: NetworkClient(
                    CoverageApi::class.java,
                    provideRetrofitBuilder(),
                    "https://api.passenger.example/"
                ).also { this.cachedNetworkClient = it }
            )
        )
    }

    fun appInfoPreferencesRepository(): AppPreferences {
        // The repository is cached after the first call, so getApplicationInfo is read only once,
        // when it is first built.
        var preferences = appInfoPreferences
        if (preferences == null) {
            val appPreferences = appPreferences()
            val applicationInfoRepository = applicationInfoRepository()
            val application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
            preferences = AppInfoPreferencesRepository(
                appPreferences,
                applicationInfoRepository.getApplicationInfo(),
                application
            )
            appInfoPreferences = preferences
        }
        return preferences
    }

    override fun getCrashReporter(): EstimatedArrivalSource {
        // The EtaApi client is kept in its own field, separate from the AddressApi client, even
        // though both use the same base URL.
        return EstimatedArrivalSourceImpl(
            this.addressNetworkClient2 ?: NetworkClient(
                EtaApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.addressNetworkClient2 = it }
        )
    }

    override fun getDatabase(): BookingGateway {
        return BookingGatewayImpl(provideBookingRepository())
    }

    fun userProfileCache(): UserProfileDataSource {
        var instance = userProfileCacheInstance
        if (instance is MemoizedSentinel) {
            // Each scoped field starts with its own sentinel object, so this lock only guards the
            // first creation of this one instance. The field is read again inside the lock because
            // another thread may have filled it while this one waited.
            synchronized(instance) {
                var current = userProfileCacheInstance
                if (current is MemoizedSentinel) {
                    current = UserProfileCache()
                    // Dagger throws IllegalStateException here if building the cache re-entered
                    // this method and already stored a different instance.
                    DoubleCheck.reentrantCheck(userProfileCacheInstance, current)
                    userProfileCacheInstance = current
                }
                instance = current
            }
        }
        // After the first creation, every call returns the same cache without taking the lock.
        return instance as UserProfileDataSource
    }

    override fun getCurrentBookingFareUseCase(): FareUseCase {
        return CurrentBookingFareUseCase(provideBookingRepository(), analyticsDataSource())
    }

    override fun getWorkScheduler(): AppInfoUseCase {
        val applicationInfoRepository = applicationInfoRepository()
        val contextInfoProvider = ContextInfoProvider(statusBarController())
        return AppInfoUseCase(
            applicationInfoRepository,
            contextInfoProvider
        )
    }

    fun userProfileDataSource(): UserProfileDataSource {
        return RemoteUserProfileDataSource(
            this.userProfileNetworkClient ?: NetworkClient(
                UserProfileApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.userProfileNetworkClient = it }
        )
    }

    override fun getConfigurationFlag(): FlagUseCase<Boolean> {
        return ConfigurationFlagUseCase(configurationRepository())
    }

    override fun getConfigurationSwitch(): FlagUseCase<Boolean> {
        return ConfigurationSwitchUseCase(configurationRepository())
    }

    fun userProfileRepository(): UserProfileRepository {
        var instance = userProfileRepositoryInstance
        if (instance is MemoizedSentinel) {
            // While this lock is held, userProfileDataSource and userProfileCache both run. The
            // cache locks on its own sentinel, not on this one.
            synchronized(instance) {
                var current = userProfileRepositoryInstance
                if (current is MemoizedSentinel) {
                    val remoteDataSource = userProfileDataSource()
                    val cache = userProfileCache()
                    // Every caller shares one repository, and that repository holds the scoped
                    // cache. So all readers see the same cached profile, while the remote data
                    // source is built only once, here.
                    current = UserProfileRepositoryImpl(remoteDataSource, cache, UserProfileRepositoryDefaults)
                    // This throws IllegalStateException if creating the repository re-entered this
                    // method and stored a different instance.
                    DoubleCheck.reentrantCheck(userProfileRepositoryInstance, current)
                    userProfileRepositoryInstance = current
                }
                instance = current
            }
        }
        return instance as UserProfileRepository
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceBuilder(appComponent)
    }

    /**
     * The dependencies are wired from the inside out: the rated-booking check feeds
     * FetchUnratedBookingUseCase, which in turn feeds UnratedBookingUseCase. A new chain is built
     * on every call.
     */
    override fun getUnratedBookingUseCase(): UseCase<UnratedBooking> {
        val preferencesRepository = appPreferences()
        val historyRepository = historyRepository()
        val ratedBookingIdsRepository = ratedBookingIdsRepository()
        val hasRatedBookingUseCase = HasRatedBookingUseCase(ratedBookingIdsRepository)
        val fetchUnratedBookingUseCase = FetchUnratedBookingUseCase(historyRepository, hasRatedBookingUseCase)
        return UnratedBookingUseCase(preferencesRepository, fetchUnratedBookingUseCase)
    }

    fun userSettingsCache(): UserSettingsDataSource {
        var instance = userSettingsCacheInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var current = userSettingsCacheInstance
                if (current is MemoizedSentinel) {
                    current = UserSettingsCache()
                    DoubleCheck.reentrantCheck(userSettingsCacheInstance, current)
                    userSettingsCacheInstance = current
                }
                instance = current
            }
        }
        return instance as UserSettingsDataSource
    }

    override fun getPassengerSession(): Passenger {
        return PassengerImpl(
            userProfileRepository(),
            currentAccountRepository(),
            analyticsDataSource()
        )
    }

    override fun getAddressSearchFactory(): AddressSearchFactory {
        // The scoped ContextProvider supplies the application that AddressSearchFactoryImpl
        // receives.
        val contextProvider = statusBarController()
        val fetchFavouritesUseCase = fetchFavouritesUseCase()
        val fetchRecentsUseCase = fetchRecentsUseCase()
        val addressRepository = addressRepository()
        val fetchCurrentCoordinatesUseCase = fetchCurrentCoordinatesUseCase()
        val fetchBookingAddressesUseCase = fetchBookingAddressesUseCase()
        // Suggestions are built from the address repository, the current coordinates and a
        // location use case that wraps the booking addresses.
        val fetchLocationUseCase = FetchLocationUseCase(fetchBookingAddressesUseCase)
        val fetchAddressSuggestionsUseCase = FetchAddressSuggestionsUseCase(
            addressRepository,
            fetchCurrentCoordinatesUseCase,
            fetchLocationUseCase
        )
        val application = contextProvider.getApplication()
        return AddressSearchFactoryImpl(
            application,
            fetchAddressSuggestionsUseCase,
            fetchFavouritesUseCase,
            fetchRecentsUseCase
        )
    }

    fun accountRepository(): AccountRepository {
        return AccountRepositoryImpl(appPreferences(), tokenDataSource())
    }

    fun userSettingsDataSource(): UserSettingsDataSource {
        return RemoteUserSettingsDataSource(
            this.userSettingsNetworkClient ?: NetworkClient(
                UserSettingsApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.userSettingsNetworkClient = it }
        )
    }

    override fun getTimeFormatter(): ConfirmPaymentUseCase {
        return ConfirmPaymentUseCaseImpl(
            paymentRepository(),
            provideBookingRepository()
        )
    }

    override fun statusBarController(): ContextProvider {
        var instance = contextProviderInstance
        if (instance is MemoizedSentinel) {
            // Many methods here call statusBarController, often more than once. All of them get
            // this single ContextProviderImpl, built from the application that the context module
            // holds.
            synchronized(instance) {
                var current = contextProviderInstance
                if (current is MemoizedSentinel) {
                    val application =
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
                    current = ContextProviderImpl(application)
                    DoubleCheck.reentrantCheck(contextProviderInstance, current)
                    contextProviderInstance = current
                }
                instance = current
            }
        }
        return instance as ContextProvider
    }

    fun tokenRepository(): AddTokensUseCase {
        return AddTokensUseCaseImpl(
            tokenDataSource(),
            accountRepository(),
            currentAccountRepository()
        )
    }

    fun userSettingsRepository(): UserSettingsRepository {
        var instance = userSettingsRepositoryInstance
        if (instance is MemoizedSentinel) {
            // This follows the same pattern as userProfileRepository. The settings cache takes its
            // own separate lock while this one is held.
            synchronized(instance) {
                var current = userSettingsRepositoryInstance
                if (current is MemoizedSentinel) {
                    val remoteDataSource = userSettingsDataSource()
                    val cache = userSettingsCache()
                    // All callers of userSettingsRepository share this single instance and the one
                    // scoped settings cache.
                    current = UserSettingsRepositoryImpl(remoteDataSource, cache, UserSettingsRepositoryDefaults)
                    DoubleCheck.reentrantCheck(userSettingsRepositoryInstance, current)
                    userSettingsRepositoryInstance = current
                }
                instance = current
            }
        }
        return instance as UserSettingsRepository
    }

    override fun getAvatarLoader(): PaymentMethodSelector {
        // This shares the cached AppPreferences from appInfoPreferencesRepository with every other
        // caller.
        return PaymentMethodSelectorImpl(appInfoPreferencesRepository())
    }

    override fun getToastPresenter(): CancellationReasonRepository {
        return CancellationReasonRepositoryImpl()
    }

    fun addressRepository(): AddressRepository {
        return AddressRepositoryImpl(
            this.addressNetworkClient ?: NetworkClient(
                AddressApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.addressNetworkClient = it }
        )
    }

    override fun inject(application: PassengerAppApplication) {
        // This fills the application's fields. Both datadogUseCase and contextProvider come from
        // the same scoped ContextProvider.
        application.contextProvider = statusBarController()
        application.initializeAnalyticsUseCase = AnalyticsUseCaseImpl(analyticsDataSource())
        application.initializeNotificationsUseCase = NotificationsUseCaseImpl(
            notificationSettingsRepository(),
            appPreferences()
        )
        application.initializeDatadogUseCase = ApplicationContextUseCase(statusBarController())
        val app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
        // The config is built on the first injection and reused if inject runs again.
        val config = sentryConfig
            ?: SentryConfig("prod", "democab", "3.1.1", "2.19.0").also { sentryConfig = it }
        application.initializeCrashReportingUseCase =
            CrashReportingUseCaseImpl(SentryCrashReporter(app, SentryConfigProvider(config)))
    }

    override fun getRouteDrawer(): UserProfileUseCase {
        return UserProfileUseCaseImpl(provideUserProfileUseCase())
    }

    /**
     * The ID is formatted from a string resource with two arguments and then cached, so later
     * calls skip the resource lookup.
     */
    fun analyticsAppId(): String {
        var appId = cachedAnalyticsAppId
        if (appId == null) {
            val application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
            appId = application.getString(R.string.analytics_app_id_format, "democab", "prod")
            cachedAnalyticsAppId = appId
        }
        return appId
    }

    override fun getAppContext(): AppInfoStore {
        return AppInfoStore(applicationInfoRepository())
    }
}
