package di

import about.AboutContainerViewModel
import app.about.AboutViewModel
import aboutcoordinator.AboutCoordinator
import abouturls.AboutUrlHelper
import activitymodule.ActivityModule
import addcard.AddCardViewModel
import addcard.AddPaymentCardViewModel
import addcard.CardDetailsViewModel
import addcoupon.AddCouponCodeUseCase
import analyticsapi.AnalyticsApi
import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import appinfo.ApplicationInfoRepository
import bindings.CoordinatorModule
import bindings.FeatureModule
import bindings.PaymentMethodModule
import bindings.TipModule
import bookingdetails.BookingDetailsViewModel
import bookingflow.BookingViewModel
import cache.CacheApi
import cancellation.FetchCancellationReasonsUseCase
import cancellationui.CancellationReasonsViewModel
import com.belronex.passengerapp.service.PassengerAppMessagingService
import config.ConfigModule
import coupons.CouponsCoordinator
import couponsui.CouponsViewModel
import currentpayment.FetchCurrentPaymentMethodForSelectedIdUseCaseImpl
import currentpayment.FetchCurrentPaymentMethodUseCase
import deletefavourite.DeleteFavouriteUseCase
import alrevel.AlreVelUseCase
import app.favourites.AlreVelAddressViewModel
import alrevel.AlreVelViewModel
import emailconfirmed.IsUserEmailConfirmedUseCase
import emailui.EditEmailViewModel
import app.email.SendEmailVerificationUseCase
import favouritesflow.AddFavouriteAddressViewModel
import favouritesflow.AddFavouriteNameViewModel
import favouritesflow.FavouritesFlowViewModel
import favouritesflow.ManageFavouriteAddressViewModel
import favouritesflow.ManageFavouriteNameViewModel
import favouritessettings.FavouritesSettingsViewModel
import fetchbooking.FetchBookingByIdUseCase
import fetchcoupons.FetchCouponsUseCase
import history.FetchActiveBookingsUseCase
import history.FetchPastBookingsUseCase
import history.FetchUpcomingBookingsUseCase
import historylist.HistoryListActiveBookingsViewModel
import historylist.HistoryListBookingsViewModel
import historylist.HistoryListUpcomingBookingsViewModel
import app.history.HistoryViewModel
import io.getunleash.UnleashConfig
import languages.FetchCommunicationLanguagesUseCase
import languageui.CommunicationLanguageViewModel
import main.MainViewModel
import managetips.ManageTipsViewModel
import masks.PercentageMask
import messaging.MessageHandler
import modules.AppModule
import modules.BookingModule
import modules.CommonModule
import modules.CouponModule
import modules.DateFormatterFactory
import modules.FavouritesModule
import modules.FormatterModule
import modules.HistoryModule
import modules.LocaleListFactory
import modules.MessagingModule
import modules.ModuleProviders
import modules.NavigationModule
import modules.OnboardingModule
import modules.PaymentModule
import modules.TimeFormatterFactory
import modules.UserModule
import modules.ValidatorModule
import nameui.EditNameViewModel
import onboarding.OnboardingViewModel
import app.onboarding.email.OnboardingEmailViewModel
import app.onboarding.names.OnboardingNameViewModel
import app.onboarding.payment.OnboardingPaymentMethodViewModel
import onboardingsteps.OnboardingStepSeenUseCase
import onboardingterms.OnboardingTermsViewModel
import paymentcoordinator.AddCardCoordinator
import paymentmethods.FetchPaymentMethodsWithSelectionUseCase
import paymentmethodsui.PaymentMethodsViewModel
import postalcode.GetLocalePostalCodeDescriptorUseCase
import presentation.*
import profile.UpdateUserProfileLocaleUseCase
import profileui.ProfileViewModel
import rating.RatingViewModel
import remote.RemoteService
import ride.RideViewModel
import savecard.SaveCreditCardUseCase
import selectpayment.SetCurrentSelectedPaymentMethodUseCase
import settings.SettingsViewModel
import tipamounts.FetchTipAmountsUseCase
import tipoptions.TipOptionsRepository
import tipsui.CustomTipViewModel
import tipsui.TipOptionsViewModel
import urlnavigation.UrlNavigator
import urls.UrlHelperModule
import userapi.UserProfileApi
import userlanguage.FetchUserCommunicationLanguageUseCase
import validation.GetValidatedEmailUseCase
import validation.LocaleValidator
import java.util.Collections

