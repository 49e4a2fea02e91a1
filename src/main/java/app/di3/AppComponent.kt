package app.di3

import android.app.Application
import android.app.Service
import android.content.ContextWrapper
import app.core.store.ValueRepository
import app.core.validation.CardValidator
import app.core.validators.DefaultCardValidator
import app.data.account.AccountApi
import app.data.address.AddressApi
import app.data.auth.AuthApi
import app.data.auth.AuthRepositoryImpl
import app.data.booking.BookingApi
import app.data.bookingstate.InMemoryBookingStateRepository
import app.data.configuration.ConfigurationApi
import app.data.configuration.ConfigurationDataSource
import app.data.configuration.FeaturesConfigurationDataSource
import app.data.configuration.LocalConfigurationDataSource
import app.data.configuration.UnleashConfigurationDataSource
import app.data.coupon.CouponApi
import app.data.device.DeviceApi
import app.data.fare.FareApi
import app.data.favourites.FavouritesApi
import app.data.history.HistoryApi
import app.data.memory.InMemoryValueRepository
import app.data.pairing.PairingApi
import app.data.payment.PaymentApi
import app.data.preferences.PreferenceStore
import app.data.rating.RatingsApi
import app.data.rating.RatingsRepositoryImpl
import app.data.rating.model.PendingRating
import app.data.tracking.TrackingApi
import app.data.user.UserApi
import app.data.user.UserSettingsApi
import app.data.vehicle.VehicleApi
import app.di.application.ApplicationHolder
import app.di.context.ContextProviderModule
import app.di.info.AppInfoModule
import app.di.modules.AccountModule
import app.di.modules.AddressModule
import app.di.modules.AnalyticsModule2
import app.di.modules.AnalyticsModule3
import app.di.modules.AppModule
import app.di.modules.AuthModule
import app.di.modules.BookingModule
import app.di.modules.BookingModule3
import app.di.modules.BookingModule4
import app.di.modules.CardModule
import app.di.modules.ConfigModule
import app.di.modules.ContextDataModule
import app.di.modules.CouponModule
import app.di.modules.CoverageModule
import app.di.modules.CurrencyModule
import app.di.modules.DeviceModule
import app.di.modules.FavouritesModule
import app.di.modules.HistoryModule
import app.di.modules.HttpModule
import app.di.modules.IntentLauncher
import app.di.modules.MessagingModule
import app.di.modules.MiscDependencyModule
import app.di.modules.NavigationModule2
import app.di.modules.NetworkModule
import app.di.modules.TokenModule
import app.di.modules.TrackerModule
import app.di.modules.UserProfileModule
import app.di.presentation.AnalyticsModule
import app.di.presentation.AppInfoModule2
import app.di.presentation.ApplicationInfoModule
import app.di.presentation.NavigateToLauncherUseCase
import app.di.presentation.NavigationModule
import app.di.presentation.PaymentMethodModule
import app.domain.address.suggestions.FetchAddressSuggestionsUseCase
import app.domain.appinfo.ApplicationInfoRepository
import app.domain.auth.AuthRepository
import app.domain.bookingstate.BookingStateRepository
import app.domain.configuration.ConfigurationRepository
import app.domain.configuration.ConfigurationRepositoryImpl
import app.domain.favourites.save.SaveFavouriteUseCase
import app.domain.favourites.save.SaveFavouriteUseCaseImpl
import app.domain.feature.ConfigurationFeatureFlagUseCase
import app.domain.feature.FeatureFlagUseCase
import app.domain.history.usecase.FetchHistoryUseCase
import app.domain.history.usecase.FetchHistoryUseCaseImpl
import app.domain.location.FetchLocationUseCase
import app.domain.pairing.usecase.PairingUseCase
import app.domain.pairing.usecase.PairingUseCaseImpl
import app.domain.payment.settings.PaymentSettingsUseCase
import app.domain.payment.settings.impl.PaymentSettingsUseCaseImpl
import app.domain.rating.RateBookingUseCase
import app.domain.rating.RateBookingUseCaseImpl
import app.domain.validation.GetValidatedEmailUseCase
import app.messaging.NotificationFactory
import app.navigation.ActivityFlowNavigator
import app.navigation.CalendarNavigator
import app.navigation.FlowNavigator
import app.navigation.coupons.ManageCouponsFlowNavigator
import app.navigation.managefavourites.ManageFavouritesFlowNavigator
import app.navigation.elnovia.ElnoViaFlowNavigator
import app.navigation.settings.SettingsFlowNavigator
import app.network.NetworkClient
import app.presentation.email.EmailValidation
import app.presentation.email.EmailValidationImpl
import app.presentation.favourites.FavouritesFlow
import app.presentation.favourites.FavouritesFlowImpl
import app.presentation.favouritesscreen.FavouritesScreenFlow
import app.presentation.favouritesscreen.FavouritesScreenFlowImpl
import app.presentation.feature.AppFeatureLauncher
import app.presentation.feature.AppFeatureLauncherImpl
import app.presentation.feature.AppFeatureTracker
import app.presentation.feature.AppFeatureTrackerImpl
import app.format.DoubleFormatter
import app.presentation.format.LocaleDoubleFormatter
import app.presentation.managefavourites.ManageFavouritesFlow
import app.presentation.managefavourites.ManageFavouritesFlowImpl
import app.presentation.map.DefaultMapProvider
import app.presentation.map.MapProvider
import app.presentation.notification.NotificationRouter
import app.presentation.notification.NotificationRouterImpl
import app.presentation.onboarding.OnboardingFlow
import app.presentation.onboarding.OnboardingFlowImpl
import app.presentation.payment.PaymentMethodSetup
import app.presentation.payment.PaymentMethodSetupImpl
import app.presentation.rating.DefaultRatingValidator
import app.feedback.RatingValidator
import app.presentation.elnovia.ElnoViaFlow
import app.presentation.elnovia.ElnoViaFlowImpl
import app.presentation.router.RouterProvider
import app.presentation.router.impl.DefaultRouterProvider
import app.presentation.search.AddressSearchDelegate
import app.presentation.search.delegates.AddressSuggestionsDelegate
import app.presentation.search.delegates.FavouritesSearchDelegate
import app.presentation.settings.DefaultSettingsFlow
import app.presentation.settings.DefaultSettingsFlowImpl
import app.presentation.tip.TipValidation
import app.presentation.tip.validation.TipValueValidation
import app.presentation.tip.validation.UserTipValidation
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.service.PassengerAppMessagingService
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class AppComponent(
    val contextProviderModule: ContextProviderModule,
    val accountModule: AccountModule,
    val addressModule: AddressModule,
    val navigationModule: NavigationModule,
    val analyticsModule2: AnalyticsModule2,
    val applicationInfoModule: ApplicationInfoModule,
    val applicationHolder: ApplicationHolder,
    val tokenModule: TokenModule,
    val bookingModule2: BookingModule,
    val configModule: ConfigModule,
    val networkModule: NetworkModule,
    val authModule: AuthModule,
    val coverageModule: CoverageModule,
    val bookingModule3: BookingModule3,
    val favouritesModule: FavouritesModule,
    val analyticsModule3: AnalyticsModule3,
    val historyModule: HistoryModule,
    val contextDataModule: ContextDataModule,
    val navigationModule2: NavigationModule2,
    val appInfoModule2: AppInfoModule2,
    val httpModule: HttpModule,
    val messagingModule: MessagingModule,
    val couponModule: CouponModule,
    val deviceModule: DeviceModule,
    val cardModule: CardModule,
    val paymentMethodModule: PaymentMethodModule,
    val appInfoModule: AppInfoModule,
    val bookingModule: BookingModule4,
    val currencyModule: CurrencyModule,
    val analyticsModule: AnalyticsModule,
    val userProfileModule: UserProfileModule,
    val appModule: AppModule,
) : BaseServiceComponent() {

    /**
     * Members are injected straight into the service; nothing here is cached per service.
     */
    class ServiceComponentImpl(val component: AppComponent, service: Service) : ServiceComponent() {

        override fun injectPassengerAppMessagingService(service: PassengerAppMessagingService) {
            val localeRepository = component.createLocaleRepository()
            // Each injection creates a new NotificationFactory over a fresh locale repository.
            service.notificationFactory = NotificationFactory(localeRepository)
            service.notificationTokenRepository = component.notificationTokenRepository()
        }
    }

    /**
     * The service stays null until the builder is given one.
     */
    class ServiceComponentBuilderImpl(val component: AppComponent) : ss.d_2 {
        var service: Service? = null
    }

    class ActivityRetainedComponentBuilderImpl(val component: AppComponent) : ss.b_2

    /**
     * In each of these volatile fields, null means not yet built. Once set, the field is reused by
     * the method that fills it.
     */
    @Volatile
    var sharedClient: m9.b_2? = null

    @Volatile
    var accountApiClient: NetworkClient<AccountApi>? = null

    @Volatile
    var cachedApplicationId: String? = null

    @Volatile
    var sentryConfig: SentryConfig? = null

    @Volatile
    var addressApiClient: NetworkClient<AddressApi>? = null

    @Volatile
    var cachedApplicationInfoRepository: ApplicationInfoRepository? = null

    @Volatile
    var bookingApiClient: NetworkClient<BookingApi>? = null

    @Volatile
    var trackingApiClient: NetworkClient<TrackingApi>? = null

    @Volatile
    var paymentApiClient: NetworkClient<PaymentApi>? = null

    @Volatile
    var configurationApiClient: NetworkClient<ConfigurationApi>? = null

    @Volatile
    var cachedUserAgent: String? = null

    @Volatile
    var cachedUnleashContext: UnleashContext? = null

    @Volatile
    var cachedUnleashConfig: UnleashConfig? = null

    @Volatile
    var userPreferenceStore: PreferenceStore? = null

    @Volatile
    var appPreferenceStore: PreferenceStore? = null

    @Volatile
    var authApiClient: NetworkClient<AuthApi>? = null

    @Volatile
    var couponApiClient: NetworkClient<CouponApi>? = null

    @Volatile
    var deviceApiClient: NetworkClient<DeviceApi>? = null

    @Volatile
    var fareApiClient: NetworkClient<FareApi>? = null

    @Volatile
    var vehicleApiClient: NetworkClient<VehicleApi>? = null

    @Volatile
    var userApiClient: NetworkClient<UserApi>? = null

    @Volatile
    var userSettingsApiClient: NetworkClient<UserSettingsApi>? = null

    @Volatile
    var ratingsApiClient: NetworkClient<RatingsApi>? = null

    @Volatile
    var pairingApiClient: NetworkClient<PairingApi>? = null

    @Volatile
    var favouritesApiClient: NetworkClient<FavouritesApi>? = null

    @Volatile
    var historyApiClient: NetworkClient<HistoryApi>? = null

    /**
     * A fixed reference to this component for code that needs the component as a value.
     */
    val self: AppComponent = this

    /**
     * Each of these fields starts as a sentinel and is swapped once for the built instance; the
     * type is Any so it can hold either.
     */
    @Volatile
    var sessionInstance: Any = MemoizedSentinel()

    @Volatile
    var preferencesInstance: Any = MemoizedSentinel()

    @Volatile
    var databaseInstance: Any = MemoizedSentinel()

    @Volatile
    var okHttpClientInstance: Any = MemoizedSentinel()

    @Volatile
    var retrofitInstance: Any = MemoizedSentinel()

    @Volatile
    var trackerInstance: Any = MemoizedSentinel()

    @Volatile
    var bookingInstance: Any = MemoizedSentinel()

    @Volatile
    var currentRatedBookingIdsInstance: Any = MemoizedSentinel()

    @Volatile
    var locationInstance: Any = MemoizedSentinel()

    @Volatile
    var paymentInstance: Any = MemoizedSentinel()

    @Volatile
    var bookingStateRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var userInstance: Any = MemoizedSentinel()

    @Volatile
    var deviceInstance: Any = MemoizedSentinel()

    @Volatile
    var featuresConfigurationDataSourceInstance: Any = MemoizedSentinel()

    @Volatile
    var unleashConfigurationDataSourceInstance: Any = MemoizedSentinel()

    @Volatile
    var analyticsInstance: Any = MemoizedSentinel()

    @Volatile
    var couponInstance: Any = MemoizedSentinel()

    @Volatile
    var favouritesInstance: Any = MemoizedSentinel()

    @Volatile
    var historyInstance: Any = MemoizedSentinel()

    @Volatile
    var pairingInstance: Any = MemoizedSentinel()

    @Volatile
    var notificationInstance: Any = MemoizedSentinel()

    @Volatile
    var localeInstance: Any = MemoizedSentinel()

    @Volatile
    var currencyInstance: Any = MemoizedSentinel()

    companion object {

        // The companion providers are unscoped. Each call builds new objects from the component's
        // current bindings.
        @JvmStatic
        fun getRouterProvider(component: AppComponent): RouterProvider {
            val contextProvider = component.getContextProvider()
            val applicationInfoRepository = component.applicationInfoRepository()
            return DefaultRouterProvider(contextProvider.getApplication(), applicationInfoRepository)
        }

        @JvmStatic
        fun provideAppFeatureLauncher(component: AppComponent): AppFeatureLauncher {
            val contextProvider = component.getContextProvider()
            return AppFeatureLauncherImpl(contextProvider)
        }

        @JvmStatic
        fun provideAppFeatureTracker(component: AppComponent): AppFeatureTracker {
            val contextProvider = component.getContextProvider()
            return AppFeatureTrackerImpl(contextProvider)
        }

        @JvmStatic
        fun provideElnoViaFlow(component: AppComponent): ElnoViaFlow {
            val contextProvider = component.getContextProvider()
            // The flow navigator is resolved on each call, so it follows whichever ContextWrapper
            // the provider holds at that moment.
            val flowNavigator = component.getFlowNavigator()
            val elnoViaFlowNavigator = ElnoViaFlowNavigator(flowNavigator)
            val updateCurrentBookingUseCase = component.getDatabase()
            val calendarNavigator = CalendarNavigator(component.getContextProvider())
            return ElnoViaFlowImpl(
                contextProvider,
                elnoViaFlowNavigator,
                updateCurrentBookingUseCase,
                calendarNavigator,
            )
        }

        @JvmStatic
        fun provideOnboardingFlow(component: AppComponent): OnboardingFlow {
            val getNextOnboardingStepUseCase = component.provideOnboardingUseCase()
            val contextProvider = component.getContextProvider()
            // The launcher coordinator is wrapped in NavigateToLauncherUseCase here instead of
            // being passed straight to the flow.
            val launcherFlowCoordinator = component.createViewModelFactory()
            val activityNavigator = component.getFlowNavigator()
            return OnboardingFlowImpl(
                contextProvider,
                getNextOnboardingStepUseCase,
                activityNavigator,
                NavigateToLauncherUseCase(launcherFlowCoordinator),
            )
        }

        @JvmStatic
        fun provideDefaultSettingsFlow(component: AppComponent): DefaultSettingsFlow {
            val contextProvider = component.getContextProvider()
            return DefaultSettingsFlowImpl(contextProvider)
        }

        @JvmStatic
        fun provideFavouritesFlow(component: AppComponent): FavouritesFlow {
            val contextProvider = component.getContextProvider()
            return FavouritesFlowImpl(contextProvider)
        }

        @JvmStatic
        fun provideManageFavouritesFlow(component: AppComponent): ManageFavouritesFlow {
            val contextProvider = component.getContextProvider()
            val flowNavigator = component.getFlowNavigator()
            val manageFavouritesFlowNavigator = ManageFavouritesFlowNavigator(flowNavigator)
            return ManageFavouritesFlowImpl(contextProvider, manageFavouritesFlowNavigator)
        }

        @JvmStatic
        fun getFlowManageFavourites(component: AppComponent): FavouritesScreenFlow {
            val contextProvider = component.getContextProvider()
            return FavouritesScreenFlowImpl(contextProvider)
        }

        @JvmStatic
        fun createDoubleFormatter(component: AppComponent): DoubleFormatter {
            val contextProvider = component.getContextProvider()
            return LocaleDoubleFormatter(contextProvider.getApplication())
        }

        @JvmStatic
        fun provideAddressSuggestions(component: AppComponent): AddressSearchDelegate {
            val contextProvider = component.getContextProvider()
            val fetchRecentsUseCase = component.provideRecentsUseCase()
            val addressRepository = component.addressRepository()
            val fetchCurrentCoordinatesUseCase = component.provideRouteMapper()
            // FetchLocationUseCase takes no dependencies and is created fresh for each delegate.
            val fetchLocationUseCase = FetchLocationUseCase()
            val fetchAddressSuggestionsUseCase = FetchAddressSuggestionsUseCase(
                addressRepository,
                fetchCurrentCoordinatesUseCase,
                fetchLocationUseCase,
            )
            // The delegate gets the Application, not an activity context.
            val application: Application = contextProvider.getApplication()
            return AddressSuggestionsDelegate(
                application,
                fetchAddressSuggestionsUseCase,
                fetchRecentsUseCase = fetchRecentsUseCase,
            )
        }

        @JvmStatic
        fun provideEmailValidation(component: AppComponent): EmailValidation {
            // The email validator comes from appModule, while the profile use cases come from the
            // component.
            val emailValidator = MiscDependencyModule.provideEmailValidator(component.appModule)
            val getValidatedEmailUseCase = GetValidatedEmailUseCase(emailValidator)
            val fetchUserProfileUseCase = component.provideUserProfileUseCase()
            val updateUserProfileUseCase = component.namesValidationUseCase()
            return EmailValidationImpl(getValidatedEmailUseCase, fetchUserProfileUseCase, updateUserProfileUseCase)
        }

        @JvmStatic
        fun getPaymentMethodSetup(component: AppComponent): PaymentMethodSetup {
            val paymentRepository = component.getItemsGateway()
            val setCurrentPaymentMethodIdUseCase = component.getPaymentMethodSelector()
            return PaymentMethodSetupImpl(paymentRepository, setCurrentPaymentMethodIdUseCase)
        }

        @JvmStatic
        fun provideCardValidation(component: AppComponent): CardValidator {
            // The brand lookup and locale list both come from cardModule, so the validator uses
            // one consistent card setup.
            val getCreditCardBrandUseCase = MiscDependencyModule.provideCreditCardBrand(component.cardModule)
            val getLocaleListUseCase = TrackerModule.provideLocaleListUseCase(component.cardModule)
            return DefaultCardValidator(getCreditCardBrandUseCase, getLocaleListUseCase)
        }

        // This and getUserTipValidation get the same validator and settings repository; only the
        // validation class differs.
        @JvmStatic
        fun getTipValueValidation(component: AppComponent): TipValidation {
            val tipValidator = component.getAmountValidator()
            val userSettingsRepository = component.userSettingsRepository()
            return TipValueValidation(tipValidator, userSettingsRepository)
        }

        @JvmStatic
        fun getUserTipValidation(component: AppComponent): TipValidation {
            val tipValidator = component.getAmountValidator()
            val userSettingsRepository = component.userSettingsRepository()
            return UserTipValidation(tipValidator, userSettingsRepository)
        }
    }

    override fun getFetchHistoryUseCase(): FetchHistoryUseCase {
        // The value from provideFareClient is used as the history repository.
        val historyRepository = provideFareClient()
        return FetchHistoryUseCaseImpl(historyRepository)
    }

    /**
     * A new validator with no dependencies is returned on every call.
     */
    override fun getRideHistory(): RatingValidator {
        return DefaultRatingValidator()
    }

    /**
     * The local source is new on every call, while the features and Unleash sources are built once
     * and shared; each call still returns a new ConfigurationRepositoryImpl around them.
     */
    fun provideConfigurationRepository(): ConfigurationRepository {
        val contextProvider = getContextProvider()
        val localConfigurationDataSource = LocalConfigurationDataSource(contextProvider.getApplication())
        // Scoped instances are created once under double-checked locking.
        var featuresSource = featuresConfigurationDataSourceInstance
        if (featuresSource is MemoizedSentinel) {
            synchronized(featuresSource) {
                // The field is read again inside the lock because another thread may have replaced
                // the sentinel while this one waited; without it two instances could be built.
                var current = featuresConfigurationDataSourceInstance
                if (current is MemoizedSentinel) {
                    val featuresDataSource = provideBookingDataSource()
                    current = FeaturesConfigurationDataSource(featuresDataSource)
                    // Dagger's reentrantCheck throws if building this instance recursively asked
                    // for the same field and stored a different value, rather than silently
                    // overwriting it.
                    DoubleCheck.reentrantCheck(featuresConfigurationDataSourceInstance, current)
                    featuresConfigurationDataSourceInstance = current
                }
                // Whichever thread built it, every caller leaves with the one stored instance.
                featuresSource = current
            }
        }
        // The field is typed Any because it holds either the sentinel or the built source; by this
        // point it is always the built one.
        val featuresConfigurationDataSource = featuresSource as ConfigurationDataSource
        var unleashSource = unleashConfigurationDataSourceInstance
        if (unleashSource is MemoizedSentinel) {
            synchronized(unleashSource) {
                var current = unleashConfigurationDataSourceInstance
                if (current is MemoizedSentinel) {
                    // The context and config are resolved only on first use, so later changes to
                    // them do not reach the source that was already built.
                    val context = unleashContext()
                    val config = getUnleashConfig()
                    current = UnleashConfigurationDataSource(config, context)
                    DoubleCheck.reentrantCheck(unleashConfigurationDataSourceInstance, current)
                    unleashConfigurationDataSourceInstance = current
                }
                unleashSource = current
            }
        }
        val unleashConfigurationDataSource = unleashSource as ConfigurationDataSource
        return ConfigurationRepositoryImpl(
            localConfigurationDataSource,
            featuresConfigurationDataSource,
            unleashConfigurationDataSource,
        )
    }

    override fun getRateBookingUseCase(): RateBookingUseCase {
        // The client is built on first use and stored in a volatile field, so later calls on any
        // thread reuse it. There is no lock here, so concurrent first calls can each build one and
        // the last write is kept.
        var networkClient = ratingsApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(RatingsApi::class.java, retrofitBuilder, "https://api.rides.example/")
            ratingsApiClient = networkClient
        }
        // The repository and use case are new on every call; only the network client underneath is
        // shared.
        val ratingsRepository = RatingsRepositoryImpl(networkClient)
        val currentRatedBookingIdsRepository = getSearchTags()
        return RateBookingUseCaseImpl(ratingsRepository, currentRatedBookingIdsRepository)
    }

    override fun getPayment(): PaymentSettingsUseCase {
        val userSettingsRepository = userSettingsRepository()
        return PaymentSettingsUseCaseImpl(userSettingsRepository)
    }

    fun provideJsonConverter(): Converter.Factory {
        // Z in this pattern reads a numeric offset such as +0100; a trailing literal "Z" does not
        // match it. A new Gson and factory are made on every call.
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        return GsonConverterFactory.create(gson)
    }

    override fun getPairingUseCase(): PairingUseCase {
        val pairingRepository = createNetworkService()
        return PairingUseCaseImpl(pairingRepository)
    }

    override fun getIsFeatureEnabledUseCase(): FeatureFlagUseCase<Boolean> {
        val configurationRepository = provideConfigurationRepository()
        return ConfigurationFeatureFlagUseCase(configurationRepository)
    }

    fun provideNetworkRetrofit(): AuthRepository {
        // Cached the same way as the ratings client: built once on first use, then reused for
        // every AuthRepositoryImpl.
        var networkClient = authApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(AuthApi::class.java, retrofitBuilder, "https://api.rides.example/")
            authApiClient = networkClient
        }
        return AuthRepositoryImpl(networkClient)
    }

    override fun getManageFavouritesFlowNavigator(): ManageFavouritesFlowNavigator {
        val flowNavigator = getFlowNavigator()
        return ManageFavouritesFlowNavigator(flowNavigator)
    }

    /**
     * One in-memory repository for the whole component, so every caller sees the same booking
     * state.
     */
    override fun getBookingStateRepository(): BookingStateRepository {
        var repository = bookingStateRepositoryInstance
        if (repository is MemoizedSentinel) {
            synchronized(repository) {
                var current = bookingStateRepositoryInstance
                if (current is MemoizedSentinel) {
                    current = InMemoryBookingStateRepository()
                    DoubleCheck.reentrantCheck(bookingStateRepositoryInstance, current)
                    bookingStateRepositoryInstance = current
                }
                repository = current
            }
        }
        return repository as BookingStateRepository
    }

    fun getSaveFavouriteUseCase(): SaveFavouriteUseCase {
        // The favourites client and the name validator are resolved on each call, and the use case
        // is new each time.
        val favouritesRepository = provideFavouritesApiClient()
        val getValidatedFavouriteNameUseCase = provideFavouriteNameValidator()
        return SaveFavouriteUseCaseImpl(favouritesRepository, getValidatedFavouriteNameUseCase)
    }

    override fun getMapProvider(): MapProvider {
        val contextProvider = getContextProvider()
        return DefaultMapProvider(contextProvider.getApplication())
    }

    override fun getNotificationRouter(): NotificationRouter {
        val contextProvider = getContextProvider()
        val flowNavigator = getFlowNavigator()
        val phoneNavigator = getRetryPolicy()
        // Each sub-navigator wraps its own fresh FlowNavigator from a separate getFlowNavigator
        // call, not the one above.
        val settingsFlowNavigator = SettingsFlowNavigator(getFlowNavigator())
        val launcherFlowCoordinator = createViewModelFactory()
        val manageCouponsFlowNavigator = ManageCouponsFlowNavigator(getFlowNavigator())
        return NotificationRouterImpl(
            contextProvider.getApplication(),
            flowNavigator,
            phoneNavigator,
            settingsFlowNavigator,
            launcherFlowCoordinator,
            manageCouponsFlowNavigator,
        )
    }

    /**
     * Generic types are erased at run time, so the cast below cannot check PendingRating. It holds
     * because this method stores an InMemoryValueRepository<PendingRating> in the field.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideCurrentRatedBookingIds(): ValueRepository<PendingRating> {
        var repository = currentRatedBookingIdsInstance
        if (repository is MemoizedSentinel) {
            synchronized(repository) {
                var current = currentRatedBookingIdsInstance
                if (current is MemoizedSentinel) {
                    current = InMemoryValueRepository<PendingRating>()
                    DoubleCheck.reentrantCheck(currentRatedBookingIdsInstance, current)
                    currentRatedBookingIdsInstance = current
                }
                repository = current
            }
        }
        // Every caller shares this single repository, so values written by one reader are seen by
        // the others.
        return repository as ValueRepository<PendingRating>
    }

    override fun getFavouritesSearch(): AddressSearchDelegate {
        val fetchFavouritesUseCase = provideFavouritesUseCase()
        return FavouritesSearchDelegate(fetchFavouritesUseCase)
    }

    /**
     * A ContextWrapper is preferred when present; otherwise the Application is used, so a
     * navigator can always be built.
     */
    override fun getFlowNavigator(): FlowNavigator {
        val contextProvider = getContextProvider()
        var wrapper: ContextWrapper? = contextProvider.getContextWrapper()
        if (wrapper == null) {
            wrapper = contextProvider.getApplication()
        }
        // The navigator and its IntentLauncher get the same context, so intents start from the
        // context the navigator uses.
        return ActivityFlowNavigator(wrapper, IntentLauncher(wrapper))
    }
}
