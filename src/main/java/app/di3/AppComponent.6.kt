package app.di3

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import com.belronex.passengerapp.service.PassengerAppMessagingService
import app.about.AboutViewModel
import analytics.IntentTrackAnalyticsEventUseCase
import appcontext.AppContextModule
import appinfo.ApplicationProvision
import appinfo.HelperModule
import app.di3.ActivityBuilder
import builders.FragmentBuilder
import builders.RetainedBuilder
import builders.ServiceBuilder
import builders.ViewModelBuilder
import caching.CachedValue
import coupons.CouponsCoordinator
import couponsui.CouponsViewModel
import device.DeviceInfoRepository
import displayinfo.ApplicationDisplayInfoHelper
import favouritesui.AddFavouriteViewModel
import favouritesui.ManageFavouritesViewModel
import featureflags.IsPersonalLoginEnabledUseCase
import feedback.AppFeedbackEmailHelper
import feedback.FleetFeedbackEmailHelper
import historydetails.FetchHistoryDetailsUseCase
import app.history.details.HistoryDetailsViewModel
import historyui.HistoryViewModel
import intentdata.AndroidIntentDataDataSource
import launcherui.LauncherViewModel
import logincoordinator.LoginCoordinator
import app.login.presentation.LoginViewModel
import memo.UninitializedMarker
import messaging.UpdatePushTokenUseCase
import modules.AccountModule
import modules.AddressModule
import modules.AnalyticsModule
import modules.AuthModule
import modules.BookingModule
import modules.ConfigurationModule
import modules.ContextModule
import modules.DeviceInfoModule
import modules.FavouritesModule
import modules.FormatterModule
import modules.HistoryModule
import modules.MessagingModule
import modules.ModuleProvisions
import modules.NetworkModule
import modules.UserProfileModule
import modules.ValidationModule
import navigation.ActivityNavigationModule
import navigation.AddFavouriteNavigation
import navigation.AddPaymentMethodNavigation
import navigation.CouponsNavigation
import navigation.EmailNavigatorAdapter
import navigation.HistoryDetailsNavigation
import navigation.HistoryNavigation
import navigation.LauncherNavigation
import navigation.LoginNavigation
import navigation.ManageFavouritesNavigation
import navigation.ManagePaymentMethodsNavigation
import navigation.OnboardingNavigation
import navigation.ProfileNavigation
import navigation.QuestionsNavigation
import navigation.SettingsNavigation
import navigation.TipsNavigation
import navigation.UrlNavigatorAdapter
import navigators.EmailNavigator
import navigators.UrlNavigator
import navmodules.ApplicationInfoModule
import navmodules.CoordinatorModule
import navmodules.LoginFlowNavigator
import navmodules.NavigationModule
import network.NetworkClient
import onboardingui.OnboardingViewModel
import payments.ManagePaymentMethodsCoordinator
import paymentsui.AddPaymentMethodViewModel
import paymentsui.ManagePaymentMethodsViewModel
import profileui.ProfileViewModel
import providers.ValueProvider
import questions.QuestionsCoordinator
import questionsui.QuestionsViewModel
import ratings.RatingsNetworkClient
import settingsui.SettingsViewModel
import tipsui.TipsViewModel

class AppComponent : BaseServiceComponent() {
    /**
     * Stays null until assigned; volatile so a value written on one thread is seen on the others.
     */
    @Volatile
    var sentryConfig: SentryConfig? = null

    @Volatile
    var apiBaseUrl: String? = null

    /**
     * Null until first set, then holds a CachedValue rather than the client itself.
     */
    @Volatile
    var userProfileNetworkClient: CachedValue<NetworkClient>? = null

    @Volatile
    var cachedRatingsClient: CachedValue<RatingsNetworkClient>? = null

    /**
     * Holds an UninitializedMarker until the real instance is stored. It is typed Any so the
     * marker and the instance fit in one field, and it is volatile so a value stored by one thread
     * is visible to the others.
     */
    @Volatile
    var accountRepository: Any = UninitializedMarker()

    /**
     * Same marker scheme as accountRepository: anything still holding UninitializedMarker has not
     * been filled.
     */
    @Volatile
    var cacheInstance: Any = UninitializedMarker()

