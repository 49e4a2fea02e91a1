package app.di3

import account.CurrentAccountRepository
import addresslookup.AddressLookupUseCase
import addresslookup.AddressLookupUseCaseImpl
import addressapi.AddressApi
import addresssearch.AddressSearchProvider
import addresssearchimpl.AddressSearchProviderImpl
import authapi.AuthApi
import booking.BookingRepository
import booking.BookingRepositoryImpl
import bookingaddresses.FetchBookingAddressesUseCase
import bookingaddresses.FetchBookingAddressesUseCaseImpl
import bookingapi.BookingApi
import bookingapi.BookingListDataSource
import bookingapi.BookingRemoteDataSource
import bookingdetails.BookingDetails
import bookingfetch.FetchBookingUseCase
import bookingfetch.FetchBookingUseCaseImpl
import bookingnavigation.BookingNavigator
import bookingrequest.BookingRequestCache
import bookingrequestimpl.InMemoryBookingRequestCache
import bookingserviceapi.BookingServiceApi
import bookingserviceapi.BookingServiceDataSource
import bookingserviceapi.BookingServiceRemoteDataSource
import bookingsync.SyncCurrentBookingUseCase
import bookingsync.SyncCurrentBookingUseCaseImpl
import com.sixfiveninetaxis.passengerapp.R
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import connectivity.AndroidConnectivityChecker
import connectivity.ConnectivityChecker
import connectivity.DefaultConnectivityChecker
import currentbookingusecase.FetchCurrentBookingUseCase
import currentbookingusecase.FetchCurrentBookingUseCaseImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import device.DeviceRepository
import deviceimpl.DeviceRepositoryImpl
import favouritesapi.FavouritesApi
import favouritesstatus.FavouritesUseCase
import favouritesstatus.FavouritesUseCaseImpl
import flags.IsPromoCodeEnabledUseCase
import http.HeaderInterceptor
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import location.FetchLocationUseCaseImpl
import logging.LoggingHelper
import loginnavigation.LoginNavigator
import modules.AccountModule
import modules.AddressModule
import modules.AndroidModule
import modules.AuthModule
import modules.BookingModule
import modules.ClientModule
import modules.ClientModuleFactory
import modules.ConfigurationModule
import modules.DeviceIdSource
import modules.DeviceModule
import modules.FavouritesModule
import modules.HeaderValues
import modules.HttpModule
import modules.LoginNavigationCallback
import modules.NavigationModule
import modules.OnboardingModule
import modules.PaymentModule
import modules.ProfileModule
import modules.PromoCodeModule
import modules.RatingModule
import modules.SupportModule
import modules.ValidationModule
import nativepayment.NativePaymentUseCase
import nativepayment.NativePaymentUseCaseImpl
import navigation.ExternalNavigator
import navigation.SystemNavigator
import navigationimpl.MainRouterImpl
import navigationimpl.SystemNavigatorImpl
import navigationparams.NavigationParamsRepository
import navigationparams.NavigationParamsRepositoryImpl
import navigationparamsdata.NavigationExtrasDataSource
import navigationparamsdata.NavigationParamsDataSource
import navigationparamsusecase.NavigationParamsUseCase
import navigationparamsusecase.NavigationParamsUseCaseImpl
import network.NetworkClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import onboardingflag.OnboardingFlagRepository
import onboardingflag.OnboardingFlagRepositoryImpl
import onboardingflow.OnboardingFlowUseCase
import payment.GooglePayDataSource
import payment.NativePaymentRepository
import payment.NativePaymentRepositoryImpl
import payment.StripeDataSource
import paymentapi.PaymentApi
import paymentmethods.FetchPaymentMethodsUseCase
import paymentmethods.FetchPaymentMethodsUseCaseImpl
import paymentnavigation.PaymentNavigator
import permissions.GpsStatusProvider
import permissions.GpsStatusProviderImpl
import permissions.PermissionChecker
import permissions.PermissionCheckerImpl
import postlogin.PostLoginUseCase
import postlogin.PostLoginUseCaseImpl
import profileapi.ProfileApi
import profilenavigation.ProfileNavigator
import profileupdate.UpdateUserProfileUseCase
import profileusecases.ObserveUserProfileUseCase
import promo.IsPromoCodeAvailableUseCase
import rating.RatingRepository
import ratingapi.RatingApi
import ratingapi.RatingRepositoryImpl
import ratingmappers.RatingMapper
import ratingmappers.RatingReasonMapper
import ratingreasons.RatingReasonsUseCase
import ratingreasons.RatingReasonsUseCaseImpl
import app.auth.RefreshUseCase
import app.auth.RefreshUseCaseImpl
import resource.Resource
import router.MainRouter
import sessionusecase.SessionUseCase
import sessionusecase.SessionUseCaseImpl
import store.MemoryStore
import storeimpl.InMemoryStore
import submitrating.SubmitRatingUseCase
import submitrating.SubmitRatingUseCaseImpl
import suggestions.FetchAddressSuggestionsUseCaseImpl
import token.CurrentAccountRepositoryImpl
import token.TokenDataSource
import token.TokenDataSourceImpl
import uimodules.AddressSearchModule
import uimodules.CoordinatorModule
import usecase.ValueUseCase
import validation.StringValidator
import validationusecases.InputValidationUseCase
import validationusecases.InputValidationUseCaseImpl

