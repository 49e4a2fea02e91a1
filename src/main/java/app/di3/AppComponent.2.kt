package app.di3

import address.AddressSuggestionsApi
import app.account.AccountUseCase
import app.account.AccountUseCaseImpl
import app.account.context.UserAccountContextHelper
import app.account.context.UserAccountContextHelperImpl
import app.activity.ActivityHelper
import app.analytics.usecase.TrackEventUseCase
import app.analytics.usecase.TrackEventUseCaseImpl
import app.appinfo.AppInfoUseCase
import app.appinfo.AppInfoUseCaseImpl
import app.appinfo.data.ApplicationInfoRepository
import app.booking.current.CurrentBookingRepository
import app.booking.data.BookingRepository
import app.booking.data.BookingRepositoryImpl
import app.booking.events.BookingEventsRepository
import app.booking.events.memory.InMemoryBookingEventsRepository
import app.booking.memory.InMemoryBookingDataSource
import app.booking.remote.BookingApi
import app.booking.remote.BookingRemoteDataSource
import app.booking.remote.BookingStatusRemoteDataSource
import app.configuration.remote.ConfigurationApi
import app.configuration.remote.ConfigurationRemoteDataSource
import app.configuration.remote.ConfigurationRemoteDataSourceImpl
import app.coupon.fetch.FetchCouponsUseCase
import app.coupon.fetch.FetchCouponsUseCaseImpl
import app.coupon.usecase.CouponUseCase
import app.coupon.usecase.CouponUseCaseImpl
import app.data.source.DataSource
import app.di.builders.ComponentBuilder
import app.di.modules.AccountModule
import app.di.modules.ActivityModule
import app.di.modules.AppInfoModule
import app.di.modules.AppModule
import app.di.modules.BookingModule
import app.di.modules.ConfigurationModule
import app.di.modules.CouponModule
import app.di.modules.FareErrorStateMapper
import app.di.modules.FavouritesModule
import app.di.modules.FormatterModule
import app.di.modules.FormatterModule_ProvideDateFormatterFactory
import app.di.modules.NavigationModule
import app.di.modules.NetworkModule
import app.di.modules.OnboardingModule
import app.di.modules.PermissionModule
import app.di.modules.PreferencesModule
import app.di.modules.RecentsModule
import app.di.modules.RemoteDataModule
import app.di.modules.TokenModule
import app.di.modules.UserPreferencesModule
import app.di.modules.UserProfileModule
import app.di.modules.ValidatorModule
import app.di.modules.ValidatorModule_ProvideEmailValidatorFactory
import app.di.modules.ValidatorModule_ProvideFareValidatorFactory
import app.di.ui.NavigatorModule
import app.di.ui.TextModule
import app.eta.EtaPublisher
import app.eta.EtaPublisherImpl
import app.eta.model.EstimatedArrival
import app.eta.usecase.FetchCurrentEtaUseCase
import app.eta.usecase.FetchCurrentEtaUseCaseImpl
import app.favourites.FavouritesRepository
import app.favourites.data.FavouritesApi
import app.favourites.data.FavouritesRepositoryImpl
import app.favourites.name.ValidateFavouriteNameUseCase
import app.favourites.name.ValidateFavouriteNameUseCaseImpl
import app.favourites.usecase.FetchFavouritesUseCase
import app.favourites.usecase.FetchFavouritesUseCaseImpl
import app.favourites.validation.FavouriteNameValidator
import app.flags.AccountConfigurationFlag
import app.flags.BookingConfigurationFlag
import app.flags.FeatureConfigurationFlag
import flags.FlagSource
import app.flags.PaymentConfigurationFlag
import app.format.ConfirmationDateFormatter
import app.format.DateFormatter
import app.format.IntegerFormatter
import app.format.OfferDateFormatter
import app.format.PercentageFormatter
import app.memory.InMemoryDataSource
import app.navigation.ContextFlowNavigator
import app.navigation.StateRouter
import app.navigation.flow.FlowNavigator
import app.navigation.flow.ScreenNavigator
import app.navigation.flow.ScreenNavigatorImpl
import app.navigation.params.NavigationParamsUseCase
import app.navigation.params.NavigationParamsUseCaseImpl
import app.network.NetworkClient
import app.onboarding.OnboardingFlowCompletion
import app.onboarding.OnboardingFlowCompletionImpl
import app.payment.PaymentMethodDisplayHelper
import app.payment.PaymentMethodDisplayHelperImpl
import app.payment.methods.usecase.FetchPaymentMethodsUseCaseImpl
import app.payment5.PreferenceStore
import app.permissions.PermissionManagerImpl
import app.preferences.PreferencesUseCase
import app.preferences.PreferencesUseCaseImpl
import app.preferences.data.SharedPreferenceStore
import app.profile.usecase.FetchUserProfileUseCase
import app.profile.usecase.FetchUserProfileUseCaseImpl
import app.recents.data.RecentsApi
import app.recents.data.RecentsRepository
import app.recents.usecase.RecentsUseCase
import app.recents.usecase.RecentsUseCaseImpl
import app.remotedata.RemoteDataRepository
import app.remotedata.api.RemoteDataApi
import app.remotedata.api.RemoteDataRepositoryImpl
import app.route.RouteApi
import app.text.TextProvider
import app.token.GetAccessTokenUseCase
import app.token.GetAccessTokenUseCaseImpl
import app.usecase.fare.FetchFareByBookingUseCase
import app.usecase.fare.FetchFareByBookingUseCaseImpl
import landevo.SeenStatusHandlerImpl
import com.belronex.core.data.model.sentry.SentryConfig
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import retrofit2.Retrofit
import velnenex.EmailVelneNexUseCase
import velnenex.NamesVelneNexUseCase
import velnenex.PaymentMethodVelneNexUseCase
import velnenex.PaymentMethodVelneNexUseCaseImpl
import velnenex.StatusVelneNexUseCase