    /**
     * Same marker scheme as accountRepository.
     */
    @Volatile
    var mapInstance: Any = UninitializedMarker()
    /**
     * Every lateinit module must be assigned before any provision reads it. Reading one early
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsModule: AnalyticsModule
    lateinit var applicationContextModule: AppContextModule
    lateinit var messagingModule: MessagingModule
    lateinit var networkModule: NetworkModule
    lateinit var accountModule: AccountModule
    lateinit var userProfileModule: UserProfileModule
    lateinit var addressModule: AddressModule
    lateinit var navigationModule: NavigationModule
    lateinit var bookingModule: BookingModule
    lateinit var applicationInfoModule: ApplicationInfoModule
    lateinit var validationModule: ValidationModule
    lateinit var configurationModule: ConfigurationModule
    lateinit var authModule: AuthModule
    lateinit var deviceInfoModule: DeviceInfoModule
    lateinit var favouritesModule: FavouritesModule
    lateinit var formatterModule: FormatterModule
    lateinit var historyModule: HistoryModule
    lateinit var contextModule: ContextModule
    lateinit var coordinatorModule: CoordinatorModule
    lateinit var helperModule: HelperModule

    /**
     * Service-scoped injector. Its dependencies come from the app component, so the service shares
     * the app-level repositories and presenter.
     */
    class ServiceComponentImpl(val component: AppComponent, service: Service) : ServiceScopeComponent() {
        override fun injectPassengerAppMessagingService(service: PassengerAppMessagingService) {
            val component = component
            val pushTokenRepository = component.pushTokenRepository()
            // A new use case wraps the shared push token repository on every injection, so each
            // service instance gets its own use case.
            service.pushTokenUseCase = UpdatePushTokenUseCase(pushTokenRepository)
            service.notificationPresenter = component.notificationPresenter()
        }
    }

    class ServiceComponentBuilderImpl(val component: AppComponent, tag: ConstructorTag?) : ServiceBuilder {
        /**
         * Set by the caller before the service component is built; null until then.
         */
        var service: Service? = null
    }

    class RetainedComponentBuilderImpl(val component: AppComponent, tag: ConstructorTag?) : RetainedBuilder

    class RetainedComponentImpl(val component: AppComponent, tag: ConstructorTag?) : RetainedScopeComponent() {
        /**
         * Kept as a named reference so nested components and providers can be handed this
         * instance.
         */
        val self: RetainedComponentImpl = this

        @Volatile
        var retainedLifecycle: Any = UninitializedMarker()

        class ViewModelComponentImpl(
            component: AppComponent,
            retainedComponent: RetainedComponentImpl,
            savedStateHandle: SavedStateHandle
        ) : ViewModelScopeComponent() {
            // This scope exposes no keyed view model providers, so a lookup by key always finds
            // nothing. The activities shown get their view models through the injector methods
            // instead.
            override fun viewModelProviders(): Map<String, ValueProvider<ViewModel>> {
                return emptyMap()
            }
        }

        class ViewModelComponentBuilderImpl(
            val component: AppComponent,
            val retainedComponent: RetainedComponentImpl,
            tag: ConstructorTag?
        ) : ViewModelBuilder {
            /**
             * Must be assigned before the view model component is built; null means not yet
             * supplied.
             */
            var savedStateHandle: SavedStateHandle? = null
        }

        class ActivityComponentBuilderImpl(
            val component: AppComponent,
            val retainedComponent: RetainedComponentImpl,
            tag: ConstructorTag?
        ) : ActivityBuilder {
            /**
             * Must be assigned before the activity component is built; null means not yet
             * supplied.
             */
            var activity: Activity? = null
        }