class AppComponent(
    val clientModule: ClientModule,
    val applicationContextModule: ApplicationContextModule,
    val deviceModule: DeviceModule,
    val profileModule: ProfileModule,
    val accountModule: AccountModule,
    val authModule: AuthModule,
    val supportModule: SupportModule,
    val addressModule: AddressModule,
    val addressSearchModule: AddressSearchModule,
    val bookingModule: BookingModule,
    val validationModule: ValidationModule,
    val configurationModule: ConfigurationModule,
    val promoCodeModule: PromoCodeModule,
    val favouritesModule: FavouritesModule,
    val androidModule: AndroidModule,
    val navigationModule: NavigationModule,
    val coordinatorModule: CoordinatorModule,
    val httpModule: HttpModule,
    val onboardingModule: OnboardingModule,
    val ratingModule: RatingModule,
    val paymentModule: PaymentModule,
) : BaseServiceComponent() {

    // Network clients are created on first use and then reused.
    @Volatile
    var bookingApiClient: NetworkClient<BookingApi>? = null

    @Volatile
    var bookingServiceApiClient: NetworkClient<BookingServiceApi>? = null

    @Volatile
    var profileApiClient: NetworkClient<ProfileApi>? = null

    @Volatile
    var authApiClient: NetworkClient<AuthApi>? = null

    @Volatile
    var clientKeyValue: String? = null

    @Volatile
    var unleashContext: UnleashContext? = null

    @Volatile
    var unleashConfigInstance: UnleashConfig? = null

    @Volatile
    var favouritesApiClient: NetworkClient<FavouritesApi>? = null

    @Volatile
    var ratingApiClient: NetworkClient<RatingApi>? = null

    @Volatile
    var paymentApiClient: NetworkClient<PaymentApi>? = null

    @Volatile
    var addressApiClient: NetworkClient<AddressApi>? = null

    /**
     * Handed to child builders so that they resolve their dependencies against this same graph.
     */
    val component: AppComponent = this

    // Singleton holders: a MemoizedSentinel means the instance has not been created yet.
    @Volatile
    var clientInstance: Any = MemoizedSentinel()

    @Volatile
    var appPreferencesInstance: Any = MemoizedSentinel()

    @Volatile
    var currentAccountRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var bookingRequestCacheInstance: Any = MemoizedSentinel()

    @Volatile
    var userPreferencesInstance: Any = MemoizedSentinel()

    @Volatile
    var configurationRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var bookingDetailsStoreInstance: Any = MemoizedSentinel()

    @Volatile
    var addressRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var favouritesRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var userProfileRepositoryInstance: Any = MemoizedSentinel()

    @Volatile
    var stripeInstance: Any = MemoizedSentinel()

    class ChildComponentBuilder(val component: AppComponent) : ss.b_2

    /**
     * Each navigator wrapper is built on its own navigator() result. The router receives fresh use
     * cases and navigators on every call, and only the cached repositories inside them are shared.
     */
    fun mainRouter(): MainRouter {
        val provider = contextProvider()
        val sessionState = sessionStateUseCase()
        val onboardingFlowUseCase = OnboardingFlowUseCase(onboardingRepository())
        val loginNavigator = LoginNavigator(navigator())
        val bookingNavigator = BookingNavigator(navigator())
        val paymentNavigator = PaymentNavigator(navigator())
        val profileNavigator = ProfileNavigator(navigator())
        val externalNavigator = ExternalNavigator(contextProvider())
        val featureEnabled = isFeatureEnabledUseCase()
        val promotions = promotionsRepository()
        val currentBooking = currentBookingRepository()
        val observeUserProfileUseCase = ObserveUserProfileUseCase(userProfileRepository())
        val updateUserProfileUseCase = UpdateUserProfileUseCase(userProfileRepository())
        val syncCurrentBooking = syncCurrentBookingUseCase()
        val bookingEvents = bookingEventsUseCase()
        return MainRouterImpl(
            provider, sessionState, onboardingFlowUseCase, loginNavigator, bookingNavigator,
            paymentNavigator, profileNavigator, externalNavigator, featureEnabled, promotions,
            currentBooking, observeUserProfileUseCase, updateUserProfileUseCase, syncCurrentBooking,
            bookingEvents
        )
    }

    override fun syncCurrentBookingUseCase(): SyncCurrentBookingUseCase {
        return SyncCurrentBookingUseCaseImpl(bookingRepository(), fetchCurrentBookingUseCase())
    }

    override fun fetchPaymentMethodsUseCase(): FetchPaymentMethodsUseCase {
        return FetchPaymentMethodsUseCaseImpl(stripeDataSource())
    }

    fun postLoginUseCase(): PostLoginUseCase {
        val account = accountRepository()
        val device = deviceRepository()
        val clearUserCache = clearUserCacheUseCase()
        val onboardingFlag = onboardingFlagRepository()
        val loginNavigator = LoginNavigator(navigator())
        // The post-login flow gets its navigator through LoginNavigationCallback, not as a
        // LoginNavigator directly.
        return PostLoginUseCaseImpl(account, device, clearUserCache, onboardingFlag, LoginNavigationCallback(loginNavigator))
    }

    override fun addressLookupUseCase(): AddressLookupUseCase {
        return AddressLookupUseCaseImpl(addressRepository())
    }

    /**
     * Every call returns a new builder bound to this component.
     */
    override fun V0(): ss.b_2 {
        return ChildComponentBuilder(component)
    }

    fun inputValidationUseCase(): InputValidationUseCase {
        return InputValidationUseCaseImpl(StringValidator())
    }

    override fun isPromoCodeAvailableUseCase(): ValueUseCase<Boolean> {
        val isPromoCodeEnabledUseCase = IsPromoCodeEnabledUseCase(configurationRepository())
        val isBusinessAccount = isBusinessAccountUseCase()
        val isCashOnly = isCashOnlyUseCase()
        // Promo availability combines three inputs: the configuration flag, the business-account
        // check and the cash-only check.
        return IsPromoCodeAvailableUseCase(isPromoCodeEnabledUseCase, isBusinessAccount, isCashOnly)
    }

    override fun systemNavigator(): SystemNavigator {
        return SystemNavigatorImpl(contextProvider())
    }

    fun navigationParamsRepository(): NavigationParamsRepository {
        val paramsDataSource = NavigationParamsDataSource(contextProvider())
        val extrasDataSource = NavigationExtrasDataSource(contextProvider())
        return NavigationParamsRepositoryImpl(paramsDataSource, extrasDataSource)
    }

    override fun fetchCurrentBookingUseCase(): FetchCurrentBookingUseCase {
        return FetchCurrentBookingUseCaseImpl(currentBookingRepository())
    }

    override fun nativePaymentUseCase(): NativePaymentUseCase {
        return NativePaymentUseCaseImpl(nativePaymentRepository())
    }

    fun deviceRepository(): DeviceRepository {
        return DeviceRepositoryImpl(contextProvider().application(), DeviceIdSource)
    }

    override fun sessionUseCase(): SessionUseCase {
        val tokens = tokenDataSource()
        val currentAccount = currentAccountRepository()
        val refresh = refreshUseCase()
        val clearUserCache = clearUserCacheUseCase()
        return SessionUseCaseImpl(tokens, currentAccount, refresh, clearUserCache)
    }

    /**
     * Double-checked creation. The first read needs no lock once the store exists. Threads that
     * saw the sentinel lock on that same sentinel object and re-read the field, so only the first
     * of them creates the store and the rest reuse it.
     */
    override fun bookingDetailsStore(): MemoryStore<Resource<BookingDetails>> {
        var instance = bookingDetailsStoreInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = bookingDetailsStoreInstance
                if (created is MemoizedSentinel) {
                    created = InMemoryStore<Resource<BookingDetails>>()
                    // Throws if the field already holds a different instance, meaning creation
                    // re-entered this accessor.
                    DoubleCheck.reentrantCheck(bookingDetailsStoreInstance, created)
                    bookingDetailsStoreInstance = created
                }
                instance = created
            }
        }
        @Suppress("UNCHECKED_CAST")
        return instance as MemoryStore<Resource<BookingDetails>>
    }

    fun onboardingFlagRepository(): OnboardingFlagRepository {
        return OnboardingFlagRepositoryImpl(userPreferences(), "HAS_SEEN_EMAIL_ONBOARDING")
    }

    override fun permissionChecker(): PermissionChecker {
        return PermissionCheckerImpl(contextProvider().application())
    }

    /**
     * The network client is built once and reused, but a new RatingRepositoryImpl wraps it on each
     * call.
     */
    fun ratingRepository(): RatingRepository {
        var client = ratingApiClient
        if (client == null) {
            client = NetworkClient(RatingApi::class.java, retrofitBuilder(), "https://api.example/")
            ratingApiClient = client
        }
        return RatingRepositoryImpl(client)
    }

    override fun ratingReasonsUseCase(): RatingReasonsUseCase {
        return RatingReasonsUseCaseImpl(ratingRepository(), RatingReasonMapper())
    }

    override fun addressSearchProvider(): AddressSearchProvider {
        val provider = contextProvider()
        val fetchFavourites = fetchFavouritesUseCase()
        val fetchRecents = fetchRecentsUseCase()
        val addresses = addressRepository()
        val fetchCurrentCoordinates = fetchCurrentCoordinatesUseCase()
        val fetchLocationUseCase = FetchLocationUseCaseImpl(fetchBookingAddressesUseCase())
        // Suggestions depend on the current coordinates and on the addresses of the current
        // booking, through FetchLocationUseCaseImpl.
        val fetchAddressSuggestionsUseCase =
            FetchAddressSuggestionsUseCaseImpl(addresses, fetchCurrentCoordinates, fetchLocationUseCase)
        val application = provider.application()
        return AddressSearchProviderImpl(application, fetchAddressSuggestionsUseCase, fetchFavourites, fetchRecents)
    }

    /**
     * Each call builds a separate OkHttpClient. Interceptors run in the order they are added.
     * Logging is added first, so it sees each request before HeaderInterceptor adds its headers.
     * Level BASIC logs only request and response lines, without headers or bodies.
     */
    fun okHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val headerInterceptor = HeaderInterceptor(HeaderValues)
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(headerInterceptor)
        return builder.build()
    }

    override fun fetchBookingAddressesUseCase(): FetchBookingAddressesUseCase {
        return FetchBookingAddressesUseCaseImpl(fetchCurrentBookingUseCase())
    }

    override fun defaultConnectivityChecker(): ConnectivityChecker {
        return DefaultConnectivityChecker()
    }

    fun refreshUseCase(): RefreshUseCase {
        val auth = authRepository()
        val tokens = tokenDataSource()
        val addTokens = addTokensUseCase()
        return RefreshUseCaseImpl(auth, tokens, addTokens)
    }

    override fun connectivityChecker(): ConnectivityChecker {
        return AndroidConnectivityChecker(contextProvider().application())
    }

    /**
     * One account repository per component. Its dependencies are resolved inside the lock, so
     * tokenDataSource() is called only by the thread that creates it.
     */
    override fun currentAccountRepository(): CurrentAccountRepository {
        var instance = currentAccountRepositoryInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = currentAccountRepositoryInstance
                if (created is MemoizedSentinel) {
                    // A fresh TokenDataSource is built here and kept for the life of the
                    // repository. Other callers of tokenDataSource() get their own instances.
                    val preferences = appPreferences()
                    val tokens = tokenDataSource()
                    created = CurrentAccountRepositoryImpl(preferences, tokens)
                    DoubleCheck.reentrantCheck(currentAccountRepositoryInstance, created)
                    currentAccountRepositoryInstance = created
                }
                instance = created
            }
        }
        return instance as CurrentAccountRepository
    }

    /**
     * The BookingServiceApi client is cached like the other network clients. The remote data
     * source around it is new per call.
     */
    fun bookingServiceDataSource(): BookingServiceDataSource {
        var client = bookingServiceApiClient
        if (client == null) {
            client = NetworkClient(BookingServiceApi::class.java, retrofitBuilder(), "https://api.example/")
            bookingServiceApiClient = client
        }
        return BookingServiceRemoteDataSource(client)
    }

    override fun favouritesUseCase(): FavouritesUseCase {
        return FavouritesUseCaseImpl(favouritesRepository())
    }

    override fun gpsStatusProvider(): GpsStatusProvider {
        return GpsStatusProviderImpl(contextProvider().application())
    }

    /**
     * Only the Stripe object is a singleton. StripeDataSource and its LoggingHelper are rebuilt on
     * every call.
     */
    fun stripeDataSource(): StripeDataSource {
        val provider = contextProvider()
        var instance = stripeInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = stripeInstance
                if (created is MemoizedSentinel) {
                    val context = contextProvider().context()
                    // The publishable key comes from string resources, so it can differ by build
                    // resource set.
                    val publishableKey = context.getString(R.string.stripe_publishable_key)
                    // init must run before PaymentConfiguration.getInstance(context), which reads
                    // the configuration stored here. Reordering these two lines breaks Stripe
                    // creation.
                    PaymentConfiguration.init(context, publishableKey)
                    val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey, null, false)
                    // The Stripe instance is stored in the holder before created is set, so later
                    // callers skip init.
                    DoubleCheck.reentrantCheck(stripeInstance, stripe)
                    stripeInstance = stripe
                    created = stripe
                }
                instance = created
            }
        }
        val stripe = instance as Stripe
        val loggingHelper = LoggingHelper(fetchUserProfileUseCase())
        return StripeDataSource(provider, stripe, loggingHelper)
    }

    /**
     * bookingNetworkClient() is called once for each data source.
     */
    override fun bookingRepository(): BookingRepository {
        val remoteDataSource = BookingRemoteDataSource(bookingNetworkClient())
        val listDataSource = BookingListDataSource(bookingNetworkClient())
        val serviceDataSource = bookingServiceDataSource()
        val currentBooking = currentBookingRepository()
        return BookingRepositoryImpl(remoteDataSource, listDataSource, serviceDataSource, currentBooking)
    }

    /**
     * A single in-memory request cache per component, so booking request state is shared by every
     * screen that reaches it.
     */
    override fun bookingRequestCache(): BookingRequestCache {
        var instance = bookingRequestCacheInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = bookingRequestCacheInstance
                if (created is MemoizedSentinel) {
                    created = InMemoryBookingRequestCache()
                    DoubleCheck.reentrantCheck(bookingRequestCacheInstance, created)
                    bookingRequestCacheInstance = created
                }
                instance = created
            }
        }
        return instance as BookingRequestCache
    }

    /**
     * Not cached: every call wraps the two shared preference holders in a new TokenDataSourceImpl.
     */
    fun tokenDataSource(): TokenDataSource {
        return TokenDataSourceImpl(appPreferences(), userPreferences())
    }

    override fun navigationParamsUseCase(): NavigationParamsUseCase {
        return NavigationParamsUseCaseImpl(navigationParamsRepository())
    }

    override fun fetchBookingUseCase(): FetchBookingUseCase {
        return FetchBookingUseCaseImpl(bookingRepository())
    }

    /**
     * clientKey() and clientConfiguration() are evaluated only inside the lock, and only on first
     * creation. Later changes to them do not affect the cached client.
     */
    fun client(): gs.l_2 {
        var instance = clientInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = clientInstance
                if (created is MemoizedSentinel) {
                    created = ClientModuleFactory.provideClient(
                        clientModule,
                        clientKey(),
                        clientConfiguration(),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
                    )
                    DoubleCheck.reentrantCheck(clientInstance, created)
                    clientInstance = created
                }
                instance = created
            }
        }
        return instance as gs.l_2
    }

    /**
     * The rating repository and mapper are rebuilt per call, and only the analytics tracker is
     * passed through.
     */
    override fun submitRatingUseCase(): SubmitRatingUseCase {
        val ratings = ratingRepository()
        val ratingMapper = RatingMapper()
        val tracker = analyticsTracker()
        return SubmitRatingUseCaseImpl(ratings, ratingMapper, tracker)
    }

    override fun nativePaymentRepository(): NativePaymentRepository {
        val configuration = configurationRepository()
        val provider = contextProvider()
        // The Google Pay environment comes from a boolean resource and is read again on every
        // call, not cached.
        val isProduction = provider.application().resources.getBoolean(R.bool.google_pay_is_production)
        val googlePayDataSource = GooglePayDataSource(provider, isProduction)
        // This shares the Stripe singleton with fetchPaymentMethodsUseCase().
        val stripe = stripeDataSource()
        return NativePaymentRepositoryImpl(configuration, googlePayDataSource, stripe)
    }

    /**
     * Cached after the first build. Both the proxy URL and the client secret come from string
     * resources of the application context, not from the context provider.
     */
    fun unleashConfig(): UnleashConfig {
        var config = unleashConfigInstance
        if (config == null) {
            val application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
            val builder = UnleashConfig.newBuilder()
            val proxyUrl = application.getString(R.string.unleash_proxy_url)
            val proxyBuilder = builder.proxyUrl(proxyUrl)
            val clientSecret = application.getString(R.string.unleash_client_secret)
            // Metrics are enabled in every config built here.
            config = proxyBuilder.clientSecret(clientSecret).enableMetrics().build()
            unleashConfigInstance = config
        }
        return config
    }
}