/**
 * Holds the module instances and builds every dependency from them. Nullable fields cache an
 * instance after its first build. Sentinel-typed fields hold singletons that are created under a
 * lock. Methods that touch neither kind of field return a new object on every call.
 */
class AppComponent(
    val appModule: AppModule,
    val applicationContextModule: ApplicationContextModule,
    val preferencesModule: PreferencesModule,
    val accountModule: AccountModule,
    val tokenModule: TokenModule,
    val userProfileModule: UserProfileModule,
    val bookingModule: BookingModule,
    val validatorModule: ValidatorModule,
    val configurationModule: ConfigurationModule,
    val couponModule: CouponModule,
    val activityModule: ActivityModule,
    val favouritesModule: FavouritesModule,
    val formatterModule: FormatterModule,
    val remoteDataModule: RemoteDataModule,
    val permissionModule: PermissionModule,
    val navigationModule: NavigationModule,
    val navigatorModule: NavigatorModule,
    val networkModule: NetworkModule,
    val onboardingModule: OnboardingModule,
    val userPreferencesModule: UserPreferencesModule,
    val appInfoModule: AppInfoModule,
    val recentsModule: RecentsModule,
    val textModule: TextModule
) : BaseServiceComponent() {

    /**
     * Reference to this component, kept as a field of its own.
     */
    val self: AppComponent = this

    /**
     * The nullable fields below are filled on first use without synchronisation and then reused on
     * later calls.
     */
    @Volatile
    var analyticsAppId: String? = null

    @Volatile
    var sentryConfig: SentryConfig? = null

    @Volatile
    var addressNetworkClient: NetworkClient<AddressSuggestionsApi>? = null

    @Volatile
    var applicationInfoRepository: ApplicationInfoRepository? = null

    @Volatile
    var bookingNetworkClient: NetworkClient<BookingApi>? = null

    @Volatile
    var configurationNetworkClient: NetworkClient<ConfigurationApi>? = null

    @Volatile
    var appPreferences: PreferenceStore? = null

    @Volatile
    var favouritesNetworkClient: NetworkClient<FavouritesApi>? = null

    @Volatile
    var remoteDataNetworkClient: NetworkClient<RemoteDataApi>? = null

    @Volatile
    var cachedFeatureSource: NetworkClient<RouteApi>? = null

    @Volatile
    var rideStateSource: NetworkClient<RecentsApi>? = null

    // Singletons start out as a sentinel and are created once under a lock.
    @Volatile
    var httpClient: Any = MemoizedSentinel()

    @Volatile
    var cachedAddressLock: Any = MemoizedSentinel()

    @Volatile
    var cachedPushLock: Any = MemoizedSentinel()

    @Volatile
    var configurationLock: Any = MemoizedSentinel()

    @Volatile
    var cachedFeatureSourceLock: Any = MemoizedSentinel()

    @Volatile
    var upcomingTimeMapper: Any = MemoizedSentinel()

    @Volatile
    var tripRepository: Any = MemoizedSentinel()

    @Volatile
    var promoTermsSource: Any = MemoizedSentinel()

    @Volatile
    var bookingStoreLock: Any = MemoizedSentinel()

    @Volatile
    var bookingEventsStore: Any = MemoizedSentinel()

    @Volatile
    var etaEstimator: Any = MemoizedSentinel()

    @Volatile
    var cardSource: Any = MemoizedSentinel()

    @Volatile
    var cachedTimerLock: Any = MemoizedSentinel()

    @Volatile
    var paymentLockObj: Any = MemoizedSentinel()

    @Volatile
    var cachedProfileLock: Any = MemoizedSentinel()

    class ActivityBuilder(val component: AppComponent) : ComponentBuilder

    /**
     * One in-memory tag source is shared for the whole life of this component, so every caller
     * reads what any other caller wrote.
     */
    fun searchTags(): DataSource<List<String>> {
        var result = cachedProfileLock
        // Fast path: once a real value has replaced the sentinel, the volatile read skips the
        // lock. Each field has its own sentinel instance as the monitor, so building one singleton
        // never blocks another.
        if (result is MemoizedSentinel) {
            synchronized(result) {
                // Read the field again under the lock, because another thread may have stored the
                // instance after the first check.
                result = cachedProfileLock
                if (result is MemoizedSentinel) {
                    result = InMemoryDataSource<List<String>>()
                    // Dagger's reentrant check throws IllegalStateException if the field already
                    // holds a different instance when this one is ready. That happens if building
                    // it re-entered this method on the same thread, since synchronized is
                    // reentrant. Without the check, two copies would exist.
                    DoubleCheck.reentrantCheck(cachedProfileLock, result)
                    cachedProfileLock = result
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as DataSource<List<String>>
    }

    /**
     * A new flag object is built on every call, but all configuration flags read the same
     * configurationRepository().
     */
    override fun bookingConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = BookingConfigurationFlag(
            configurationRepository()
        )
        return configurationFlagSource
    }

    override fun couponUseCase(): CouponUseCase {
        val couponUseCase = CouponUseCaseImpl(
            couponRepository(),
            fetchCurrentBookingUseCase()
        )
        return couponUseCase
    }

    /**
     * The emitter is built once with the application context and reused. It sends GET requests
     * over HTTPS.
     */
    fun httpClient(): Emitter {
        var result = httpClient
        if (result is MemoizedSentinel) {
            synchronized(result) {
                result = httpClient
                if (result is MemoizedSentinel) {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
                    val emitter = Emitter.EmitterBuilder("collector.example", application)
                        .method(HttpMethod.GET)
                        .security(RequestSecurity.HTTPS)
                        .build()
                    DoubleCheck.reentrantCheck(httpClient, emitter)
                    httpClient = emitter
                    result = emitter
                }
            }
        }
        return result as Emitter
    }

    override fun stateRouter(): StateRouter {
        val stateRouter = StateRouter(
            flowNavigator()
        )
        return stateRouter
    }

    override fun percentageFormatter(): IntegerFormatter {
        val contextProvider = contextProvider()
        val percentageFormatter = PercentageFormatter(contextProvider.getContext())
        return percentageFormatter
    }

    /**
     * The favourites network client is created on the first call and cached. A new repository
     * wraps that same client on every call.
     */
    fun favouritesRepository(): FavouritesRepository {
        var networkClient = favouritesNetworkClient
        if (networkClient == null) {
            val retrofitBuilder = getRetrofitConfig()
            // Every network client here uses this base URL and the single shared builder from
            // getRetrofitConfig().
            networkClient = NetworkClient(FavouritesApi::class.java, retrofitBuilder, "https://api.rides.example/")
            favouritesNetworkClient = networkClient
        }
        return FavouritesRepositoryImpl(networkClient)
    }

    override fun offerDateFormatter(): DateFormatter {
        val contextProvider = contextProvider()
        val offerDateFormatter = OfferDateFormatter(contextProvider.getContext())
        return offerDateFormatter
    }

    /**
     * Each call builds a new permission manager and activity helper.
     */
    override fun providePermissionManager(): PaymentMethodDisplayHelper {
        val permissionManager = PermissionManagerImpl(contextProvider())
        // Throws NullPointerException when no activity is attached. This method may therefore only
        // be called while an activity is available.
        val activity = contextProvider().getActivity()!!
        val activityHelper = ActivityHelper(activity)
        return PaymentMethodDisplayHelperImpl(permissionManager, activityHelper)
    }

    /**
     * The configuration client is cached after the first call. The data source around it is new on
     * every call.
     */
    fun configurationRemoteDataSource(): ConfigurationRemoteDataSource {
        var networkClient = configurationNetworkClient
        if (networkClient == null) {
            val retrofitBuilder = getRetrofitConfig()
            networkClient = NetworkClient(ConfigurationApi::class.java, retrofitBuilder, "https://api.rides.example/")
            configurationNetworkClient = networkClient
        }
        return ConfigurationRemoteDataSourceImpl(networkClient)
    }

    override fun fetchCouponsUseCase(): FetchCouponsUseCase {
        return FetchCouponsUseCaseImpl(couponRepository())
    }

    override fun dateFormatter(): DateFormatter {
        return FormatterModule_ProvideDateFormatterFactory.provideDateFormatter(formatterModule)
    }

    fun fetchFavouritesUseCase(): FetchFavouritesUseCase {
        val repository = favouritesRepository()
        return FetchFavouritesUseCaseImpl(repository)
    }

    override fun textProvider(): TextProvider {
        val contextProvider = contextProvider()
        return TextProvider(contextProvider.getContext())
    }

    override fun accountConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = AccountConfigurationFlag(
            configurationRepository()
        )
        return configurationFlagSource
    }

    /**
     * The recents client is cached in rideStateSource. The repository and use case are rebuilt on
     * every call.
     */
    fun recentsUseCase(): RecentsUseCase {
        var networkClient = rideStateSource
        if (networkClient == null) {
            val retrofitBuilder = getRetrofitConfig()
            networkClient = NetworkClient(RecentsApi::class.java, retrofitBuilder, "https://api.rides.example/")
            rideStateSource = networkClient
        }
        val recentsRepository = RecentsRepository(networkClient)
        val recentsUseCaseImpl = RecentsUseCaseImpl(recentsRepository)
        return recentsUseCaseImpl
    }

    override fun userAccountContextHelper(): UserAccountContextHelper {
        return UserAccountContextHelperImpl(contextProvider(), fetchUserAccountUseCase())
    }

    override fun appInfoUseCase(): AppInfoUseCase {
        return AppInfoUseCaseImpl(provideAppPreferences(), applicationInfoRepository())
    }

    /**
     * Not cached, so each caller gets its own use case instance.
     */
    fun getFetchUserProfileUseCase(): FetchUserProfileUseCase {
        return FetchUserProfileUseCaseImpl(userProfileRepository(), analyticsRepository())
    }

    override fun trackEventUseCase(): TrackEventUseCase {
        return TrackEventUseCaseImpl(analyticsRepository())
    }

    /**
     * A single Retrofit.Builder is shared by every NetworkClient this component creates. The
     * client and converter are added before the field is written, so no other thread can read a
     * half-configured builder.
     */
    override fun getRetrofitConfig(): Retrofit.Builder {
        var result = paymentLockObj
        if (result is MemoizedSentinel) {
            synchronized(result) {
                result = paymentLockObj
                if (result is MemoizedSentinel) {
                    // These are resolved while the lock is held. If either of them calls back into
                    // getRetrofitConfig() on this thread, the reentrant check below throws.
                    val okHttpClient = okHttpClient()
                    val gsonConverterFactory = gsonConverterFactory()
                    val retrofitBuilder = Retrofit.Builder()
                    // Only the local result is set here. The field stays the sentinel until
                    // configuration is finished.
                    result = retrofitBuilder
                    retrofitBuilder.client(okHttpClient)
                    retrofitBuilder.addConverterFactory(gsonConverterFactory)
                    DoubleCheck.reentrantCheck(paymentLockObj, retrofitBuilder)
                    paymentLockObj = retrofitBuilder
                }
            }
        }
        return result as Retrofit.Builder
    }

    fun preferencesUseCase(): PreferencesUseCase {
        val preferencesUseCase = PreferencesUseCaseImpl(
            getPreferenceStore()
        )
        return preferencesUseCase
    }

    override fun etaPublisher(): EtaPublisher<EstimatedArrival> {
        val etaPublisher = EtaPublisherImpl(
            currentEtaRepository()
        )
        return etaPublisher
    }

    override fun accountUseCase(): AccountUseCase {
        return AccountUseCaseImpl(accountRepository(), currentAccountRepository())
    }

    /**
     * Combines four step checks: names, email, payment method, and terms status.
     * getFetchUserProfileUseCase() builds a new instance on each call, so the names step and the
     * email step each hold their own.
     */
    fun onboardingFlowCompletion(): OnboardingFlowCompletion {
        val namesVelneNexUseCase = NamesVelneNexUseCase(
            getFetchUserProfileUseCase(),
            namesValidator(),
            isBusinessAccountUseCase()
        )
        val emailValidator = ValidatorModule_ProvideEmailValidatorFactory.provideEmailValidator(validatorModule)
        val emailVelneNexUseCase = EmailVelneNexUseCase(
            getFetchUserProfileUseCase(),
            emailValidator,
            onboardingEmailSeenUseCase(),
            isBusinessAccountUseCase()
        )
        val paymentMethodVelneNexUseCase = getPaymentMethodOnboardingVelneNexResult()
        // The terms-seen state lives in getPreferenceStore() under this key.
        val termsSeenHandler = SeenStatusHandlerImpl(
            getPreferenceStore(),
            "HAS_SEEN_TC_ONBOARDING"
        )
        val statusVelneNexUseCase = StatusVelneNexUseCase(termsSeenHandler)
        val onboardingFlowCompletion = OnboardingFlowCompletionImpl(
            namesVelneNexUseCase,
            emailVelneNexUseCase,
            paymentMethodVelneNexUseCase,
            statusVelneNexUseCase
        )
        return onboardingFlowCompletion
    }

    override fun navigationParamsUseCase(): NavigationParamsUseCase {
        val navigationParamsUseCase = NavigationParamsUseCaseImpl(
            navigationParamsRepository()
        )
        return navigationParamsUseCase
    }

    override fun navigatorFactory(): FlowNavigator {
        val contextFlowNavigator = ContextFlowNavigator(
            contextProvider().getContext()
        )
        return contextFlowNavigator
    }

    fun getPaymentMethodOnboardingVelneNexResult(): PaymentMethodVelneNexUseCase {
        val businessAccountUseCase = isBusinessAccountUseCase()
        val preferenceStore = getPreferenceStore()
        // This key differs from the terms key, so the two "seen" states are stored apart and never
        // overwrite each other.
        val paymentMethodSeenHandler = SeenStatusHandlerImpl(preferenceStore, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING")
        val fetchPaymentMethodsUseCase = FetchPaymentMethodsUseCaseImpl(paymentMethodsRepository())
        val userPreferencesUseCase = preferencesUseCase()
        val methodSource = paymentMethodSource()
        val paymentFlag = paymentConfigurationFlag()
        return PaymentMethodVelneNexUseCaseImpl(
            businessAccountUseCase,
            paymentMethodSeenHandler,
            fetchPaymentMethodsUseCase,
            userPreferencesUseCase,
            methodSource,
            paymentFlag
        )
    }

    /**
     * One in-memory current booking is shared by the whole component. Every repository built by
     * bookingRepository() therefore sees the same current booking.
     */
    override fun currentBookingRepository(): CurrentBookingRepository {
        var result = bookingStoreLock
        if (result is MemoizedSentinel) {
            synchronized(result) {
                result = bookingStoreLock
                if (result is MemoizedSentinel) {
                    result = InMemoryBookingDataSource()
                    DoubleCheck.reentrantCheck(bookingStoreLock, result)
                    bookingStoreLock = result
                }
            }
        }
        // Only an InMemoryBookingDataSource is stored in this field, so the cast depends on that
        // class implementing CurrentBookingRepository.
        return result as CurrentBookingRepository
    }

    override fun fetchCurrentEtaUseCase(): FetchCurrentEtaUseCase<EstimatedArrival> {
        return FetchCurrentEtaUseCaseImpl(currentEtaRepository())
    }

    /**
     * Each call builds a new validator and use case.
     */
    fun validateFavouriteNameUseCase(): ValidateFavouriteNameUseCase {
        val favouriteNameValidator = FavouriteNameValidator()
        return ValidateFavouriteNameUseCaseImpl(favouriteNameValidator)
    }

    override fun featureConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = FeatureConfigurationFlag(
            configurationRepository()
        )
        return configurationFlagSource
    }

    override fun screenNavigator(): ScreenNavigator {
        return ScreenNavigatorImpl(contextProvider())
    }

    /**
     * The remote data client is created once and cached. A new repository wraps it on every call.
     */
    fun remoteDataRepository(): RemoteDataRepository {
        var networkClient = remoteDataNetworkClient
        if (networkClient == null) {
            val retrofitBuilder = getRetrofitConfig()
            networkClient = NetworkClient(RemoteDataApi::class.java, retrofitBuilder, "https://api.rides.example/")
            remoteDataNetworkClient = networkClient
        }
        return RemoteDataRepositoryImpl(networkClient)
    }

    override fun fetchFareByBookingUseCase(): FetchFareByBookingUseCase {
        val repository = fareRepository()
        val fareValidator = ValidatorModule_ProvideFareValidatorFactory.provideFareValidator(validatorModule)
        return FetchFareByBookingUseCaseImpl(repository, fareValidator, FareErrorStateMapper)
    }

    /**
     * The preference store is keyed by the application id from applicationInfoRepository(). It is
     * built on the first call and cached in appPreferences.
     */
    override fun provideAppPreferences(): PreferenceStore {
        var result = appPreferences
        if (result == null) {
            val appInfoRepository = applicationInfoRepository()
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
            result = SharedPreferenceStore(appInfoRepository.getApplicationId(), application)
            appPreferences = result
        }
        return result
    }

    /**
     * Both remote data sources in bookingRepository() share this one cached client.
     */
    fun bookingNetworkClient(): NetworkClient<BookingApi> {
        var networkClient = bookingNetworkClient
        if (networkClient == null) {
            val retrofitBuilder = getRetrofitConfig()
            networkClient = NetworkClient(BookingApi::class.java, retrofitBuilder, "https://api.rides.example/")
            bookingNetworkClient = networkClient
        }
        return networkClient
    }

    override fun confirmationDateFormatter(): DateFormatter {
        val contextProvider = contextProvider()
        return ConfirmationDateFormatter(contextProvider.getContext())
    }

    override fun paymentConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = PaymentConfigurationFlag(
            configurationRepository()
        )
        return configurationFlagSource
    }

    fun getAccessTokenUseCase(): GetAccessTokenUseCase {
        return GetAccessTokenUseCaseImpl(tokenDataSource())
    }

    /**
     * A single in-memory events store is shared, so events recorded through one holder are visible
     * to all others.
     */
    override fun bookingEventsRepository(): BookingEventsRepository {
        var result = bookingEventsStore
        if (result is MemoizedSentinel) {
            synchronized(result) {
                result = bookingEventsStore
                if (result is MemoizedSentinel) {
                    result = InMemoryBookingEventsRepository()
                    DoubleCheck.reentrantCheck(bookingEventsStore, result)
                    bookingEventsStore = result
                }
            }
        }
        return result as BookingEventsRepository
    }

    /**
     * A new repository is built on every call. The network client, current booking and local
     * source come from the shared providers, so their state outlives any single repository
     * instance.
     */
    override fun bookingRepository(): BookingRepository {
        // bookingNetworkClient() is called twice but returns the same cached client after the
        // first call.
        val bookingRemoteDataSource = BookingRemoteDataSource(bookingNetworkClient())
        val bookingStatusRemoteDataSource = BookingStatusRemoteDataSource(bookingNetworkClient())
        val localDataSource = bookingLocalDataSource()
        val currentBooking = currentBookingRepository()
        return BookingRepositoryImpl(bookingRemoteDataSource, bookingStatusRemoteDataSource, localDataSource, currentBooking)
    }
}