        /**
         * One instance per activity. The view model provider fields below are filled lazily by the
         * injectors and reused for the rest of this component's life.
         */
        class ActivityComponentImpl(
            val component: AppComponent,
            val retainedComponent: RetainedComponentImpl,
            val activityModule: ActivityNavigationModule,
            activity: Activity
        ) : ActivityScopeComponent() {
            /**
             * Null until the matching injector first runs, then reused by later injections on this
             * component.
             */
            @Volatile
            var aboutViewModelProvider: ValueProvider<AboutViewModel>? = null

            @Volatile
            var couponsViewModelProvider: ValueProvider<CouponsViewModel>? = null

            @Volatile
            var addFavouriteViewModelProvider: ValueProvider<AddFavouriteViewModel>? = null

            @Volatile
            var manageFavouritesViewModelProvider: ValueProvider<ManageFavouritesViewModel>? = null

            @Volatile
            var historyViewModelProvider: ValueProvider<HistoryViewModel>? = null

            @Volatile
            var launcherViewModelProvider: ValueProvider<LauncherViewModel>? = null

            @Volatile
            var loginViewModelProvider: ValueProvider<LoginViewModel>? = null

            @Volatile
            var onboardingViewModelProvider: ValueProvider<OnboardingViewModel>? = null

            @Volatile
            var managePaymentMethodsViewModelProvider: ValueProvider<ManagePaymentMethodsViewModel>? = null

            @Volatile
            var addPaymentMethodViewModelProvider: ValueProvider<AddPaymentMethodViewModel>? = null

            @Volatile
            var profileViewModelProvider: ValueProvider<ProfileViewModel>? = null

            @Volatile
            var questionsViewModelProvider: ValueProvider<QuestionsViewModel>? = null

            @Volatile
            var settingsViewModelProvider: ValueProvider<SettingsViewModel>? = null

            @Volatile
            var tipsViewModelProvider: ValueProvider<TipsViewModel>? = null
            /**
             * Passed to every SwitchingProvider and fragment builder so they reach this activity
             * component's module and parents.
             */
            val self: ActivityComponentImpl = this

            class FragmentComponentBuilderImpl(
                val component: AppComponent,
                val retainedComponent: RetainedComponentImpl,
                val activityComponent: ActivityComponentImpl,
                tag: ConstructorTag?
            ) : FragmentBuilder {
                /**
                 * Must be assigned before the fragment component is built.
                 */
                var fragment: Fragment? = null
            }

            override fun injectOnboardingActivity(activity: OnboardingActivity) {
                // The check and the store are not locked. If two calls race, each builds its own
                // provider and the last write wins, which holds up only because a
                // SwitchingProvider keeps just references and its id, never a built view model.
                var provider = onboardingViewModelProvider
                if (provider == null) {
                    // Id 7 must stay paired with the OnboardingViewModel branch in
                    // SwitchingProvider.get; the field type alone does not check it.
                    provider = SwitchingProvider(component, retainedComponent, self, 7)
                    onboardingViewModelProvider = provider
                }
                // A new factory is made on every injection, but it wraps the provider stored in
                // the field, so repeat injections on this component share one provider.
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun injectAboutActivity(activity: AboutActivity) {
                var provider = aboutViewModelProvider
                if (provider == null) {
                    // Id 0 selects the AboutViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 0)
                    aboutViewModelProvider = provider
                }
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun injectAddFavouriteFlowActivity(activity: AddFavouriteFlowActivity) {
                var provider = addFavouriteViewModelProvider
                if (provider == null) {
                    // Id 2 selects the AddFavouriteViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 2)
                    addFavouriteViewModelProvider = provider
                }
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun injectManageCouponsFlowActivity(activity: ManageCouponsFlowActivity) {
                var provider = couponsViewModelProvider
                if (provider == null) {
                    // Id 1 selects the CouponsViewModel branch, which is what this coupons screen
                    // expects.
                    provider = SwitchingProvider(component, retainedComponent, self, 1)
                    couponsViewModelProvider = provider
                }
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun injectQuestionsFlowActivity(activity: QuestionsFlowActivity) {
                var provider = questionsViewModelProvider
                if (provider == null) {
                    // Id 11 selects the QuestionsViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 11)
                    questionsViewModelProvider = provider
                }
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun injectLauncherActivity(activity: LauncherActivity) {
                var provider = launcherViewModelProvider
                if (provider == null) {
                    // Id 5 selects the LauncherViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 5)
                    launcherViewModelProvider = provider
                }
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun injectTipsActivity(activity: TipsActivity) {
                var provider = tipsViewModelProvider
                if (provider == null) {
                    // Id 13 selects the TipsViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 13)
                    tipsViewModelProvider = provider
                }
                activity.viewModelFactory = ProviderViewModelFactory(provider)
            }

            override fun fragmentComponentBuilder(): FragmentBuilder {
                // A new builder on every call, with no tag; it carries this activity component so
                // fragment scopes sit under it.
                return FragmentComponentBuilderImpl(component, retainedComponent, self, null)
            }

            // Builds the view model bound to the given id on each call.
            class SwitchingProvider<T>(
                component: AppComponent,
                retainedComponent: RetainedComponentImpl,
                val activityComponent: ActivityComponentImpl,
                val id: Int
            ) : ValueProvider<T> {
                /**
                 * The cast to T is unchecked, so it never fails here; an id that builds a
                 * different view model than the caller expects only fails later, as a
                 * ClassCastException where the result is used as its declared type.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                    // Each call builds a fresh view model and fresh helpers; nothing is cached per
                    // id. Ids run from 0 to 14, and any other id reaches the else branch and
                    // throws an AssertionError carrying that id.
                    return when (id) {
                        0 -> {
                            val activityComponent = activityComponent
                            val activityModule = activityComponent.activityModule
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val trackAnalyticsEventUseCase = activityComponent.component.trackAnalyticsEventUseCase()
                            val component = activityComponent.component
                            // The url and email navigators each resolve their own context
                            // provider, so neither shares an instance with the other.
                            val urlContextProvider = ContextProviderAccess.resolve(component, component.contextModule, "contextProvider")
                            val urlNavigator = UrlNavigator(urlContextProvider)
                            val emailContextProvider = ContextProviderAccess.resolve(component, component.contextModule, "contextProvider")
                            val emailNavigator = EmailNavigator(emailContextProvider)
                            val getUrlHelper = getUrlHelper(component)
                            val appFeedbackContextProvider = component.contextProvider()
                            val appFeedbackApplicationInfo = component.applicationInfoRepository()
                            // Each feedback helper gets its own new DeviceInfoRepository, while
                            // both read application info from
                            // component.applicationInfoRepository().
                            val appFeedbackDeviceInfo = DeviceInfoRepository()
                            val appFeedbackEmailHelper = AppFeedbackEmailHelper(appFeedbackContextProvider.context(), appFeedbackApplicationInfo, appFeedbackDeviceInfo)
                            val fleetFeedbackContextProvider = component.contextProvider()
                            val fleetFeedbackApplicationInfo = component.applicationInfoRepository()
                            val fleetFeedbackDeviceInfo = DeviceInfoRepository()
                            // Only the fleet feedback helper takes an email validator; the app
                            // feedback helper is built without one.
                            val emailValidator = ModuleProvisions.emailValidator(component.validationModule)
                            val fleetFeedbackEmailHelper = FleetFeedbackEmailHelper(fleetFeedbackContextProvider.context(), fleetFeedbackApplicationInfo, fleetFeedbackDeviceInfo, emailValidator)
                            val displayApplicationInfo = component.applicationInfoRepository()
                            val applicationDisplayInfoHelper = ApplicationDisplayInfoHelper(displayApplicationInfo)
                            val urlNavigatorAdapter = UrlNavigatorAdapter(urlNavigator)
                            val emailNavigatorAdapter = EmailNavigatorAdapter(emailNavigator)
                            AboutViewModel(application, trackAnalyticsEventUseCase, urlNavigatorAdapter, emailNavigatorAdapter, getUrlHelper, appFeedbackEmailHelper, fleetFeedbackEmailHelper, applicationDisplayInfoHelper) as T
                        }
                        1 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val component = activityComponent.component
                            // The coordinator context is resolved through coordinatorModule, not
                            // contextModule, as in ids 8 and 11.
                            val contextProvider = CoordinatorContextAccess.resolve(component, component.coordinatorModule, "contextProvider")
                            val coordinator = CouponsCoordinator(contextProvider)
                            CouponsViewModel(application, getNavigationParamsUseCase, CouponsNavigation(coordinator)) as T
                        }
                        2 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            // Ids 2, 3, 4, 9, 10, 12 and 13 get their coordinator from a helper
                            // that takes the app component.
                            val coordinator = addFavouriteCoordinator(activityComponent.component)
                            AddFavouriteViewModel(application, getNavigationParamsUseCase, AddFavouriteNavigation(coordinator)) as T
                        }
                        3 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = manageFavouritesCoordinator(activityComponent.component)
                            ManageFavouritesViewModel(application, getNavigationParamsUseCase, ManageFavouritesNavigation(coordinator)) as T
                        }
                        4 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = historyCoordinator(activityComponent.component)
                            HistoryViewModel(application, getNavigationParamsUseCase, HistoryNavigation(coordinator)) as T
                        }
                        5 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = activityComponent.component.launcherFlowCoordinator()
                            val component = activityComponent.component
                            val contextProvider = ContextProviderAccess.resolve(component, component.contextModule, "contextProvider")
                            val androidIntentDataDataSource = AndroidIntentDataDataSource(contextProvider)
                            val analyticsDataSource = component.analyticsDataSource()
                            // Unlike the other branches, this one does not take
                            // trackAnalyticsEventUseCase from the component. It builds one around
                            // the intent data source, so launcher events are tracked together with
                            // the data of the intent that started the activity.
                            val trackAnalyticsEventUseCase = IntentTrackAnalyticsEventUseCase(androidIntentDataDataSource, analyticsDataSource)
                            LauncherViewModel(application, getNavigationParamsUseCase, LauncherNavigation(coordinator), trackAnalyticsEventUseCase) as T
                        }
                        6 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val loginUseCase = activityComponent.component.loginUseCase()
                            val launcherFlowCoordinator = activityComponent.component.launcherFlowCoordinator()
                            // The login coordinator does not own its navigation. It forwards
                            // through a LoginFlowNavigator that wraps the launcher flow
                            // coordinator, so login continues into the launcher flow.
                            val coordinator = LoginCoordinator(LoginFlowNavigator(launcherFlowCoordinator))
                            val configurationRepository = activityComponent.component.configurationRepository()
                            // Personal login availability is built fresh from the configuration
                            // repository on each call, while the business login check comes ready
                            // made from the component.
                            val isPersonalLoginEnabledUseCase = IsPersonalLoginEnabledUseCase(configurationRepository)
                            val isBusinessLoginEnabledUseCase = activityComponent.component.isBusinessLoginEnabledUseCase()
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val trackAnalyticsEventUseCase = activityComponent.component.trackAnalyticsEventUseCase()
                            LoginViewModel(application, loginUseCase, LoginNavigation(coordinator), isPersonalLoginEnabledUseCase, isBusinessLoginEnabledUseCase, getNavigationParamsUseCase, trackAnalyticsEventUseCase) as T
                        }
                        7 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = onboardingCoordinator(activityComponent.component)
                            OnboardingViewModel(application, getNavigationParamsUseCase, OnboardingNavigation(coordinator)) as T
                        }
                        8 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val component = activityComponent.component
                            val contextProvider = CoordinatorContextAccess.resolve(component, component.coordinatorModule, "contextProvider")
                            val coordinator = ManagePaymentMethodsCoordinator(contextProvider)
                            ManagePaymentMethodsViewModel(application, getNavigationParamsUseCase, ManagePaymentMethodsNavigation(coordinator)) as T
                        }
                        9 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = addPaymentMethodCoordinator(activityComponent.component)
                            AddPaymentMethodViewModel(application, getNavigationParamsUseCase, AddPaymentMethodNavigation(coordinator)) as T
                        }
                        10 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = profileCoordinator(activityComponent.component)
                            ProfileViewModel(application, getNavigationParamsUseCase, ProfileNavigation(coordinator)) as T
                        }
                        11 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val component = activityComponent.component
                            val contextProvider = CoordinatorContextAccess.resolve(component, component.coordinatorModule, "contextProvider")
                            val coordinator = QuestionsCoordinator(contextProvider)
                            QuestionsViewModel(application, getNavigationParamsUseCase, QuestionsNavigation(coordinator)) as T
                        }
                        12 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = settingsCoordinator(activityComponent.component)
                            SettingsViewModel(application, getNavigationParamsUseCase, SettingsNavigation(coordinator)) as T
                        }
                        13 -> {
                            val activityComponent = activityComponent
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val getNavigationParamsUseCase = activityComponent.component.getNavigationParamsUseCase()
                            val coordinator = tipsCoordinator(activityComponent.component)
                            TipsViewModel(application, getNavigationParamsUseCase, TipsNavigation(coordinator)) as T
                        }
                        14 -> {
                            val activityComponent = activityComponent
                            // This branch takes no navigation params use case, unlike the others.
                            // It reuses the same history coordinator that id 4 uses.
                            val application = ApplicationProvision.provideApplication(activityComponent.component.applicationContextModule)
                            val coordinator = historyCoordinator(activityComponent.component)
                            val historyRepository = activityComponent.component.historyRepository()
                            val fetchHistoryDetailsUseCase = FetchHistoryDetailsUseCase(historyRepository)
                            val historyPriceFormatter = historyPriceFormatter(activityComponent.component)
                            val trackAnalyticsEventUseCase = activityComponent.component.trackAnalyticsEventUseCase()
                            // The capitalize formatter comes straight from formatterModule, so
                            // that module must already be assigned.
                            val capitalizeStringFormatter = ModuleProvisions.capitalizeStringFormatter(activityComponent.component.formatterModule)
                            val percentFormatter = activityComponent.component.percentFormatter()
                            val dateTimeFormatter = activityComponent.component.dateTimeFormatter()
                            val detailedPaymentMethodDisplayHelper = activityComponent.component.detailedPaymentMethodDisplayHelper()
                            HistoryDetailsViewModel(application, fetchHistoryDetailsUseCase, historyPriceFormatter, trackAnalyticsEventUseCase, capitalizeStringFormatter, percentFormatter, dateTimeFormatter, detailedPaymentMethodDisplayHelper, HistoryDetailsNavigation(coordinator)) as T
                        }
                        else -> throw AssertionError(id)
                    }
                }
            }
        }
    }
}