class AppComponentImpl(
  val appModule: AppModule,
  val applicationContextModule: us.a_2,
  val messagingModule: MessagingModule,
  val commonModule: CommonModule,
  val userModule: UserModule,
  val featureModule: FeatureModule,
  val bookingModule: BookingModule,
  val validatorModule: ValidatorModule,
  val couponModule: CouponModule,
  val favouritesModule: FavouritesModule,
  val formatterModule: FormatterModule,
  val historyModule: HistoryModule,
  val navigationModule: NavigationModule,
  val coordinatorModule: CoordinatorModule,
  val onboardingModule: OnboardingModule,
  val paymentModule: PaymentModule,
  val paymentMethodModule: PaymentMethodModule,
  val tipModule: TipModule,
  val configModule: ConfigModule,
  val urlHelperModule: UrlHelperModule
) : AppComponent() {
  @Volatile var cachedApplicationInfoRepository: ApplicationInfoRepository? = null
  @Volatile var cacheService: RemoteService<CacheApi>? = null
  @Volatile var cachedString: String? = null
  @Volatile var unleashConfig: UnleashConfig? = null
  @Volatile var userProfileService: RemoteService<UserProfileApi>? = null
  @Volatile var analyticsService: RemoteService<AnalyticsApi>? = null
  /**
   * This holds a reference to this same instance.
   */
  val appComponentImpl: AppComponentImpl = this
  @Volatile var lazyTipValidator: Any = dagger.internal.MemoizedSentinel()
  @Volatile var lazyTrackAnalyticsEventUseCase: Any = dagger.internal.MemoizedSentinel()
  @Volatile var lazyGetNavigationParamsUseCase: Any = dagger.internal.MemoizedSentinel()
  @Volatile var lazySingleton: Any = dagger.internal.MemoizedSentinel()
  @Volatile var lazyFetchAddressSuggestionsDetailsUseCase: Any = dagger.internal.MemoizedSentinel()
  @Volatile var lazyIsBusinessAccountUseCase: Any = dagger.internal.MemoizedSentinel()
  @Volatile var lazyFetchTipUseCase: Any = dagger.internal.MemoizedSentinel()

  class ServiceComponentImpl(
    val appComponent: AppComponentImpl,
    service: Service
  ) : ServiceComponent() {

    // Each inject call creates a new MessageHandler around messagingRepository(). Both fields must
    // be set before the service relies on them, because this is the only place here that assigns
    // them.
    override fun inject(service: PassengerAppMessagingService) {
      val component = appComponent
      val messagingRepository = component.messagingRepository()
      service.messageHandler = MessageHandler(messagingRepository)
      // The delegate is taken from the component, not built per service, unlike messageHandler.
      service.messagingDelegate = appComponent.messagingDelegate()
    }
  }

  class ServiceComponentBuilder(val appComponent: AppComponentImpl) : ss.d_2 {
    /**
     * This stays null until a service is assigned to the builder.
     */
    var service: Service? = null
  }

  class ActivityRetainedComponentImpl(val appComponent: AppComponentImpl) : ActivityRetainedComponent() {
    val activityRetainedComponentImpl: ActivityRetainedComponentImpl = this
    @Volatile var memoizedInstance: Any = dagger.internal.MemoizedSentinel()

    class ViewModelComponentImpl(
      appComponent: AppComponentImpl,
      activityRetainedComponent: ActivityRetainedComponentImpl,
      savedStateHandle: SavedStateHandle
    ) : ViewModelComponent() {

      // Collections.emptyMap() returns an immutable map, so every lookup returns null and any put
      // throws UnsupportedOperationException.
      override fun viewModelProviders(): Map<String, javax.inject.Provider<ViewModel>> {
        return Collections.emptyMap()
      }
    }

    class ActivityComponentImpl(
      val appComponent: AppComponentImpl,
      val activityRetainedComponent: ActivityRetainedComponentImpl,
      val activityModule: ActivityModule
    ) : ActivityComponent() {
      @Volatile var mainViewModelProvider: javax.inject.Provider<MainViewModel>? = null
      @Volatile var favouritesFlowViewModelProvider: javax.inject.Provider<FavouritesFlowViewModel>? = null
      @Volatile var bookingViewModelProvider: javax.inject.Provider<BookingViewModel>? = null
      @Volatile var rideViewModelProvider: javax.inject.Provider<RideViewModel>? = null
      @Volatile var onboardingViewModelProvider: javax.inject.Provider<OnboardingViewModel>? = null
      @Volatile var cardDetailsViewModelProvider: javax.inject.Provider<CardDetailsViewModel>? = null
      @Volatile var aboutContainerViewModelProvider: javax.inject.Provider<AboutContainerViewModel>? = null
      @Volatile var settingsViewModelProvider: javax.inject.Provider<SettingsViewModel>? = null
      @Volatile var manageTipsViewModelProvider: javax.inject.Provider<ManageTipsViewModel>? = null

      class FragmentComponentImpl(
        val appComponent: AppComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val viewModelModule: ViewModelModule
      ) : FragmentComponent() {
        @Volatile var ratingViewModelProvider: javax.inject.Provider<RatingViewModel>? = null
        @Volatile var addFavouriteAddressViewModelProvider: javax.inject.Provider<AddFavouriteAddressViewModel>? = null
        @Volatile var manageFavouriteAddressViewModelProvider: javax.inject.Provider<ManageFavouriteAddressViewModel>? = null
        @Volatile var manageFavouriteNameViewModelProvider: javax.inject.Provider<ManageFavouriteNameViewModel>? = null
        @Volatile var alreVelAddressViewModelProvider: javax.inject.Provider<AlreVelAddressViewModel>? = null
        @Volatile var cancellationReasonsViewModelProvider: javax.inject.Provider<CancellationReasonsViewModel>? = null
        @Volatile var onboardingEmailViewModelProvider: javax.inject.Provider<OnboardingEmailViewModel>? = null
        @Volatile var onboardingNameViewModelProvider: javax.inject.Provider<OnboardingNameViewModel>? = null
        @Volatile var onboardingPaymentMethodViewModelProvider: javax.inject.Provider<OnboardingPaymentMethodViewModel>? = null
        @Volatile var addCardViewModelProvider: javax.inject.Provider<AddCardViewModel>? = null
        @Volatile var addPaymentCardViewModelProvider: javax.inject.Provider<AddPaymentCardViewModel>? = null
        @Volatile var communicationLanguageViewModelProvider: javax.inject.Provider<CommunicationLanguageViewModel>? = null
        @Volatile var editNameViewModelProvider: javax.inject.Provider<EditNameViewModel>? = null
        @Volatile var profileViewModelProvider: javax.inject.Provider<ProfileViewModel>? = null
        val fragmentComponentImpl: FragmentComponentImpl = this

        // Creates the view model selected by id.
        class SwitchingProvider<T>(
          appComponent: AppComponentImpl,
          activityRetainedComponent: ActivityRetainedComponentImpl,
          activityComponent: ActivityComponentImpl,
          val fragmentComponent: FragmentComponentImpl,
          val id: Int
        ) : javax.inject.Provider<T> {

          /**
           * Every branch ends in an unchecked cast to T. Type arguments are erased, so a provider
           * whose T does not match its id does not fail here; the ClassCastException appears
           * later, where the caller first uses the result as its concrete type.
           */
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
            // The id picks which view model this provider builds, from 0 to 24. Any other id
            // reaches the else branch and throws AssertionError carrying that id, but only when
            // get() is called, not when the provider is constructed. Each id has to stay tied to
            // the same view model wherever these providers are created, because nothing here
            // checks that an id matches the type the caller expects.
            return when (id) {
              0 -> {
                val appComponent = fragmentComponent.appComponent
                // The application is resolved from applicationContextModule again on every get().
                // Id 9 resolves it four times, once for each of its view models.
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val couponRepository = appComponent.couponRepository()
                val addCouponCodeUseCase = AddCouponCodeUseCase(couponRepository)
                // CouponsCoordinator is constructed fresh on each get() rather than fetched from
                // the component. Two CouponsViewModel instances therefore never share a
                // coordinator.
                val contextProvider = CoordinatorContextProviders.provide(appComponent, appComponent.coordinatorModule, "contextProvider")
                val couponsCoordinator = CouponsCoordinator(contextProvider)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                // couponRepository() is requested a second time. The first result feeds
                // AddCouponCodeUseCase and this one feeds FetchCouponsUseCase.
                val fetchCouponsRepository = appComponent.couponRepository()
                val fetchCouponsUseCase = FetchCouponsUseCase(fetchCouponsRepository)
                val percentFormatter = appComponent.percentFormatter()
                val priceFormatter = appComponent.priceFormatter()
                // The date formatter comes straight from DateFormatterFactory, not from
                // appComponent.dateFormatter() as in id 7.
                val dateFormatter = DateFormatterFactory.provideDateFormatter(appComponent.formatterModule)
                val backNavigation = CouponsBackNavigation(couponsCoordinator)
                // Arguments are positional and their order differs from the order of the locals
                // above: dateFormatter comes before percentFormatter. The order must follow the
                // constructor, not the declarations.
                CouponsViewModel(application, addCouponCodeUseCase, dateFormatter, percentFormatter, priceFormatter,
                    backNavigation, trackAnalyticsEventUseCase, fetchCouponsUseCase) as T
              }
              // Ids 1, 3 and 6 take the same address dependencies. Id 1 routes next and back
              // through addFavouriteCoordinator, and ids 3 and 6 through
              // manageFavouritesCoordinator.
              1 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val getNavigationParamsUseCase = appComponent.getNavigationParamsUseCase()
                val addressAutoCompleteHelper = AppComponentImpl.addressAutoCompleteHelper(appComponent)
                val fetchAddressSuggestionsDetailsUseCase = appComponent.fetchAddressSuggestionsDetailsUseCase()
                val coordinator = AppComponentImpl.addFavouriteCoordinator(appComponent)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                AddFavouriteAddressViewModel(application, getNavigationParamsUseCase, addressAutoCompleteHelper,
                    fetchAddressSuggestionsDetailsUseCase, AddFavouriteAddressNextNavigation(coordinator),
                    trackAnalyticsEventUseCase, AddFavouriteAddressBackNavigation(coordinator)) as T
              }
              // Ids 2 and 4 differ only in the coordinator, add versus manage. Both pass the same
              // name-validation and create use cases.
              2 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val createFavouriteUseCase = appComponent.createFavouriteUseCase()
                val coordinator = AppComponentImpl.addFavouriteCoordinator(appComponent)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val getValidatedFavouriteNameUseCase = appComponent.getValidatedFavouriteNameUseCase()
                AddFavouriteNameViewModel(application, createFavouriteUseCase, AddFavouriteNameNextNavigation(coordinator),
                    AddFavouriteNameBackNavigation(coordinator), trackAnalyticsEventUseCase,
                    getValidatedFavouriteNameUseCase) as T
              }
              3 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val getNavigationParamsUseCase = appComponent.getNavigationParamsUseCase()
                val addressAutoCompleteHelper = AppComponentImpl.addressAutoCompleteHelper(appComponent)
                val fetchAddressSuggestionsDetailsUseCase = appComponent.fetchAddressSuggestionsDetailsUseCase()
                val coordinator = AppComponentImpl.manageFavouritesCoordinator(appComponent)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                ManageFavouriteAddressViewModel(application, getNavigationParamsUseCase, addressAutoCompleteHelper,
                    fetchAddressSuggestionsDetailsUseCase, ManageFavouriteAddressNextNavigation(coordinator),
                    trackAnalyticsEventUseCase, ManageFavouriteAddressBackNavigation(coordinator)) as T
              }
              4 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val createFavouriteUseCase = appComponent.createFavouriteUseCase()
                val coordinator = AppComponentImpl.manageFavouritesCoordinator(appComponent)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val getValidatedFavouriteNameUseCase = appComponent.getValidatedFavouriteNameUseCase()
                ManageFavouriteNameViewModel(application, createFavouriteUseCase,
                    ManageFavouriteNameNextNavigation(coordinator), ManageFavouriteNameBackNavigation(coordinator),
                    trackAnalyticsEventUseCase, getValidatedFavouriteNameUseCase) as T
              }
              // favouritesRepository() and getValidatedFavouriteNameUseCase() are each requested
              // twice. One copy of each is consumed by AlreVelUseCase or
              // DeleteFavouriteUseCase, and the other validation use case goes directly to the
              // view model.
              5 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val coordinator = AppComponentImpl.manageFavouritesCoordinator(appComponent)
                val favouritesRepository = appComponent.favouritesRepository()
                val validatedNameUseCase = appComponent.getValidatedFavouriteNameUseCase()
                val alreVelUseCase = AlreVelUseCase(favouritesRepository, validatedNameUseCase)
                val deleteFavouritesRepository = appComponent.favouritesRepository()
                val deleteFavouriteUseCase = DeleteFavouriteUseCase(deleteFavouritesRepository)
                val getValidatedFavouriteNameUseCase = appComponent.getValidatedFavouriteNameUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                AlreVelViewModel(application, AlreVelOpenAddressNavigation(coordinator),
                    AlreVelOpenNameNavigation(coordinator), AlreVelDoneNavigation(coordinator),
                    AlreVelBackNavigation(coordinator), alreVelUseCase, deleteFavouriteUseCase,
                    getValidatedFavouriteNameUseCase, trackAnalyticsEventUseCase) as T
              }
              6 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val getNavigationParamsUseCase = appComponent.getNavigationParamsUseCase()
                val addressAutoCompleteHelper = AppComponentImpl.addressAutoCompleteHelper(appComponent)
                val fetchAddressSuggestionsDetailsUseCase = appComponent.fetchAddressSuggestionsDetailsUseCase()
                val coordinator = AppComponentImpl.manageFavouritesCoordinator(appComponent)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                AlreVelAddressViewModel(application, getNavigationParamsUseCase, addressAutoCompleteHelper,
                    fetchAddressSuggestionsDetailsUseCase, AlreVelAddressNextNavigation(coordinator),
                    trackAnalyticsEventUseCase, AlreVelAddressBackNavigation(coordinator)) as T
              }
              7 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val cancelBookingUseCase = appComponent.cancelBookingUseCase()
                val coordinator = AppComponentImpl.bookingsCoordinator(appComponent)
                // This reads the component's dateFormatter(), unlike id 0, which calls
                // DateFormatterFactory directly.
                val dateFormatter = appComponent.dateFormatter()
                val fareFormatter = appComponent.fareFormatter()
                val bookingRepository = appComponent.bookingRepository()
                // FetchBookingByIdUseCase is built here around bookingRepository() and is not
                // taken from the component.
                val fetchBookingByIdUseCase = FetchBookingByIdUseCase(bookingRepository)
                val fetchFareByBookingUseCase = appComponent.fetchFareByBookingUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val backNavigation = BookingDetailsBackNavigation(coordinator)
                val cancelledNavigation = BookingDetailsCancelledNavigation(coordinator)
                val reasonsNavigation = BookingDetailsReasonsNavigation(coordinator)
                BookingDetailsViewModel(application, dateFormatter, fareFormatter, cancelBookingUseCase,
                    cancelledNavigation, reasonsNavigation, backNavigation, fetchBookingByIdUseCase,
                    fetchFareByBookingUseCase, trackAnalyticsEventUseCase) as T
              }
              // FetchCancellationReasonsUseCase is built with no arguments, so it draws on no
              // repository from the component.
              8 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val coordinator = AppComponentImpl.bookingsCoordinator(appComponent)
                val fetchCancellationReasonsUseCase = FetchCancellationReasonsUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                CancellationReasonsViewModel(application, CancellationReasonsBackNavigation(coordinator),
                    fetchCancellationReasonsUseCase, trackAnalyticsEventUseCase) as T
              }
              // HistoryViewModel is built together with its three list view models. The past,
              // upcoming and active lists are created inline here, each with its own use case,
              // formatters, coordinator and navigation objects, and the parent receives all three.
              // Each call to get() builds a new set of four, so the lists are never shared between
              // two HistoryViewModel instances.
              9 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)

                val bookingsApplication = eo.b_2.a(appComponent.applicationContextModule)
                val bookingsHistoryRepository = appComponent.historyRepository()
                val fetchPastBookingsUseCase = FetchPastBookingsUseCase(bookingsHistoryRepository)
                val bookingsDateFormatter = DateFormatterFactory.provideDateFormatter(appComponent.formatterModule)
                val bookingsTimeFormatter = TimeFormatterFactory.provideTimeFormatter(appComponent.formatterModule)
                val bookingsPriceFormatter = AppComponentImpl.historyPriceFormatter(appComponent)
                val bookingsCapitalizeFormatter = ModuleProviders.provideCapitalizeStringFormatter(appComponent.formatterModule)
                val bookingsCoordinator = AppComponentImpl.bookingsCoordinator(appComponent)
                val bookingsAnalyticsUseCase = appComponent.trackAnalyticsEventUseCase()
                val historyListBookingsViewModel = HistoryListBookingsViewModel(bookingsApplication,
                    fetchPastBookingsUseCase, bookingsDateFormatter, bookingsTimeFormatter, bookingsPriceFormatter,
                    bookingsCapitalizeFormatter, HistoryBookingsDetailsNavigation(bookingsCoordinator),
                    HistoryBookingsRebookNavigation(bookingsCoordinator),
                    HistoryBookingsEmptyNavigation(bookingsCoordinator), bookingsAnalyticsUseCase)

                val upcomingApplication = eo.b_2.a(appComponent.applicationContextModule)
                val upcomingHistoryRepository = appComponent.historyRepository()
                val fetchUpcomingBookingsUseCase = FetchUpcomingBookingsUseCase(upcomingHistoryRepository)
                val upcomingDateFormatter = DateFormatterFactory.provideDateFormatter(appComponent.formatterModule)
                val upcomingTimeFormatter = TimeFormatterFactory.provideTimeFormatter(appComponent.formatterModule)
                val upcomingPriceFormatter = AppComponentImpl.historyPriceFormatter(appComponent)
                val upcomingCapitalizeFormatter = ModuleProviders.provideCapitalizeStringFormatter(appComponent.formatterModule)
                val upcomingCoordinator = AppComponentImpl.bookingsCoordinator(appComponent)
                val upcomingAnalyticsUseCase = appComponent.trackAnalyticsEventUseCase()
                val historyListUpcomingBookingsViewModel = HistoryListUpcomingBookingsViewModel(upcomingApplication,
                    fetchUpcomingBookingsUseCase, upcomingDateFormatter, upcomingTimeFormatter, upcomingPriceFormatter,
                    upcomingCapitalizeFormatter, HistoryUpcomingDetailsNavigation(upcomingCoordinator),
                    HistoryUpcomingRebookNavigation(upcomingCoordinator),
                    HistoryUpcomingEmptyNavigation(upcomingCoordinator), upcomingAnalyticsUseCase)

                val activeApplication = eo.b_2.a(appComponent.applicationContextModule)
                val activeHistoryRepository = appComponent.historyRepository()
                val fetchActiveBookingsUseCase = FetchActiveBookingsUseCase(activeHistoryRepository)
                // The active list takes its date formatter from activeBookingsDateFormatter(),
                // while the past and upcoming lists call
                // DateFormatterFactory.provideDateFormatter. Active bookings can therefore be
                // formatted differently from the other two lists.
                val activeDateFormatter = appComponent.activeBookingsDateFormatter()
                val activeTimeFormatter = TimeFormatterFactory.provideTimeFormatter(appComponent.formatterModule)
                val activeCapitalizeFormatter = ModuleProviders.provideCapitalizeStringFormatter(appComponent.formatterModule)
                val activeCoordinator = AppComponentImpl.bookingsCoordinator(appComponent)
                val activePriceFormatter = AppComponentImpl.historyPriceFormatter(appComponent)
                val activeAnalyticsUseCase = appComponent.trackAnalyticsEventUseCase()
                val activeDetailsNavigation = HistoryActiveDetailsNavigation(activeCoordinator)
                val activeRebookNavigation = HistoryActiveRebookNavigation(activeCoordinator)
                val activeEmptyNavigation = HistoryActiveEmptyNavigation(activeCoordinator)
                val historyListActiveBookingsViewModel = HistoryListActiveBookingsViewModel(activeApplication,
                    fetchActiveBookingsUseCase, activeDateFormatter, activeTimeFormatter, activePriceFormatter,
                    activeCapitalizeFormatter, activeDetailsNavigation, activeRebookNavigation, activeEmptyNavigation,
                    activeAnalyticsUseCase)

                val historyCoordinator = AppComponentImpl.bookingsCoordinator(appComponent)
                HistoryViewModel(application, historyListBookingsViewModel, historyListUpcomingBookingsViewModel,
                    historyListActiveBookingsViewModel, HistoryBackNavigation(historyCoordinator)) as T
              }
              // GetValidatedEmailUseCase is built from a fresh email validator on each get(). Id
              // 18 builds the same pair separately.
              10 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val emailValidator = ModuleProviders.provideEmailValidator(appComponent.validatorModule)
                val getValidatedEmailUseCase = GetValidatedEmailUseCase(emailValidator)
                val updateEmailUseCase = AppComponentImpl.updateEmailUseCase(appComponent)
                val onboardingEmailSeenUseCase = appComponent.onboardingEmailSeenUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val coordinator = AppComponentImpl.onboardingCoordinator(appComponent)
                OnboardingEmailViewModel(application, getValidatedEmailUseCase, updateEmailUseCase,
                    onboardingEmailSeenUseCase, trackAnalyticsEventUseCase, OnboardingEmailNextNavigation(coordinator),
                    OnboardingEmailSkipNavigation(coordinator)) as T
              }
              11 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val namesValidator = appComponent.namesValidator()
                val updateUserProfileUseCase = appComponent.updateUserProfileUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val coordinator = AppComponentImpl.onboardingCoordinator(appComponent)
                OnboardingNameViewModel(application, namesValidator, updateUserProfileUseCase, trackAnalyticsEventUseCase,
                    OnboardingNameNextNavigation(coordinator), OnboardingNameSkipNavigation(coordinator)) as T
              }
              12 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val isNativePayAvailableUseCase = appComponent.isNativePayAvailableUseCase()
                val isCashOnlyUseCase = appComponent.isCashOnlyUseCase()
                val preferencesRepository = appComponent.preferencesRepository()
                // The string passed here is the key for this onboarding step. Id 13 passes a
                // different key ("HAS_SEEN_TC_ONBOARDING"), so the payment-method step and the
                // terms step are tracked separately in the same preferencesRepository.
                val onboardingStepSeenUseCase = OnboardingStepSeenUseCase(preferencesRepository,
                    "HAS_SEEN_PAYMENT_METHOD_ONBOARDING")
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val setSelectedIdUseCase = appComponent.setCurrentSelectedPaymentMethodIdUseCase()
                val setCurrentSelectedPaymentMethodUseCase = SetCurrentSelectedPaymentMethodUseCase(setSelectedIdUseCase)
                val getOnboardingVelneNexResultUseCase = appComponent.getOnboardingVelneNexResultUseCase()
                val coordinator = AppComponentImpl.onboardingCoordinator(appComponent)
                val addCardNavigation = OnboardingPaymentAddCardNavigation(coordinator)
                val nextNavigation = OnboardingPaymentNextNavigation(coordinator)
                val skipNavigation = OnboardingPaymentSkipNavigation(coordinator)
                OnboardingPaymentMethodViewModel(application, isNativePayAvailableUseCase, isCashOnlyUseCase,
                    onboardingStepSeenUseCase, setCurrentSelectedPaymentMethodUseCase,
                    getOnboardingVelneNexResultUseCase, trackAnalyticsEventUseCase, addCardNavigation,
                    nextNavigation, skipNavigation) as T
              }
              13 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val preferencesRepository = appComponent.preferencesRepository()
                // This uses a separate key from the payment-method step in id 12. Both use cases
                // share preferencesRepository, so the keys must stay distinct for each step to be
                // tracked on its own.
                val onboardingTermsSeenUseCase = OnboardingStepSeenUseCase(preferencesRepository, "HAS_SEEN_TC_ONBOARDING")
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val getUrlHelper = AppComponentImpl.getUrlHelper(appComponent)
                // The UrlNavigator is built from the navigationModule context provider, not the
                // coordinatorModule one used by coordinators elsewhere in this provider.
                val contextProvider = NavigatorContextProviders.provide(appComponent, appComponent.navigationModule, "contextProvider")
                val urlNavigator = UrlNavigator(contextProvider)
                val coordinator = AppComponentImpl.onboardingCoordinator(appComponent)
                OnboardingTermsViewModel(application, onboardingTermsSeenUseCase, trackAnalyticsEventUseCase, getUrlHelper,
                    OnboardingTermsNextNavigation(coordinator), OnboardingTermsOpenUrlNavigation(urlNavigator),
                    OnboardingTermsBackNavigation(coordinator)) as T
              }
              // Ids 14 and 15 wire the same use cases, validators and repositories. They differ
              // only in the coordinator that handles done and back. Here a new AddCardCoordinator
              // is built from the coordinatorModule context provider, while id 15 uses
              // paymentMethodsCoordinator.
              14 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                // paymentRepository() is called twice. The first result goes directly to the view
                // model and the second is wrapped in SaveCreditCardUseCase.
                val paymentRepository = appComponent.paymentRepository()
                val saveCardPaymentRepository = appComponent.paymentRepository()
                val saveCreditCardUseCase = SaveCreditCardUseCase(saveCardPaymentRepository)
                val confirmStripePaymentMethodUseCase = AppComponentImpl.confirmStripePaymentMethodUseCase(appComponent)
                val getCreditCardBrandUseCase = ModuleProviders.provideCreditCardBrandUseCase(appComponent.paymentModule)
                val getLocaleListUseCase = LocaleListFactory.provideLocaleListUseCase(appComponent.paymentModule)
                val domainCardValidator = AppComponentImpl.domainCardValidator(appComponent)
                val getLocalePostalCodeDescriptorUseCase = GetLocalePostalCodeDescriptorUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val contextProvider = CoordinatorContextProviders.provide(appComponent, appComponent.coordinatorModule, "contextProvider")
                val coordinator = AddCardCoordinator(contextProvider)
                AddCardViewModel(application, paymentRepository, saveCreditCardUseCase, confirmStripePaymentMethodUseCase,
                    getCreditCardBrandUseCase, getLocaleListUseCase, domainCardValidator,
                    getLocalePostalCodeDescriptorUseCase, trackAnalyticsEventUseCase,
                    AddCardDoneNavigation(coordinator), AddCardBackNavigation(coordinator)) as T
              }
              // Same dependencies as id 14. Done and back navigation go through
              // paymentMethodsCoordinator instead of a new AddCardCoordinator.
              15 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val paymentRepository = appComponent.paymentRepository()
                val saveCardPaymentRepository = appComponent.paymentRepository()
                val saveCreditCardUseCase = SaveCreditCardUseCase(saveCardPaymentRepository)
                val confirmStripePaymentMethodUseCase = AppComponentImpl.confirmStripePaymentMethodUseCase(appComponent)
                val getCreditCardBrandUseCase = ModuleProviders.provideCreditCardBrandUseCase(appComponent.paymentModule)
                val getLocaleListUseCase = LocaleListFactory.provideLocaleListUseCase(appComponent.paymentModule)
                val domainCardValidator = AppComponentImpl.domainCardValidator(appComponent)
                val getLocalePostalCodeDescriptorUseCase = GetLocalePostalCodeDescriptorUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val coordinator = AppComponentImpl.paymentMethodsCoordinator(appComponent)
                AddPaymentCardViewModel(application, paymentRepository, saveCreditCardUseCase,
                    confirmStripePaymentMethodUseCase, getCreditCardBrandUseCase, getLocaleListUseCase,
                    domainCardValidator, getLocalePostalCodeDescriptorUseCase, trackAnalyticsEventUseCase,
                    AddPaymentCardDoneNavigation(coordinator), AddPaymentCardBackNavigation(coordinator)) as T
              }
              16 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val coordinator = AppComponentImpl.paymentMethodsCoordinator(appComponent)
                // isCashEnabledUseCase() is called twice. One result goes into
                // FetchCurrentPaymentMethodUseCase and the other into
                // FetchPaymentMethodsWithSelectionUseCase. Whether both are the same object
                // depends on how the component provides it.
                val isCashEnabledUseCase = appComponent.isCashEnabledUseCase()
                val currentIsCashEnabledUseCase = appComponent.isCashEnabledUseCase()
                val getCurrentSelectedPaymentMethodIdUseCase = appComponent.getCurrentSelectedPaymentMethodIdUseCase()
                // The result is cast to FetchCurrentPaymentMethodForSelectedIdUseCaseImpl because
                // FetchCurrentPaymentMethodUseCase takes that concrete type. If
                // fetchCurrentPaymentMethodForSelectedIdUseCase() returns any other
                // implementation, this line throws ClassCastException as soon as get() runs for id
                // 16.
                val fetchForSelectedIdUseCase = appComponent.fetchCurrentPaymentMethodForSelectedIdUseCase()
                val fetchCurrentPaymentMethodUseCase = FetchCurrentPaymentMethodUseCase(currentIsCashEnabledUseCase,
                    getCurrentSelectedPaymentMethodIdUseCase,
                    fetchForSelectedIdUseCase as FetchCurrentPaymentMethodForSelectedIdUseCaseImpl)
                val paymentRepository = appComponent.paymentRepository()
                val isBusinessAccountUseCase = appComponent.isBusinessAccountUseCase()
                val isCashOnlyUseCase = appComponent.isCashOnlyUseCase()
                val fetchPaymentMethodsWithSelectionUseCase = FetchPaymentMethodsWithSelectionUseCase(paymentRepository,
                    fetchCurrentPaymentMethodUseCase, isCashEnabledUseCase, isBusinessAccountUseCase, isCashOnlyUseCase)
                val setSelectedIdUseCase = appComponent.setCurrentSelectedPaymentMethodIdUseCase()
                val setCurrentSelectedPaymentMethodUseCase = SetCurrentSelectedPaymentMethodUseCase(setSelectedIdUseCase)
                val deleteCreditCardUseCase = appComponent.deleteCreditCardUseCase()
                // This isCashOnlyUseCase goes straight to PaymentMethodsViewModel. The one fetched
                // earlier is consumed by FetchPaymentMethodsWithSelectionUseCase.
                val listIsCashOnlyUseCase = appComponent.isCashOnlyUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                PaymentMethodsViewModel(application, trackAnalyticsEventUseCase, fetchPaymentMethodsWithSelectionUseCase,
                    setCurrentSelectedPaymentMethodUseCase, deleteCreditCardUseCase, listIsCashOnlyUseCase,
                    PaymentMethodsAddCardNavigation(coordinator), PaymentMethodsBackNavigation(coordinator)) as T
              }
              // fetchUserProfileUseCase() is requested twice. One copy goes into the language
              // lookup and the other into the locale update, so the two use cases do not hold a
              // single shared reference created here.
              17 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                // Both are constructed with no arguments on each get(), so they hold no component
                // state. Id 20 creates its own pair the same way.
                val fetchCommunicationLanguagesUseCase = FetchCommunicationLanguagesUseCase()
                val localeValidator = LocaleValidator()
                val fetchUserProfileUseCase = appComponent.fetchUserProfileUseCase()
                val fetchUserCommunicationLanguageUseCase = FetchUserCommunicationLanguageUseCase(fetchUserProfileUseCase,
                    localeValidator)
                val localeFetchUserProfileUseCase = appComponent.fetchUserProfileUseCase()
                val updateUserProfileUseCase = appComponent.updateUserProfileUseCase()
                val updateUserProfileLocaleUseCase = UpdateUserProfileLocaleUseCase(localeFetchUserProfileUseCase,
                    updateUserProfileUseCase)
                val coordinator = AppComponentImpl.profileCoordinator(appComponent)
                CommunicationLanguageViewModel(application, trackAnalyticsEventUseCase, fetchCommunicationLanguagesUseCase,
                    fetchUserCommunicationLanguageUseCase, updateUserProfileLocaleUseCase,
                    CommunicationLanguageBackNavigation(coordinator)) as T
              }
              18 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val emailValidator = ModuleProviders.provideEmailValidator(appComponent.validatorModule)
                val getValidatedEmailUseCase = GetValidatedEmailUseCase(emailValidator)
                val fetchUserProfileUseCase = appComponent.fetchUserProfileUseCase()
                val updateEmailUseCase = AppComponentImpl.updateEmailUseCase(appComponent)
                // A second fetchUserProfileUseCase() is taken for IsUserEmailConfirmedUseCase. The
                // first is passed to the view model directly.
                val confirmedFetchUserProfileUseCase = appComponent.fetchUserProfileUseCase()
                val isUserEmailConfirmedUseCase = IsUserEmailConfirmedUseCase(confirmedFetchUserProfileUseCase)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val userProfileRepository = appComponent.userProfileRepository()
                // SendEmailVerificationUseCase wraps userProfileRepository() directly rather than
                // a use case from the component.
                val sendEmailVerificationUseCase = SendEmailVerificationUseCase(userProfileRepository)
                val coordinator = AppComponentImpl.profileCoordinator(appComponent)
                EditEmailViewModel(application, getValidatedEmailUseCase, fetchUserProfileUseCase, updateEmailUseCase,
                    isUserEmailConfirmedUseCase, trackAnalyticsEventUseCase, sendEmailVerificationUseCase,
                    EditEmailDoneNavigation(coordinator), EditEmailBackNavigation(coordinator)) as T
              }
              19 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val namesValidator = appComponent.namesValidator()
                val fetchUserProfileUseCase = appComponent.fetchUserProfileUseCase()
                val updateUserProfileUseCase = appComponent.updateUserProfileUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val coordinator = AppComponentImpl.profileCoordinator(appComponent)
                EditNameViewModel(application, namesValidator, fetchUserProfileUseCase, updateUserProfileUseCase,
                    trackAnalyticsEventUseCase, EditNameDoneNavigation(coordinator),
                    EditNameBackNavigation(coordinator)) as T
              }
              // ProfileViewModel builds its own IsUserEmailConfirmedUseCase, LocaleValidator and
              // FetchCommunicationLanguagesUseCase. It shares none of them with ids 17 to 19.
              20 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val fetchUserAccountUseCase = appComponent.fetchUserAccountUseCase()
                val logoutUseCase = appComponent.logoutUseCase()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val isBusinessAccountUseCase = appComponent.isBusinessAccountUseCase()
                val fetchUserProfileUseCase = appComponent.fetchUserProfileUseCase()
                val isUserEmailConfirmedUseCase = IsUserEmailConfirmedUseCase(fetchUserProfileUseCase)
                val localeValidator = LocaleValidator()
                val fetchCommunicationLanguagesUseCase = FetchCommunicationLanguagesUseCase()
                val coordinator = AppComponentImpl.profileCoordinator(appComponent)
                ProfileViewModel(application, fetchUserAccountUseCase, logoutUseCase, trackAnalyticsEventUseCase,
                    isBusinessAccountUseCase, isUserEmailConfirmedUseCase, localeValidator,
                    fetchCommunicationLanguagesUseCase, ProfileEditNameNavigation(coordinator),
                    ProfileEditEmailNavigation(coordinator), ProfileLanguageNavigation(coordinator),
                    ProfileLogoutNavigation(coordinator)) as T
              }
              21 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val fetchFavouritesUseCase = appComponent.fetchFavouritesUseCase()
                val settingsCoordinator = AppComponentImpl.settingsCoordinator(appComponent)
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                FavouritesSettingsViewModel(application, fetchFavouritesUseCase,
                    FavouritesSettingsAddNavigation(settingsCoordinator),
                    FavouritesSettingsEditNavigation(settingsCoordinator),
                    FavouritesSettingsBackNavigation(settingsCoordinator), trackAnalyticsEventUseCase) as T
              }
              // Ids 22 and 23 both take updatePercentageTipUseCase and updateCurrencyTipUseCase
              // from the component, and both use manageTipsCoordinator for back navigation.
              22 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                val fetchTipUseCase = appComponent.fetchTipUseCase()
                val updatePercentageTipUseCase = AppComponentImpl.updatePercentageTipUseCase(appComponent)
                val updateCurrencyTipUseCase = AppComponentImpl.updateCurrencyTipUseCase(appComponent)
                // PercentageMask is created new on each get(), while currencyMask() comes from the
                // component.
                val percentageMask = PercentageMask()
                val currencyMask = appComponent.currencyMask()
                val tipValidator = appComponent.tipValidator()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val manageTipsCoordinator = AppComponentImpl.manageTipsCoordinator(appComponent)
                CustomTipViewModel(application, fetchTipUseCase, updatePercentageTipUseCase, updateCurrencyTipUseCase,
                    percentageMask, currencyMask, tipValidator, trackAnalyticsEventUseCase,
                    CustomTipBackNavigation(manageTipsCoordinator)) as T
              }
              23 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                // fetchTipUseCase() is requested twice. One copy goes to the view model and the
                // other is wrapped in FetchTipAmountsUseCase together with a new
                // TipOptionsRepository.
                val fetchTipUseCase = appComponent.fetchTipUseCase()
                val amountsFetchTipUseCase = appComponent.fetchTipUseCase()
                val tipOptionsRepository = TipOptionsRepository()
                val fetchTipAmountsUseCase = FetchTipAmountsUseCase(amountsFetchTipUseCase, tipOptionsRepository)
                val updatePercentageTipUseCase = AppComponentImpl.updatePercentageTipUseCase(appComponent)
                val updateCurrencyTipUseCase = AppComponentImpl.updateCurrencyTipUseCase(appComponent)
                val priceFormatter = appComponent.priceFormatter()
                val percentFormatter = appComponent.percentFormatter()
                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                val manageTipsCoordinator = AppComponentImpl.manageTipsCoordinator(appComponent)
                val customNavigation = TipOptionsCustomNavigation(manageTipsCoordinator)
                val backNavigation = TipOptionsBackNavigation(manageTipsCoordinator)
                TipOptionsViewModel(application, fetchTipUseCase, fetchTipAmountsUseCase, priceFormatter, percentFormatter,
                    updatePercentageTipUseCase, updateCurrencyTipUseCase, trackAnalyticsEventUseCase, customNavigation,
                    backNavigation) as T
              }
              24 -> {
                val appComponent = fragmentComponent.appComponent
                val application = eo.b_2.a(appComponent.applicationContextModule)
                // A new AboutCoordinator is created on every get(). Its context provider comes
                // from coordinatorModule, while the URL helper below uses
                // appComponent.contextProvider().
                val contextProvider = CoordinatorContextProviders.provide(appComponent, appComponent.coordinatorModule, "contextProvider")
                val aboutCoordinator = AboutCoordinator(contextProvider)
                val urlContextProvider = appComponent.contextProvider()
                val applicationInfoRepository = appComponent.applicationInfoRepository()
                // provideContext() runs once, when the view model is built. AboutUrlHelper keeps
                // whatever context was current at that moment.
                val aboutUrlHelper = AboutUrlHelper(urlContextProvider.provideContext(), applicationInfoRepository)
                val backNavigation = AboutBackNavigation(aboutCoordinator)
                AboutViewModel(application, backNavigation, aboutUrlHelper) as T
              }
              else -> throw AssertionError(id)
            }
          }
        }
      }

      class FragmentComponentBuilder(
        val appComponent: AppComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl
      ) : ss.c_2 {
        /**
         * This stays null until a fragment is assigned to the builder.
         */
        var fragment: Fragment? = null
      }
    }

    class ActivityComponentBuilder(
      val appComponent: AppComponentImpl,
      val activityRetainedComponent: ActivityRetainedComponentImpl
    ) : ss.a_2 {
      /**
       * This stays null until an activity is assigned to the builder.
       */
      var activity: Activity? = null
    }
  }

  class ActivityRetainedComponentBuilder(val appComponent: AppComponentImpl) : ss.b_2
}
