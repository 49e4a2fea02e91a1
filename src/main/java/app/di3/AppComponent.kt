package app.di3

import app.lifecycle.ActivityTracker
import app.core.BaseCoordinator
import app.navigation.FlowActivityCoordinator
import app.about.AboutUrlHelper
import notification.NotificationPresenter
import privacy.PrivacyPolicyProvider
import profile.ProfileRepository
import profile.ServerProfileRepository
import com.belronex.passengerapp.app.favourites.NavigationParamsFavouriteSelection
import app.navigation.NavigationParams
import navigation.onboarding.OnboardingFlowCoordinator
import navigation.onboarding.OnboardingFlowCoordinatorImpl
import app.navigation2.NavigationLauncher
import app.payment3.SelectedPaymentMethodStore
import authstate.AuthStateStore
import app.storage.TokenStorage
import app.storage.SessionTokenStorage
import dispatch.DispatcherRunner
import registration.RegistrationChecker
import registration.BusinessAccountChecker
import landevo.SeenStatusHandler
import namevalidation.NameValidator
import namevalidation.NameValidatorImpl
import app.navigation.LauncherFlowCoordinator
import app.navigation.LauncherFlowCoordinatorImpl
import app.login.domain.LoginUseCase
import app.login.domain.LoginUseCaseImpl
import app.onboarding2.OnboardingCheckerImpl
import app.payment4.PaymentMethodSource
import app.payment4.PaymentMethodSourceImpl
import history.HistoryRepository
import app.data.history.HistoryRepositoryImpl
import app.coupon.CouponRepository
import app.data.coupon.CouponRepositoryImpl
import data.pairing.PairingRepository
import app.data.pairing.PairingRepositoryImpl
import faredata.FareRepository
import app.data.fare.FareRepositoryImpl
import app.domain.notifications.NotificationSettingsRepository
import featureflags.IsBusinessLoginEnabledUseCase
import fare.Fare
import booking.DomainFleet
import locale.LocaleListProvider
import locale.LocaleSource
import validation.AmountValidator
import result.ActionResult
import account.CurrentAccountRepository
import address.AddressSuggestionsApi
import address.AddressUseCase
import address.AddressUseCaseImpl
import addresslookup.AddressLookupUseCase
import addresslookup.AddressLookupUseCaseImpl
import addresssearch.AddressSearchProvider
import addresssearchimpl.AddressSearchProviderImpl
import alrevel.AlreVelViewModel
import analytics.AnalyticsDataSourceImpl
import analytics.IntentTrackAnalyticsEventUseCase
import analyticsservice.AnalyticsService
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.about.AboutViewModel
import app.account.AccountUseCase
import app.account.AccountUseCaseImpl
import app.account.AccountViewModel
import app.account.context.UserAccountContextHelper
import app.account.context.UserAccountContextHelperImpl
import app.activity.ActivityHelper
import app.analytics.AnalyticsDataSource
import app.analytics.usecase.TrackEventUseCase
import app.analytics.usecase.TrackEventUseCaseImpl
import app.appinfo.AppInfoStore
import app.appinfo.AppInfoUseCase
import app.appinfo.AppInfoUseCaseImpl
import app.auth.RefreshUseCase
import app.auth.RefreshUseCaseImpl
import app.booking.api.BookingApi
import app.booking.BookingRepository
import app.booking.current.CurrentBookingRepository
import app.booking.data.BookingRepositoryImpl
import app.booking.events.BookingEventsRepository
import app.booking.events.memory.InMemoryBookingEventsRepository
import app.booking.memory.InMemoryBookingDataSource
import app.booking.navigation2.NavigationStub
import app.booking.remote.BookingRemoteDataSource
import app.configuration.ConfigurationViewModel
import app.configuration.remote.ConfigurationRemoteDataSource
import app.configuration.remote.ConfigurationRemoteDataSourceImpl
import app.context.ContextProvider
import app.context.ContextProviderImpl
import app.core.store.ValueRepository
import app.core.validation.CardValidator
import app.core.validators.DefaultCardValidator
import app.coupon.CouponViewModel
import app.coupon.fetch.FetchCouponsUseCase
import app.coupon.fetch.FetchCouponsUseCaseImpl
import app.coupon.list.ActiveCouponListViewModelImpl
import app.coupon.usecase.CouponUseCase
import app.coupon.usecase.CouponUseCaseImpl
import app.data.account.AccountApi
import app.data.account.AccountRepositoryImpl
import app.data.address.AddressApi
import app.data.address.AddressRepositoryImpl
import app.data.auth.AuthApi
import app.data.auth.AuthRepositoryImpl
import app.data.bookingstate.InMemoryBookingStateRepository
import app.data.configuration.ConfigurationApi
import app.data.configuration.ConfigurationDataSource
import app.data.configuration.FeaturesConfigurationDataSource
import app.data.configuration.LocalConfigurationDataSource
import app.data.configuration.UnleashConfigurationDataSource
import app.data.context.ContextInfoProvider
import app.data.coupon.CouponApi
import app.data.coverage.CoverageApi
import app.data.coverage.CoverageDataRepository
import app.data.crash.SentryCrashReporter
import app.data.device.DeviceApi
import app.data.eta.EstimatedArrivalSourceImpl
import app.data.eta.EtaApi
import app.data.fare.FareApi
import app.data.favourites.FavouritesApi
import app.data.history.HistoryApi
import app.data.memory.InMemoryValueRepository
import app.data.notification.NotificationTokenRepository
import app.data.pairing.PairingApi
import app.data.payment.PaymentApi
import app.data.preferences.AppInfoPreferencesRepository
import preferences.PreferenceStore
import app.data.rating.model.PendingRating
import app.data.rating.RatingsApi
import app.data.rating.RatingsRepositoryImpl
import app.data.source.DataSource
import app.data.tracking.TrackingApi
import app.data.user.UserApi
import app.data.user.UserSettingsApi
import app.data.userprofile.RemoteUserProfileDataSource
import app.data.userprofile.UserProfileApi
import app.data.userprofile.UserProfileCache
import app.data.userprofile.UserProfileDataSource
import app.data.usersettings.RemoteUserSettingsDataSource
import app.data.usersettings.UserSettingsCache
import app.data.usersettings.UserSettingsDataSource
import app.data.vehicle.VehicleApi
import app.di.activity.ActivityModule
import app.di.context.ContextModule
import app.di.core.AppModule
import app.di.data.AnalyticsModule
import app.di.data.AppConfigModule
import app.di.data.NotificationModule
import app.di.data.RemoteConfigModule
import app.di.data.TrackingModule
import app.di.modules.AccountModule
import app.di.modules.AddressModule
import app.di.modules.ApiModule
import app.di.modules.AuthModule
import app.di.modules.BookingModule
import app.di.modules.CardModule
import app.di.modules.CouponModule
import app.di.modules.DispatchModule
import app.di.modules.DriverModule
import app.di.modules.FareErrorStateMapper
import app.di.modules.FavouritesModule
import app.di.modules.FlavourModule
import app.di.modules.HttpModuleDefault
import app.di.modules.IntentLauncher
import app.di.modules.JourneyModule
import app.di.modules.LocationModule
import app.di.modules.MapModule
import app.di.modules.NetworkModule
import app.di.modules.NotificationTokenDefaults
import app.di.modules.PaymentModule
import app.di.modules.PlacesModule
import app.di.modules.PreferencesModule
import app.di.modules.ProfileModule
import app.di.modules.RatingModule
import app.di.modules.SentryConfigProvider
import app.di.modules.SettingsModule
import app.di.modules.StorageModule
import app.di.modules.TokenModuleDefault
import app.di.modules.TripModule
import app.di.modules.UserModule
import app.di.modules.UserProfileRepositoryDefaults
import app.di.modules.UserSettingsRepositoryDefaults
import app.di.presentation.NavigateToLauncherUseCase
import app.di.session.SessionModule
import app.domain.account.AccountRepository
import app.domain.address.AddressRepository
import app.domain.address.suggestions.FetchAddressSuggestionsUseCase
import app.domain.analytics.AnalyticsUseCaseImpl
import app.domain.appinfo.ApplicationInfoRepository
import app.domain.application.ApplicationContextUseCase
import app.domain.application.CrashReportingUseCaseImpl
import app.domain.auth.AuthRepository
import app.domain.auth.AuthUseCase
import app.domain.auth.AuthUseCaseImpl
import app.domain.bookinggateway.BookingGateway
import app.domain.bookinggateway.BookingGatewayImpl
import app.domain.bookingmodel.UnratedBooking
import app.domain.bookingstate.BookingRepository as DomainBookingRepository
import app.domain.bookingstate.BookingRepositoryImpl as DomainBookingRepositoryImpl
import app.domain.bookingstate.BookingStateRepository
import app.domain.cancellation.CancellationReasonRepository
import app.domain.cancellation.CancellationReasonRepositoryImpl
import app.domain.configuration.ConfigurationRepository
import app.domain.configuration.ConfigurationRepositoryImpl
import app.domain.core.UseCase
import app.domain.coverage.CoverageRepository
import app.domain.coverage.CoverageRepositoryImpl
import app.domain.department.Department
import app.domain.eta.EstimatedArrivalSource
import app.domain.fare.CurrentBookingFareUseCase
import app.domain.fare.FareUseCase
import app.domain.fare.FareUseCaseImpl
import app.domain.favourites.save.SaveFavouriteUseCase
import app.domain.favourites.save.SaveFavouriteUseCaseImpl
import app.domain.feature.ConfigurationFeatureFlagUseCase
import app.domain.feature.FeatureFlagUseCase
import app.domain.flags.ConfigurationFlagUseCase
import app.domain.flags.ConfigurationSwitchUseCase
import app.domain.flags.FlagUseCase
import app.domain.history.usecase.FetchHistoryUseCase
import app.domain.history.usecase.FetchHistoryUseCaseImpl
import app.domain.location.FetchLocationUseCase
import app.domain.location.FetchCurrentCoordinatesUseCase
import app.domain.location.FetchCurrentCoordinatesUseCaseImpl
import app.domain.model.DataState
import app.domain.names.SaveNamesUseCase
import app.domain.names.SaveNamesUseCaseImpl
import app.domain.notifications.NotificationsUseCaseImpl
import app.domain.notificationtoken.RegisterNotificationTokenUseCase
import app.domain.notificationtoken.RegisterNotificationTokenUseCaseImpl
import app.domain.pairing.usecase.PairingUseCase
import app.domain.pairing.usecase.PairingUseCaseImpl
import app.domain.passenger.Passenger
import app.domain.passenger.PassengerImpl
import app.domain.payment.settings.impl.PaymentSettingsUseCaseImpl
import app.domain.payment.settings.PaymentSettingsUseCase
import app.domain.paymentmethod.CashOnlyUseCase
import app.domain.paymentmethod.CashOnlyUseCaseImpl
import app.domain.paymentselector.PaymentMethodSelectorImpl
import app.domain.preferences.AppPreferences
import app.domain.rating.HasRatedBookingUseCase
import app.domain.rating.RateBookingUseCase
import app.domain.rating.RateBookingUseCaseImpl
import app.domain.token.AddTokensUseCase
import app.domain.token.AddTokensUseCaseImpl
import app.domain.unrated.FetchUnratedBookingUseCase
import app.domain.userprofile.UserProfileRepository
import app.domain.userprofile.UserProfileRepositoryImpl
import app.domain.userprofileusecase.UserProfileUseCase
import app.domain.userprofileusecase.UserProfileUseCaseImpl
import app.domain.usersettings.UserSettingsRepository
import app.domain.usersettings.UserSettingsRepositoryImpl
import app.domain.validation.GetValidatedEmailUseCase
import app.eta.EtaPublisher
import app.eta.EtaPublisherImpl
import app.eta.model.EstimatedArrival
import app.eta.usecase.FetchCurrentEtaUseCase
import app.eta.usecase.FetchCurrentEtaUseCaseImpl
import app.favourites.AlreVelAddressViewModel
import app.favourites.data.FavouritesRepositoryImpl
import app.favourites.FavouritesRepository
import app.favourites.flow.AddFavouriteFlowAddFavouriteAddressViewModel
import app.favourites.flow.AddFavouriteFlowConfirmFavouriteViewModel
import app.favourites.flow.AddFavouriteFlowViewModel
import app.favourites.flow.ManageFavouritesFlowAddFavouriteAddressViewModel
import app.favourites.flow.ManageFavouritesFlowConfirmFavouriteViewModel
import app.favourites.flow.ManageFavouritesFlowViewModel
import app.favourites.name.ValidateFavouriteNameUseCase
import app.favourites.name.ValidateFavouriteNameUseCaseImpl
import app.favourites.usecase.FetchFavouritesUseCase
import app.favourites.usecase.FetchFavouritesUseCaseImpl
import app.favourites.validation.FavouriteNameValidator
import app.feedback.RatingValidator
import app.flags.AccountConfigurationFlag
import app.flags.BookingConfigurationFlag
import app.flags.FeatureConfigurationFlag
import app.flags.PaymentConfigurationFlag
import app.format.ConfirmationDateFormatter
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.format.OfferDateFormatter
import app.format.PercentageFormatter
import app.history.cancellation.CancellationReasonListViewModel
import app.history.confirmation.HistoryConfirmationViewModel
import app.history.details.HistoryDetailsViewModel
import app.history.HistoryViewModel
import app.lifecycle.AppLifecycleCallbacks
import app.login.LoginFlowViewModel
import app.login.presentation.LoginViewModel
import app.main.MainViewModel
import app.memory.InMemoryDataSource
import app.messaging.MessagingInjector
import app.messaging.NotificationFactory
import app.navigation.ActivityFlowNavigator
import app.navigation.CalendarNavigator
import app.navigation.coupons.ManageCouponsFlowNavigator
import app.navigation.elnovia.ElnoViaFlowNavigator
import app.navigation.flow.ScreenNavigator
import app.navigation.flow.ScreenNavigatorImpl
import app.navigation.FlowNavigator
import app.navigation.managefavourites.ManageFavouritesFlowNavigator
import app.navigation.params.NavigationParamsUseCase
import app.navigation.params.NavigationParamsUseCaseImpl
import app.navigation.settings.SettingsFlowNavigator
import app.navigation.StateRouter
import app.network.NetworkClient
import app.onboarding.email.OnboardingEmailViewModel
import app.onboarding.names.OnboardingNameViewModel
import app.onboarding.OnboardingFlowCompletion
import app.onboarding.OnboardingFlowCompletionImpl
import app.onboarding.payment.FragmentInjector
import app.onboarding.payment.OnboardingPaymentMethodViewModel
import app.payment.methods.usecase.FetchPaymentMethodsUseCase
import app.payment.methods.usecase.FetchPaymentMethodsUseCaseImpl
import app.payment.PaymentMethodDisplayHelper
import app.payment.PaymentMethodDisplayHelperImpl
import app.payment3.PaymentMethodSelector
import app.payment5.PaymentRepositoryImpl
import app.payments.addpaymentmethod.AddPaymentMethodViewModel
import app.payment.methods.PaymentMethodListViewModel
import app.permissions.PermissionManagerImpl
import app.prebooking.PrebookingViewModel
import app.preferences.data.SharedPreferenceStore
import app.preferences.PreferencesUseCase
import app.preferences.PreferencesUseCaseImpl
import app.presentation.addresssearch.AddressSearchFactory
import app.presentation.departments.DepartmentsPage
import app.presentation.departments.DepartmentsPageImpl
import app.presentation.elnovia.ElnoViaFlow
import app.presentation.elnovia.ElnoViaFlowImpl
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
import app.presentation.format.DateFormatterImpl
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
import app.presentation.rating.UnratedBookingUseCase
import app.presentation.router.impl.DefaultRouterProvider
import app.presentation.router.RouterProvider
import app.presentation.search.AddressSearchDelegate
import app.presentation.search.AddressSearchFactoryImpl
import app.presentation.search.delegates.AddressSuggestionsDelegate
import app.presentation.search.delegates.FavouritesSearchDelegate
import app.presentation.settings.DefaultSettingsFlow
import app.presentation.settings.DefaultSettingsFlowImpl
import app.presentation.tip.TipValidation
import app.presentation.tip.validation.TipValueValidation
import app.presentation.tip.validation.UserTipValidation
import app.profile.names.EditNamesViewModel
import app.profile.usecase.FetchUserProfileUseCase
import app.profile.usecase.FetchUserProfileUseCaseImpl
import app.profile.userprofile.UserProfileViewModel
import app.recents.data.RecentsApi
import app.recents.data.RecentsRepository
import app.recents.usecase.RecentsUseCase
import app.recents.usecase.RecentsUseCaseImpl
import app.remotedata.api.RemoteDataApi
import app.remotedata.api.RemoteDataRepositoryImpl
import app.remotedata.RemoteDataRepository
import app.route.RouteApi
import app.settings.SettingsViewModel
import app.text.TextProvider
import app.tips.settip.SetCustomTipMenuViewModel
import app.tips.settip.SetDefaultTipMenuViewModel
import app.tips.viewmodel.CustomTipViewModelFactory
import app.tips.viewmodel.CustomTipViewModelWithScope
import app.tips.viewmodel.TipsViewModelFactory
import app.tips.viewmodel.TipsViewModelWithScope
import app.token.GetAccessTokenUseCase
import app.token.GetAccessTokenUseCaseImpl
import app.usecase.fare.FetchFareByBookingUseCase
import app.usecase.fare.FetchFareByBookingUseCaseImpl
import app.usecase.payment.ConfirmPaymentUseCase
import app.usecase.payment.ConfirmPaymentUseCaseImpl
import app.validation.NameLengthValidator
import app.web.WebViewModel
import appinfo.ApplicationUpdateRepository
import appinfo.ApplicationUpdateRepositoryImpl
import appinfodata.AppInfoImpl
import appupdate.AndroidApplicationUpdateDataSource
import appupdate.AndroidApplicationUpdateDataSourceImpl
import appupdate.ApplicationUpdateApi
import appupdate.NetworkApplicationUpdateDataSource
import auth.AuthInterceptor
import booking.presentation.BookingViewModel
import bookingaddresses.FetchBookingAddressesUseCase
import bookingaddresses.FetchBookingAddressesUseCaseImpl
import bookingapi.BookingListDataSource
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
import caching.CachedValue
import checks.BasicStringChecker
import checks.PlainStringChecker
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment
import com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment
import com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.AlreVelAddressFragment
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod.OnboardingPaymentMethodFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.tc.OnboardingTermsAndConditionsFragment
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.UserPaymentMethodListFragment
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import com.belronex.passengerapp.presentation.web.WebFragment
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sixfiveninetaxis.passengerapp.R
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import connectivity.AndroidConnectivityChecker
import connectivity.ConnectivityChecker
import connectivity.DefaultConnectivityChecker
import contextprovider.GatewayHolder
import coupons.CouponsCoordinator
import couponsui.CouponsViewModel
import creditcards.SelectDefaultCreditCardIfNecessaryUseCase
import currentbookingusecase.FetchCurrentBookingUseCase
import currentbookingusecase.FetchCurrentBookingUseCaseImpl
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.internal.GeneratedComponent
import app.di.internal.DoubleCheck
import app.di.internal.MemoizedSentinel
import dagger.internal.Preconditions
import device.DeviceInfoRepository
import device.DeviceRepository
import deviceimpl.DeviceRepositoryImpl
import displayinfo.ApplicationDisplayInfoHelper
import fare.validation.FareValidator
import favourites.FavouriteViewModel
import favouritesstatus.FavouritesUseCase
import favouritesstatus.FavouritesUseCaseImpl
import favouritesui.AddFavouriteViewModel
import favouritesui.ManageFavouritesViewModel
import featureflags.IsPersonalLoginEnabledUseCase
import feedback.AppFeedbackEmailHelper
import feedback.FleetFeedbackEmailHelper
import flags.FlagSource
import flags.IsPromoCodeEnabledUseCase
import fleets.FleetApi
import flow.FlowNavigationUseCase
import home.HomeViewModel
import http.HeaderInterceptor
import intentdata.AndroidIntentDataDataSource
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import java.util.Collections
import javax.inject.Provider
import landevo.SeenStatusHandlerImpl
import launcher.LauncherViewModel
import location.FetchLocationUseCaseImpl
import logging.LoggingHelper
import logincoordinator.LoginCoordinator
import loginnavigation.LoginNavigator
import modules.DeviceIdSource
import modules.HeaderValues
import modules.LoginNavigationCallback
import nativepayment.NativePaymentUseCase
import nativepayment.NativePaymentUseCaseImpl
import navigation.AddFavouriteNavigation
import navigation.AddPaymentMethodNavigation
import navigation.CouponsNavigation
import navigation.EmailNavigatorAdapter
import navigation.ExternalNavigator
import navigation.HistoryDetailsNavigation
import navigation.HistoryNavigation
import navigation.LauncherNavigation
import navigation.LoginNavigation
import navigation.ManageFavouritesNavigation
import navigation.ManagePaymentMethodsNavigation
import navigation.NavigationRouter
import navigation.NavigationRouterImpl
import navigation.OnboardingNavigation
import navigation.ProfileNavigation
import navigation.QuestionsNavigation
import navigation.SettingsNavigation
import navigation.SystemNavigator
import navigation.TipsNavigation
import navigation.UrlNavigatorAdapter
import navigationimpl.MainRouterImpl
import navigationimpl.SystemNavigatorImpl
import navigationparams.NavigationParamsRepository
import navigationparams.NavigationParamsRepositoryImpl
import navigationparamsdata.NavigationExtrasDataSource
import navigationparamsdata.NavigationParamsDataSource
import navigators.EmailNavigator
import navigators.UrlNavigator
import navmodules.LoginFlowNavigator
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import onboarding.OnboardingViewModel
import onboardingflag.OnboardingFlagRepository
import onboardingflag.OnboardingFlagRepositoryImpl
import onboardingflow.OnboardingFlowUseCase
import payment.GooglePayDataSource
import payment.NativePaymentRepository
import payment.NativePaymentRepositoryImpl
import payment.NetworkPaymentDataSource
import payment.PaymentQueryApi
import payment.StripeDataSource
import paymentmethods.PaymentMethodUseCase
import paymentmethods.PaymentMethodUseCaseImpl
import paymentnavigation.PaymentNavigator
import payments.ManagePaymentMethodsCoordinator
import payments.PaymentRepository
import paymentsui.ManagePaymentMethodsViewModel
import permissions.GpsStatusProvider
import permissions.GpsStatusProviderImpl
import permissions.PermissionChecker
import permissions.PermissionCheckerImpl
import postlogin.PostLoginUseCase
import postlogin.PostLoginUseCaseImpl
import prebooking2.HistoryPrebookingDetailsViewModel
import profile.communicationlanguage.UserCommunicationLanguageViewModelImpl
import profileapi.ProfileApi
import profilenavigation.ProfileNavigator
import profileui.ProfileViewModel
import profileupdate.UpdateUserProfileUseCase
import profileusecases.ObserveUserProfileUseCase
import promo.IsPromoCodeAvailableUseCase
import questions.QuestionsCoordinator
import questionsui.QuestionsViewModel
import rating.RatingRepository
import rating.RatingViewModel
import ratingapi.RatingApi
import ratingapi.RatingRepositoryImpl
import ratingmappers.RatingMapper
import ratingmappers.RatingReasonMapper
import ratingreasons.RatingReasonsUseCase
import ratingreasons.RatingReasonsUseCaseImpl
import ratings.RatingsNetworkClient
import requests.RequestInterceptor
import resource.Resource
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import router.MainRouter
import sendnotification.SendNotificationUseCase
import session.SessionRepository
import sessiondata.SessionRepositoryImpl
import sessionusecase.SessionUseCase
import sessionusecase.SessionUseCaseImpl
import splash.SplashViewModel
import store.MemoryStore
import storeimpl.InMemoryStore
import submitrating.SubmitRatingUseCase
import submitrating.SubmitRatingUseCaseImpl
import suggestions.FetchAddressSuggestionsUseCaseImpl
import tipmenu.TipsViewModel
import token.CurrentAccountRepositoryImpl
import token.TokenDataSource
import token.TokenDataSourceImpl
import trip.TripViewModel
import updatedevice.UpdateDeviceUseCase
import usecase.ValueUseCase
import userdata.UserDataRepository
import logout.LogoutUseCase
import logout.LogoutUseCaseImpl
import userdata.UserDataRepositoryImpl
import useremail.EmailViewModel
import usersettings.UserSettingsViewModelImpl
import validation.StringChecker
import validation.StringValidator
import validationusecases.InputValidationUseCase
import validationusecases.InputValidationUseCaseImpl
import velnenex.EmailVelneNexUseCase
import velnenex.NamesVelneNexUseCase
import velnenex.PaymentMethodVelneNexUseCase
import velnenex.PaymentMethodVelneNexUseCaseImpl
import velnenex.StatusVelneNexUseCase
import aboutcoordinator.AboutCoordinator
import addcard.AddCardViewModel
import addcard.AddPaymentCardViewModel
import addcard.CardDetailsViewModel
import addcoupon.AddCouponCodeUseCase
import alrevel.AlreVelUseCase
import analyticsapi.AnalyticsApi
import app.email.SendEmailVerificationUseCase
import app.email.EmailRepository
import app.email.SendEmailVerificationUseCaseImpl
import verification.EmailVerificationServiceImpl
import app.email.ServerEmailRepository
import app.email.UserEmailApi
import paymentmethods.DeleteCreditCardUseCase
import paymentmethods.DeleteCreditCardUseCaseImpl
import app.onboarding.tc.OnboardingTermsViewModel
import bookingdetails.BookingDetailsViewModel
import cache.CacheApi
import cancellation.FetchCancellationReasonsUseCase
import cancellationui.CancellationReasonsViewModel
import com.belronex.passengerapp.app.favourites.AddFavouriteAddressViewModel
import com.belronex.passengerapp.app.favourites.ManageFavouriteAddressViewModel
import currentpayment.FetchCurrentPaymentMethodForSelectedIdUseCaseImpl
import currentpayment.FetchCurrentPaymentMethodUseCase
import deletefavourite.DeleteFavouriteUseCase
import elnovia.RideViewModel
import emailconfirmed.IsUserEmailConfirmedUseCase
import emailui.EditEmailViewModel
import favouritesflow.AddFavouriteNameViewModel
import favouritesflow.FavouritesFlowViewModel
import favouritesflow.ManageFavouriteNameViewModel
import favouritessettings.FavouritesSettingsViewModel
import fetchbooking.FetchBookingByIdUseCase
import history.FetchActiveBookingsUseCase
import history.FetchPastBookingsUseCase
import history.FetchUpcomingBookingsUseCase
import historylist.page.ActiveBookingsViewModel
import historylist.page.BookingsViewModel
import historylist.page.UpcomingBookingsViewModel
import languages.FetchCommunicationLanguagesUseCase
import languageui.CommunicationLanguageViewModel
import masks.PercentageMask
import masks.CurrencyMask
import tip.FetchTipUseCase
import tip.FetchUserSettingsTipUseCase
import tip.UpdatePercentageTipUseCaseImpl
import tip.UpdateTipUseCase
import tip.UpdateCurrencyTipUseCaseImpl
import app.profile.UserProfileNavigator
import app.tips.navigation.TipCoordinator
import app.tips.navigation.TipCoordinatorImpl
import app.profile.UserProfileNavigatorImpl
import paymentcoordinator.PaymentMethodsCoordinator
import paymentcoordinator.PaymentMethodsCoordinatorImpl
import favouritessettings.FavouritesSettingsCoordinator
import favouritessettings.FavouritesSettingsCoordinatorImpl
import app.fare.FareFormatter
import app.fare.FareFormatterImpl
import nameui.EditNameViewModel
import paymentcoordinator.AddCardCoordinator
import paymentmethods.FetchPaymentMethodsWithSelectionUseCase
import paymentmethodsui.PaymentMethodsViewModel
import postalcode.GetLocalePostalCodeDescriptorUseCase
import presentation.AboutBackNavigation
import presentation.AddCardBackNavigation
import presentation.AddCardDoneNavigation
import presentation.AddFavouriteAddressBackNavigation
import presentation.AddFavouriteAddressNextNavigation
import presentation.AddFavouriteNameBackNavigation
import presentation.AddFavouriteNameNextNavigation
import presentation.AddPaymentCardBackNavigation
import presentation.AddPaymentCardDoneNavigation
import presentation.AlreVelAddressBackNavigation
import presentation.AlreVelAddressNextNavigation
import presentation.AlreVelBackNavigation
import presentation.AlreVelDoneNavigation
import presentation.AlreVelOpenAddressNavigation
import presentation.AlreVelOpenNameNavigation
import presentation.BookingDetailsBackNavigation
import presentation.BookingDetailsCancelledNavigation
import presentation.BookingDetailsReasonsNavigation
import presentation.CancellationReasonsBackNavigation
import presentation.CommunicationLanguageBackNavigation
import presentation.CouponsBackNavigation
import presentation.CustomTipBackNavigation
import presentation.EditEmailBackNavigation
import presentation.EditEmailDoneNavigation
import presentation.EditNameBackNavigation
import presentation.EditNameDoneNavigation
import presentation.FavouritesSettingsAddNavigation
import presentation.FavouritesSettingsBackNavigation
import presentation.FavouritesSettingsEditNavigation
import presentation.HistoryActiveDetailsNavigation
import presentation.HistoryActiveEmptyNavigation
import presentation.HistoryActiveRebookNavigation
import presentation.HistoryBackNavigation
import presentation.HistoryBookingsDetailsNavigation
import presentation.HistoryBookingsEmptyNavigation
import presentation.HistoryBookingsRebookNavigation
import presentation.HistoryUpcomingDetailsNavigation
import presentation.HistoryUpcomingEmptyNavigation
import presentation.HistoryUpcomingRebookNavigation
import presentation.ManageFavouriteAddressBackNavigation
import presentation.ManageFavouriteAddressNextNavigation
import presentation.ManageFavouriteNameBackNavigation
import presentation.ManageFavouriteNameNextNavigation
import presentation.OnboardingEmailNextNavigation
import presentation.OnboardingEmailSkipNavigation
import presentation.OnboardingNameNextNavigation
import presentation.OnboardingNameSkipNavigation
import presentation.OnboardingPaymentAddCardNavigation
import presentation.OnboardingPaymentNextNavigation
import presentation.OnboardingPaymentSkipNavigation
import presentation.OnboardingTermsBackNavigation
import presentation.OnboardingTermsNextNavigation
import presentation.OnboardingTermsOpenUrlNavigation
import presentation.PaymentMethodsAddCardNavigation
import presentation.PaymentMethodsBackNavigation
import presentation.ProfileEditEmailNavigation
import presentation.ProfileEditNameNavigation
import presentation.ProfileLanguageNavigation
import presentation.ProfileLogoutNavigation
import presentation.TipOptionsBackNavigation
import presentation.TipOptionsCustomNavigation
import profile.UpdateUserProfileLocaleUseCase
import savecard.SaveCreditCardUseCase
import selectpayment.SetCurrentSelectedPaymentMethodUseCase
import tipamounts.FetchTipAmountsUseCase
import tipoptions.TipOptionsRepository
import tipsui.CustomTipViewModel
import tipsui.TipOptionsViewModel
import userlanguage.FetchUserCommunicationLanguageUseCase
import validation.LocaleValidator

/**
 * Holds the module instances and builds every dependency from them. Nullable fields cache an
 * instance after its first build. Sentinel-typed fields hold singletons that are created under a
 * lock. Methods that touch neither kind of field return a new object on every call.
 *
 * Root object graph for the application. Each dependency is built in one of three ways: fresh on
 * every call, cached in a nullable field, or cached behind a MemoizedSentinel with locking.
 *
 * The app component holds each module instance for its whole life. Child components reach them
 * through appComponent, as the inject methods do with cardModule.
 *
 * Built by common.BaseApplication (the Application base) with the modules in exactly this order.
 */
class AppComponent(
    val appModule: AppModule,
    val accountModule: AccountModule,
    val addressModule: AddressModule,
    val analyticsModule: AnalyticsModule,
    val apiModule: ApiModule,
    val appConfigModule: AppConfigModule,
    val contextModule: ContextModule,
    val authModule: AuthModule,
    val bookingModule: BookingModule,
    val cardModule: CardModule,
    val couponModule: CouponModule,
    val dispatchModule: DispatchModule,
    val driverModule: DriverModule,
    val favouritesModule: FavouritesModule,
    val flavourModule: FlavourModule,
    val journeyModule: JourneyModule,
    val locationModule: LocationModule,
    val mapModule: MapModule,
    val networkModule: NetworkModule,
    val notificationModule: NotificationModule,
    val paymentModule: PaymentModule,
    val placesModule: PlacesModule,
    val preferencesModule: PreferencesModule,
    val profileModule: ProfileModule,
    val ratingModule: RatingModule,
    val remoteConfigModule: RemoteConfigModule,
    val sessionModule: SessionModule,
    val settingsModule: SettingsModule,
    val storageModule: StorageModule,
    val trackingModule: TrackingModule,
    val tripModule: TripModule,
    val userModule: UserModule,
    // The trailing argument is the constructor tag of Dagger's generated component (the slices'
    // builders take it the same way); BaseApplication passes null.
    tag: ConstructorTag?,
) : BaseServiceComponent() {

    /**
     * Members are injected straight into the service; nothing here is cached per service.
     * Component for Android services. It only does field injection into
     * PassengerAppMessagingService.
     * Service-scoped injector. Its dependencies come from the app component, so the service shares
     * the app-level repositories and presenter.
     */
    class ServiceComponentImpl(val component: AppComponent, service: Service) : BaseDialogComponent(), ServiceComponent, MessagingInjector {

        override fun inject(service: PassengerAppMessagingService) {
            val localeRepository = component.createLocaleRepository()
            // Each injection creates a new NotificationFactory over a fresh locale repository.
            // Each injection wraps the messaging repository in a new MessagingUseCaseImpl. Nothing
            // is shared between service instances here.
            service.sendNotificationUseCase = SendNotificationUseCase(
                NotificationFactory(localeRepository),
                NotificationPresenter(component.contextModule.provideApplication()),
            )
            // A new use case wraps the shared push token repository on every injection, so each
            // service instance gets its own use case.
            service.updateDeviceUseCase = UpdateDeviceUseCase(component.notificationTokenRepository())
        }
    }

    /**
     * The service stays null until the builder is given one.
     * The builder keeps the app component so the service component it produces can reach
     * application-wide bindings.
     */
    class ServiceComponentBuilderImpl(val component: AppComponent, tag: ConstructorTag? = null) : ServiceComponentBuilder {
        /**
         * Set by the caller before the service component is built; null until then.
         */
        var service: Service? = null

        override fun service(service: Service): ServiceComponentBuilder {
            // A null service throws NullPointerException here instead of being stored. The builder
            // is returned so calls can be chained.
            this.service = Preconditions.checkNotNull(service)
            return this
        }

        override fun build(): ServiceComponent {
            val service = requireNotNull(service) { Service::class.java.canonicalName + " must be set" }
            return ServiceComponentImpl(component, service)
        }
    }

    /**
     * Carries only the root component. Nested components reach app-level dependencies through it.
     * The retained-scope builder needs only the app component, since this scope sits directly under
     * it.
     */
    class ActivityRetainedComponentBuilderImpl(val component: AppComponent, tag: ConstructorTag? = null) : ActivityRetainedComponentBuilder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder)
            return this
        }

        override fun build(): ActivityRetainedComponent {
            requireNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
            return ActivityRetainedComponentImpl(component, null)
        }
    }

    /**
     * One instance per retained activity scope. It survives configuration changes of the
     * activities that share it.
     */
    class ActivityRetainedComponentImpl(val component: AppComponent, tag: ConstructorTag?) : BaseFragmentComponent() {
        /**
         * Kept as a named reference so nested components and providers can be handed this
         * instance.
         * Self-reference, so that nested builders and components can be handed this retained
         * component directly.
         */
        val self: ActivityRetainedComponentImpl = this

        // Holds a sentinel until the memoized value is first created.
        @Volatile
        var lifecycle: Any = MemoizedSentinel()

        /**
         * Same double-checked pattern as the app-level scoped fields. Every caller in this
         * retained scope gets the same Lifecycle object.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            var result: Any = lifecycle
            if (result is MemoizedSentinel) {
                synchronized(result) {
                    var current: Any = lifecycle
                    if (current is MemoizedSentinel) {
                        current = RetainedLifecycleImpl()
                        DoubleCheck.reentrantCheck(lifecycle, current)
                        lifecycle = current
                    }
                    result = current
                }
            }
            return result as ActivityRetainedLifecycle
        }

        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityComponentBuilderImpl(component, self, null)
        }

        /**
         * Component for view models. Its map is empty, so no view model is looked up through it.
         */
        class ViewModelComponentImpl(
            component: AppComponent,
            retainedComponent: ActivityRetainedComponentImpl,
            savedStateHandle: SavedStateHandle,
        ) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

            // This scope exposes no keyed view model providers, so a lookup by key always finds
            // nothing. The activities shown get their view models through the injector methods
            // instead.
            /**
             * The map is empty and immutable. A lookup by any key returns null, and any attempt to put
             * into it throws UnsupportedOperationException.
             */
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
                return Collections.emptyMap()
            }

            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
                return Collections.emptyMap()
            }
        }

        /**
         * Holds the SavedStateHandle to bind. savedStateHandle stays null until it is set.
         * Both parent scopes are held so that a view model component can reach bindings from the app
         * and the retained scope.
         */
        class ViewModelComponentBuilderImpl(
            val component: AppComponent,
            val retainedComponent: ActivityRetainedComponentImpl,
            tag: ConstructorTag?
        ) : ViewModelComponentBuilder {
            /**
             * This stays null until the handle is supplied. ViewModelComponentImpl takes a non-null
             * SavedStateHandle, so it has to be set before that component can be created.
             */
            var savedStateHandle: SavedStateHandle? = null
            var viewModelLifecycle: ViewModelLifecycle? = null

            override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
                this.savedStateHandle = Preconditions.checkNotNull(handle)
                return this
            }

            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
                this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle)
                return this
            }

            override fun build(): dagger.hilt.android.components.ViewModelComponent {
                val savedStateHandle = requireNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
                return ViewModelComponentImpl(component, retainedComponent, savedStateHandle)
            }
        }

        /**
         * The activity builder carries the retained component, so activities built from it share the
         * same retained scope.
         */
        class ActivityComponentBuilderImpl(
            val component: AppComponent,
            val retainedComponent: ActivityRetainedComponentImpl,
            tag: ConstructorTag?
        ) : ActivityComponentBuilder {
            /**
             * Must be assigned before the activity component is built; null means not yet
             * supplied.
             */
            var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = Preconditions.checkNotNull(activity)
                return this
            }

            override fun build(): dagger.hilt.android.components.ActivityComponent {
                val activity = requireNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
                return ActivityComponentImpl(component, retainedComponent, ActivityModule(), activity)
            }
        }

        /**
         * One instance per activity. The view model provider fields below are filled lazily by the
         * injectors and reused for the rest of this component's life.
         * Per-activity component. It injects a ViewModelFactory into each supported activity.
         */
        class ActivityComponentImpl(
            val component: AppComponent,
            val retainedComponent: ActivityRetainedComponentImpl,
            val activityModule: ActivityModule,
            activity: Activity
        ) : BaseActivityComponent(), dagger.hilt.android.components.ActivityComponent {
            /**
             * Null until the matching injector first runs, then reused by later injections on this
             * component.
             * Each view-model provider is created on the first injection that needs it, then
             * reused by later injections into this activity component. These checks take no lock.
             * These activity-level provider fields follow the same null-until-first-use rule as the
             * fragment-level ones. They are shared by every fragment component built under this activity
             * component.
             */
            @Volatile
            internal var aboutViewModelProvider: Provider<AboutViewModel>? = null

            @Volatile
            var couponsViewModelProvider: Provider<CouponsViewModel>? = null

            @Volatile
            var addFavouriteViewModelProvider: Provider<AddFavouriteViewModel>? = null

            @Volatile
            var manageFavouritesViewModelProvider: Provider<ManageFavouritesViewModel>? = null

            @Volatile
            var historyViewModelProvider: Provider<HistoryViewModel>? = null

            @Volatile
            var launcherViewModelProvider: Provider<LauncherViewModel>? = null

            @Volatile
            var loginViewModelProvider: Provider<LoginViewModel>? = null

            @Volatile
            var onboardingViewModelProvider: Provider<OnboardingViewModel>? = null

            @Volatile
            var managePaymentMethodsViewModelProvider: Provider<ManagePaymentMethodsViewModel>? = null

            @Volatile
            var addPaymentMethodViewModelProvider: Provider<AddPaymentMethodViewModel>? = null

            @Volatile
            var profileViewModelProvider: Provider<ProfileViewModel>? = null

            @Volatile
            var questionsViewModelProvider: Provider<QuestionsViewModel>? = null

            @Volatile
            var settingsViewModelProvider: Provider<SettingsViewModel>? = null

            @Volatile
            var tipsViewModelProvider: Provider<TipsViewModel>? = null

            @Volatile
            var historyDetailsViewModelProvider: Provider<HistoryDetailsViewModel>? = null

            @Volatile
            var accountViewModelProvider: Provider<AccountViewModel>? = null

            @Volatile
            var bookingViewModelProvider: Provider<BookingViewModel>? = null

            @Volatile
            var favouriteViewModelProvider: Provider<FavouriteViewModel>? = null

            @Volatile
            var homeViewModelProvider: Provider<HomeViewModel>? = null

            @Volatile
            var mainViewModelProvider: Provider<MainViewModel>? = null

            @Volatile
            var ratingViewModelProvider: Provider<RatingViewModel>? = null

            @Volatile
            var splashViewModelProvider: Provider<SplashViewModel>? = null

            @Volatile
            var tripViewModelProvider: Provider<TripViewModel>? = null

            @Volatile
            var couponViewModelProvider: Provider<CouponViewModel>? = null

            @Volatile
            var addFavouriteFlowViewModelProvider: Provider<AddFavouriteFlowViewModel>? = null

            @Volatile
            var manageFavouritesFlowViewModelProvider: Provider<ManageFavouritesFlowViewModel>? = null

            @Volatile
            var prebookingViewModelProvider: Provider<PrebookingViewModel>? = null

            @Volatile
            var configurationViewModelProvider: Provider<ConfigurationViewModel>? = null

            @Volatile
            var historyConfirmationViewModelProvider: Provider<HistoryConfirmationViewModel>? = null

            @Volatile
            var tipsViewModelWithScopeProvider: Provider<TipsViewModelWithScope>? = null

            @Volatile
            var customTipViewModelWithScopeProvider: Provider<CustomTipViewModelWithScope>? = null

            @Volatile
            var loginFlowViewModelProvider: Provider<LoginFlowViewModel>? = null
            /**
             * Passed to every SwitchingProvider and fragment builder so they reach this activity
             * component's module and parents.
             * This self-reference lets code nested in this scope pass the activity component on without
             * using a qualified this.
             */
            val self: ActivityComponentImpl = this

            /**
             * The fragment builder carries all three parent scopes. FragmentComponentImpl needs each of
             * them to build its providers.
             */
            class FragmentComponentBuilderImpl(
                val component: AppComponent,
                val retainedComponent: ActivityRetainedComponentImpl,
                val activityComponent: ActivityComponentImpl,
                tag: ConstructorTag?
            ) : FragmentComponentBuilder {
                /**
                 * Must be assigned before the fragment component is built.
                 * This stays null until set. FragmentComponentImpl takes a non-null Fragment, so it has to
                 * be supplied before the fragment component can be built.
                 */
                var fragment: Fragment? = null

                override fun fragment(fragment: Fragment): FragmentComponentBuilder {
                    this.fragment = Preconditions.checkNotNull(fragment)
                    return this
                }

                override fun build(): dagger.hilt.android.components.FragmentComponent {
                    val fragment = requireNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
                    return FragmentComponentImpl(component, retainedComponent, activityComponent, NavigationStub(), fragment)
                }
            }

            /**
             * The key set is empty, matching the empty map in ViewModelComponentImpl. The factory gets no
             * view-model keys from this component.
             */
            override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                val viewModelKeys: Map<Class<*>, Boolean> = emptyMap()
                val viewModelComponentBuilder = ActivityRetainedComponentImpl.ViewModelComponentBuilderImpl(component, retainedComponent, null)
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder)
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
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectAboutActivity(activity: AboutActivity) {
                var provider = aboutViewModelProvider
                if (provider == null) {
                    // Id 0 selects the AboutViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 0)
                    aboutViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectAddFavouriteFlowActivity(activity: AddFavouriteFlowActivity) {
                var provider = addFavouriteViewModelProvider
                if (provider == null) {
                    // Id 2 selects the AddFavouriteViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 2)
                    addFavouriteViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectManageCouponsFlowActivity(activity: ManageCouponsFlowActivity) {
                var provider = couponsViewModelProvider
                if (provider == null) {
                    // Id 1 selects the CouponsViewModel branch, which is what this coupons screen
                    // expects.
                    provider = SwitchingProvider(component, retainedComponent, self, 1)
                    couponsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectQuestionsFlowActivity(activity: QuestionsFlowActivity) {
                var provider = questionsViewModelProvider
                if (provider == null) {
                    // Id 11 selects the QuestionsViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 11)
                    questionsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectLauncherActivity(activity: LauncherActivity) {
                var provider = launcherViewModelProvider
                if (provider == null) {
                    // Id 5 selects the LauncherViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 5)
                    launcherViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectTipsActivity(activity: TipsActivity) {
                var provider = tipsViewModelProvider
                if (provider == null) {
                    // Id 13 selects the TipsViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 13)
                    tipsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            /**
             * The provider is reused between injections, but each injection wraps it in a new
             * ViewModelFactory. The same pattern applies to all the inject methods below.
             */
            override fun injectManageFavouritesFlowActivity(activity: ManageFavouritesFlowActivity) {
                var provider = manageFavouritesViewModelProvider
                if (provider == null) {
                    // Id 3 selects the ManageFavouritesViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 3)
                    manageFavouritesViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectProfileActivity(activity: ProfileActivity) {
                var provider = profileViewModelProvider
                if (provider == null) {
                    // Id 10 selects the ProfileViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 10)
                    profileViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectLoginActivity(activity: LoginActivity) {
                var provider = loginViewModelProvider
                if (provider == null) {
                    // Id 6 selects the LoginViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 6)
                    loginViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectManagePaymentMethodsFlowActivity(activity: ManagePaymentMethodsFlowActivity) {
                var provider = managePaymentMethodsViewModelProvider
                if (provider == null) {
                    // Id 8 selects the ManagePaymentMethodsViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 8)
                    managePaymentMethodsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectHistoryActivity(activity: HistoryActivity) {
                var provider = historyViewModelProvider
                if (provider == null) {
                    // Id 4 selects the HistoryViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 4)
                    historyViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectSettingsActivity(activity: SettingsActivity) {
                var provider = settingsViewModelProvider
                if (provider == null) {
                    // Id 12 selects the SettingsViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 12)
                    settingsViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun injectAddPaymentMethodFlowActivity(activity: AddPaymentMethodFlowActivity) {
                var provider = addPaymentMethodViewModelProvider
                if (provider == null) {
                    // Id 9 selects the AddPaymentMethodViewModel branch.
                    provider = SwitchingProvider(component, retainedComponent, self, 9)
                    addPaymentMethodViewModelProvider = provider
                }
                activity.viewModelFactory = ViewModelFactory(provider)
            }

            override fun fragmentComponentBuilder(): FragmentComponentBuilder {
                // A new builder on every call, with no tag; it carries this activity component so
                // fragment scopes sit under it.
                return FragmentComponentBuilderImpl(component, retainedComponent, self, null)
            }

            // Builds the view model bound to the given id on each call.
            class SwitchingProvider<T>(
                component: AppComponent,
                retainedComponent: ActivityRetainedComponentImpl,
                val activityComponent: ActivityComponentImpl,
                val id: Int
            ) : Provider<T> {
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
                            val application = activityComponent.component.contextModule.provideApplication()
                            val trackAnalyticsEventUseCase = activityComponent.component.trackAnalyticsEventUseCase()
                            val component = activityComponent.component
                            // The url and email navigators each resolve their own context
                            // provider, so neither shares an instance with the other.
                            val urlContextProvider = component.contextModule.provideContextProvider()
                            val urlNavigator = UrlNavigator(urlContextProvider)
                            val emailContextProvider = component.contextModule.provideContextProvider()
                            val emailNavigator = EmailNavigator(emailContextProvider)
                            val getUrlHelper = getUrlHelper(component)
                            val appFeedbackContextProvider = component.getContextProvider()
                            val appFeedbackApplicationInfo = component.applicationInfoRepository()
                            // Each feedback helper gets its own new DeviceInfoRepository, while
                            // both read application info from
                            // component.applicationInfoRepository().
                            val appFeedbackDeviceInfo = DeviceInfoRepository()
                            val appFeedbackEmailHelper = AppFeedbackEmailHelper(appFeedbackContextProvider.getContext(), appFeedbackApplicationInfo, appFeedbackDeviceInfo)
                            val fleetFeedbackContextProvider = component.getContextProvider()
                            val fleetFeedbackApplicationInfo = component.applicationInfoRepository()
                            val fleetFeedbackDeviceInfo = DeviceInfoRepository()
                            // Only the fleet feedback helper takes an email validator; the app
                            // feedback helper is built without one.
                            val emailValidator = component.appModule.provideEmailValidator()
                            val fleetFeedbackEmailHelper = FleetFeedbackEmailHelper(fleetFeedbackContextProvider.getContext(), fleetFeedbackApplicationInfo, fleetFeedbackDeviceInfo, emailValidator)
                            val displayApplicationInfo = component.applicationInfoRepository()
                            val applicationDisplayInfoHelper = ApplicationDisplayInfoHelper(displayApplicationInfo)
                            val urlNavigatorAdapter = UrlNavigatorAdapter(urlNavigator)
                            val emailNavigatorAdapter = EmailNavigatorAdapter(emailNavigator)
                            AboutViewModel(application, trackAnalyticsEventUseCase, urlNavigatorAdapter, emailNavigatorAdapter, getUrlHelper, appFeedbackEmailHelper, fleetFeedbackEmailHelper, applicationDisplayInfoHelper) as T
                        }
                        1 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val component = activityComponent.component
                            // The coordinator context is resolved through the coordinator provider, not
                            // the plain context provider, as in ids 8 and 11.
                            val contextProvider = component.contextModule.provideCoordinatorContextProvider()
                            val coordinator = CouponsCoordinator(contextProvider)
                            CouponsViewModel(application, getNavigationParamsUseCase, CouponsNavigation(coordinator)) as T
                        }
                        2 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            // Ids 2, 3, 4, 9, 10, 12 and 13 get their coordinator from a helper
                            // that takes the app component.
                            val coordinator = addFavouriteCoordinator(activityComponent.component)
                            AddFavouriteViewModel(application, getNavigationParamsUseCase, AddFavouriteNavigation(coordinator)) as T
                        }
                        3 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = manageFavouritesCoordinator(activityComponent.component)
                            ManageFavouritesViewModel(application, getNavigationParamsUseCase, ManageFavouritesNavigation(coordinator)) as T
                        }
                        4 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = historyCoordinator(activityComponent.component)
                            HistoryViewModel(application, getNavigationParamsUseCase, HistoryNavigation(coordinator)) as T
                        }
                        5 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = activityComponent.component.launcherFlowCoordinator()
                            val component = activityComponent.component
                            val contextProvider = component.contextModule.provideContextProvider()
                            val androidIntentDataDataSource = AndroidIntentDataDataSource(component.provideStatusBarController())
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
                            val application = activityComponent.component.contextModule.provideApplication()
                            val loginUseCase = activityComponent.component.loginUseCase()
                            val launcherFlowCoordinator = activityComponent.component.launcherFlowCoordinator()
                            // The login coordinator does not own its navigation. It forwards
                            // through a LoginFlowNavigator that wraps the launcher flow
                            // coordinator, so login continues into the launcher flow.
                            val coordinator = LoginCoordinator(LoginFlowNavigator(launcherFlowCoordinator))
                            val configurationRepository = activityComponent.component.provideConfigurationRepository()
                            // Personal login availability is built fresh from the configuration
                            // repository on each call, while the business login check comes ready
                            // made from the component.
                            val isPersonalLoginEnabledUseCase = IsPersonalLoginEnabledUseCase(configurationRepository)
                            val isBusinessLoginEnabledUseCase = activityComponent.component.isBusinessLoginEnabledUseCase()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val trackAnalyticsEventUseCase = activityComponent.component.trackAnalyticsEventUseCase()
                            LoginViewModel(application, loginUseCase, LoginNavigation(coordinator), isPersonalLoginEnabledUseCase, isBusinessLoginEnabledUseCase, getNavigationParamsUseCase, trackAnalyticsEventUseCase) as T
                        }
                        7 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = onboardingCoordinator(activityComponent.component)
                            OnboardingViewModel(application, getNavigationParamsUseCase, OnboardingNavigation(coordinator)) as T
                        }
                        8 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val component = activityComponent.component
                            val contextProvider = component.contextModule.provideCoordinatorContextProvider()
                            val coordinator = ManagePaymentMethodsCoordinator(contextProvider)
                            ManagePaymentMethodsViewModel(application, getNavigationParamsUseCase, ManagePaymentMethodsNavigation(coordinator)) as T
                        }
                        9 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = addPaymentMethodCoordinator(activityComponent.component)
                            AddPaymentMethodViewModel(application, getNavigationParamsUseCase, AddPaymentMethodNavigation(coordinator)) as T
                        }
                        10 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = profileCoordinator(activityComponent.component)
                            ProfileViewModel(application, getNavigationParamsUseCase, ProfileNavigation(coordinator)) as T
                        }
                        11 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val component = activityComponent.component
                            val contextProvider = component.contextModule.provideCoordinatorContextProvider()
                            val coordinator = QuestionsCoordinator(contextProvider)
                            QuestionsViewModel(application, getNavigationParamsUseCase, QuestionsNavigation(coordinator)) as T
                        }
                        12 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = settingsCoordinator(activityComponent.component)
                            SettingsViewModel(application, getNavigationParamsUseCase, SettingsNavigation(coordinator)) as T
                        }
                        13 -> {
                            val activityComponent = activityComponent
                            val application = activityComponent.component.contextModule.provideApplication()
                            val getNavigationParamsUseCase = activityComponent.component.navigationParamsUseCase()
                            val coordinator = tipsCoordinator(activityComponent.component)
                            TipsViewModel(application, getNavigationParamsUseCase, TipsNavigation(coordinator)) as T
                        }
                        14 -> {
                            val activityComponent = activityComponent
                            // This branch takes no navigation params use case, unlike the others.
                            // It reuses the same history coordinator that id 4 uses.
                            val application = activityComponent.component.contextModule.provideApplication()
                            val coordinator = historyCoordinator(activityComponent.component)
                            val historyRepository = activityComponent.component.historyRepository()
                            val historyPriceFormatter = historyPriceFormatter(activityComponent.component)
                            val trackAnalyticsEventUseCase = activityComponent.component.trackAnalyticsEventUseCase()
                            // The capitalize formatter comes straight from appModule.
                            val capitalizeStringFormatter = activityComponent.component.appModule.provideCapitalizeStringFormatter()
                            val percentFormatter = activityComponent.component.percentFormatter()
                            val dateTimeFormatter = activityComponent.component.dateTimeFormatter()
                            val detailedPaymentMethodDisplayHelper = activityComponent.component.detailedPaymentMethodDisplayHelper()
                            HistoryDetailsViewModel(application, historyRepository, historyPriceFormatter, trackAnalyticsEventUseCase, capitalizeStringFormatter, percentFormatter, dateTimeFormatter, detailedPaymentMethodDisplayHelper, HistoryDetailsNavigation(coordinator)) as T
                        }
                        else -> throw AssertionError(id)
                    }
                }
            }

            // ---- from di/AppComponentImpl ----
            /**
             * Activity-scope view model providers named only by the fragment slice; no inject method
             * stores into them yet. Like the fields above, each stays null until first set.
             */
            @Volatile
            var favouritesFlowViewModelProvider: Provider<FavouritesFlowViewModel>? = null

            @Volatile
            var rideViewModelProvider: Provider<RideViewModel>? = null

            @Volatile
            var cardDetailsViewModelProvider: Provider<CardDetailsViewModel>? = null

            // Each inject method creates its view model provider on first use and hands it to the
            // fragment's view model factory.
            class FragmentComponentImpl(
                    val appComponent: AppComponent,
                    val activityRetainedComponent: ActivityRetainedComponentImpl,
                    val activityComponent: ActivityComponentImpl,
                    val navigationStub: NavigationStub,
                    fragment: Fragment,
                ) : BaseScreenComponent(), dagger.hilt.android.components.FragmentComponent, FragmentInjector {
                /**
                 * Each provider field stays null until the matching inject method first runs on this
                 * component. Later injects, for example after the fragment is recreated under the same
                 * component, reuse the stored provider.
                 */
                @Volatile
                var userSettingsViewModelImplProvider: Provider<UserSettingsViewModelImpl>? = null
                @Volatile
                var setCustomTipMenuViewModelProvider: Provider<SetCustomTipMenuViewModel>? = null
                @Volatile
                var setDefaultTipMenuViewModelProvider: Provider<SetDefaultTipMenuViewModel>? = null
                @Volatile
                var webViewModelProvider: Provider<WebViewModel>? = null
                @Volatile
                internal var activeCouponListViewModelImplProvider: Provider<ActiveCouponListViewModelImpl>? = null
                @Volatile
                var addFavouriteFlowAddFavouriteAddressViewModelProvider:
                        Provider<AddFavouriteFlowAddFavouriteAddressViewModel>? = null
                @Volatile
                var addFavouriteFlowConfirmFavouriteViewModelProvider:
                        Provider<AddFavouriteFlowConfirmFavouriteViewModel>? = null
                @Volatile
                var manageFavouritesFlowAddFavouriteAddressViewModelProvider:
                        Provider<ManageFavouritesFlowAddFavouriteAddressViewModel>? = null
                @Volatile
                var manageFavouritesFlowConfirmFavouriteViewModelProvider:
                        Provider<ManageFavouritesFlowConfirmFavouriteViewModel>? = null
                @Volatile
                var alreVelViewModelProvider: Provider<AlreVelViewModel>? = null
                @Volatile
                var alreVelAddressViewModelProvider: Provider<AlreVelAddressViewModel>? = null
                @Volatile
                var historyPrebookingDetailsViewModelProvider:
                        Provider<HistoryPrebookingDetailsViewModel>? = null
                @Volatile
                var cancellationReasonListViewModelProvider: Provider<CancellationReasonListViewModel>? = null
                @Volatile
                var historyViewModelProvider: Provider<HistoryViewModel>? = null
                @Volatile
                var onboardingEmailViewModelProvider: Provider<OnboardingEmailViewModel>? = null
                @Volatile
                var onboardingNameViewModelProvider: Provider<OnboardingNameViewModel>? = null
                @Volatile
                var onboardingPaymentMethodViewModelProvider:
                        Provider<OnboardingPaymentMethodViewModel>? = null
                @Volatile
                var onboardingTermsAndConditionsViewModelProvider:
                        Provider<OnboardingTermsViewModel>? = null
                @Volatile
                var tipsViewModelFactoryProvider: Provider<TipsViewModelFactory>? = null
                @Volatile
                var customTipViewModelFactoryProvider: Provider<CustomTipViewModelFactory>? = null
                @Volatile
                var paymentMethodListViewModelProvider: Provider<PaymentMethodListViewModel>? = null
                @Volatile
                var userCommunicationLanguageViewModelImplProvider:
                        Provider<UserCommunicationLanguageViewModelImpl>? = null
                @Volatile
                var emailViewModelProvider: Provider<EmailViewModel>? = null
                @Volatile
                var editNamesViewModelProvider: Provider<EditNamesViewModel>? = null
                @Volatile
                var userProfileViewModelProvider: Provider<UserProfileViewModel>? = null
                /**
                 * This self-reference is handed to each SwitchingProvider, so a provider can reach the
                 * fragment scope that created it.
                 */
                val fragmentComponentImpl: FragmentComponentImpl = this

                /**
                 * The fragment scope has no value of its own here and returns whatever its activity
                 * component returns.
                 */
                override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                    return activityComponent.getHiltInternalFactoryFactory()
                }

                override fun injectWebFragment(fragment: WebFragment) {
                    // The volatile field is read once into a local, so the null check and the factory both
                    // use the same value. There is no lock, so two first calls racing can each build a
                    // provider. The last write wins, and each caller keeps the provider it built.
                    var provider = webViewModelProvider
                    if (provider == null) {
                        // Every call here passes the same four component references, so the id is the only
                        // argument that differs between the providers in this class. The field it is stored
                        // into fixes its type.
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            24,
                        )
                        webViewModelProvider = provider
                    }
                    // A new ViewModelFactory is made on every inject, even when the provider is reused. Only
                    // the provider survives across fragment instances.
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectSetDefaultTipMenuFragment(fragment: SetDefaultTipMenuFragment) {
                    var provider = setDefaultTipMenuViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            23,
                        )
                        setDefaultTipMenuViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectSetCustomTipMenuFragment(fragment: SetCustomTipMenuFragment) {
                    var provider = setCustomTipMenuViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            22,
                        )
                        setCustomTipMenuViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectUserSettingsFragment(fragment: UserSettingsFragment) {
                    var provider = userSettingsViewModelImplProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            21,
                        )
                        userSettingsViewModelImplProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectUserCouponListFragment(fragment: UserCouponListFragment) {
                    var provider = activeCouponListViewModelImplProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            0,
                        )
                        activeCouponListViewModelImplProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                /**
                 * The provider for this fragment is stored in tipsViewModelFactoryProvider. From then on,
                 * later injects of this fragment type on the same component reuse whatever is stored in
                 * that field.
                 */
                override fun injectAddPaymentMethodFlowAddPaymentMethodFragment(fragment:
                        AddPaymentMethodFlowAddPaymentMethodFragment) {
                    var provider = tipsViewModelFactoryProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            14,
                        )
                        tipsViewModelFactoryProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    // The context wrapper is not cached. Each inject builds a new one from the app
                    // component's cardModule.
                    appComponent.cardModule.provideContextWrapper()?.let { fragment.contextWrapper = it }
                }

                override fun injectAddFavouriteFlowAddFavouriteAddressFragment(fragment:
                        AddFavouriteFlowAddFavouriteAddressFragment) {
                    var provider = addFavouriteFlowAddFavouriteAddressViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            1,
                        )
                        addFavouriteFlowAddFavouriteAddressViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectAddFavouriteFlowConfirmFavouriteFragment(fragment:
                        AddFavouriteFlowConfirmFavouriteFragment) {
                    var provider = addFavouriteFlowConfirmFavouriteViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            2,
                        )
                        addFavouriteFlowConfirmFavouriteViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectOnboardingPaymentMethodFragment(fragment: OnboardingPaymentMethodFragment) {
                    var provider = onboardingPaymentMethodViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            12,
                        )
                        onboardingPaymentMethodViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                fun 
                        injectManageFavouritesFlowAddFavouriteAddressFragment(fragment: ManageFavouritesFlowAddFavouriteAddressFragment)
                        {
                    var provider = manageFavouritesFlowAddFavouriteAddressViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            3,
                        )
                        manageFavouritesFlowAddFavouriteAddressViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectAlreVelFragment(fragment: AlreVelFragment) {
                    var provider = alreVelViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            5,
                        )
                        alreVelViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectHistoryConfirmationCancellationReasonListBottomSheetFragment(fragment:
                        HistoryConfirmationCancellationReasonListBottomSheetFragment) {
                    var provider = cancellationReasonListViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            8,
                        )
                        cancellationReasonListViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectHistoryListFragment(fragment: HistoryListFragment) {
                    var provider = historyViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            9,
                        )
                        historyViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                /**
                 * This provider is cached on the activity component, not on this fragment component, so
                 * every fragment of the same activity reuses one provider. It is built from the activity
                 * component's own fields, so it never refers to this fragment scope.
                 */
                override fun injectHistoryDetailsFragment(fragment: HistoryDetailsFragment) {
                    val component = activityComponent
                    var provider = component.historyDetailsViewModelProvider
                    if (provider == null) {
                        // ActivityComponentImpl.SwitchingProvider takes no fragment component, so its ids are separate from
                        // the ids given to SwitchingProvider below. The 14 here and the 14 in
                        // injectAddPaymentMethodFlowAddPaymentMethodFragment go to different classes.
                        provider = ActivityComponentImpl.SwitchingProvider(
                            component.component,
                            component.retainedComponent,
                            component.self,
                            14,
                        )
                        component.historyDetailsViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun 
                        injectManagePaymentMethodsFlowAddPaymentMethodFragment(fragment: ManagePaymentMethodsFlowAddPaymentMethodFragment)
                        {
                    // The provider for this fragment is stored in customTipViewModelFactoryProvider. It is
                    // reused on later injects of this fragment type on the same component.
                    var provider = customTipViewModelFactoryProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            15,
                        )
                        customTipViewModelFactoryProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                    // As in the add-payment flow, a fresh context wrapper comes from the same cardModule on
                    // each inject.
                    appComponent.cardModule.provideContextWrapper()?.let { fragment.contextWrapper = it }
                }

                override fun injectHistoryPrebookingDetailsFragment(fragment:
                        HistoryPrebookingDetailsFragment) {
                    var provider = historyPrebookingDetailsViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            7,
                        )
                        historyPrebookingDetailsViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectUserCommunicationLanguageFragment(fragment:
                        UserCommunicationLanguageFragment) {
                    var provider = userCommunicationLanguageViewModelImplProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            17,
                        )
                        userCommunicationLanguageViewModelImplProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun 
                        injectManageFavouritesFlowConfirmFavouriteFragment(fragment: ManageFavouritesFlowConfirmFavouriteFragment)
                        {
                    var provider = manageFavouritesFlowConfirmFavouriteViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            4,
                        )
                        manageFavouritesFlowConfirmFavouriteViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectUserPaymentMethodListFragment(fragment: UserPaymentMethodListFragment) {
                    var provider = paymentMethodListViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            16,
                        )
                        paymentMethodListViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectAlreVelAddressFragment(fragment: AlreVelAddressFragment) {
                    var provider = alreVelAddressViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            6,
                        )
                        alreVelAddressViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectEmailFragment(fragment: EmailFragment) {
                    var provider = emailViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            18,
                        )
                        emailViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectOnboardingTermsAndConditionsFragment(fragment:
                        OnboardingTermsAndConditionsFragment) {
                    var provider = onboardingTermsAndConditionsViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            13,
                        )
                        onboardingTermsAndConditionsViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectUserProfileFragment(fragment: UserProfileFragment) {
                    var provider = userProfileViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            20,
                        )
                        userProfileViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectEditNamesFragment(fragment: EditNamesFragment) {
                    var provider = editNamesViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            19,
                        )
                        editNamesViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectOnboardingNameFragment(fragment: OnboardingNameFragment) {
                    var provider = onboardingNameViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            11,
                        )
                        onboardingNameViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                override fun injectOnboardingEmailFragment(fragment: OnboardingEmailFragment) {
                    var provider = onboardingEmailViewModelProvider
                    if (provider == null) {
                        provider = SwitchingProvider(
                            appComponent,
                            activityRetainedComponent,
                            activityComponent,
                            fragmentComponentImpl,
                            10,
                        )
                        onboardingEmailViewModelProvider = provider
                    }
                    fragment.viewModelFactory = ViewModelFactory(provider)
                }

                /**
                 * Each instance keeps the fragment component and the id. The three outer scope references
                 * are constructor parameters only.
                 */
                class SwitchingProvider<T>(
                    appComponent: AppComponent,
                    activityRetainedComponent: ActivityRetainedComponentImpl,
                    activityComponent: ActivityComponentImpl,
                    val fragmentComponent: FragmentComponentImpl,
                    val id: Int,
                ) : Provider<T> {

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
                                // The application is resolved from contextModule again on every get().
                                // Id 9 resolves it four times, once for each of its view models.
                                val application = appComponent.contextModule.provideApplication()
                                val couponRepository = appComponent.couponRepository()
                                val addCouponCodeUseCase = AddCouponCodeUseCase(couponRepository)
                                // CouponsCoordinator is constructed fresh on each get() rather than fetched from
                                // the component. Two CouponsViewModel instances therefore never share a
                                // coordinator.
                                val contextProvider = appComponent.contextModule.provideCoordinatorContextProvider()
                                val couponsCoordinator = CouponsCoordinator(contextProvider)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                // fetchCouponsUseCase() requests couponRepository() a second time. The first
                                // result feeds AddCouponCodeUseCase and the second one the fetch use case.
                                val fetchCouponsUseCase = appComponent.fetchCouponsUseCase()
                                val percentFormatter = appComponent.percentFormatter()
                                val priceFormatter = appComponent.priceFormatter()
                                // The date formatter comes straight from appModule, not from
                                // appComponent.dateFormatter() as in id 7.
                                val dateFormatter = appComponent.appModule.provideDateFormatter()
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
                                val application = appComponent.contextModule.provideApplication()
                                val getNavigationParamsUseCase = appComponent.navigationParamsUseCase()
                                val addressAutoCompleteHelper = addressAutoCompleteHelper(appComponent)
                                val fetchAddressSuggestionsDetailsUseCase = appComponent.fetchAddressSuggestionsDetailsUseCase()
                                val coordinator = addFavouriteCoordinator(appComponent)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                AddFavouriteAddressViewModel(application, getNavigationParamsUseCase, addressAutoCompleteHelper,
                                        fetchAddressSuggestionsDetailsUseCase, AddFavouriteAddressNextNavigation(coordinator),
                                        trackAnalyticsEventUseCase, AddFavouriteAddressBackNavigation(coordinator)) as T
                            }
                            // Ids 2 and 4 differ only in the coordinator, add versus manage. Both pass the same
                            // name-validation and create use cases.
                            2 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val createFavouriteUseCase = appComponent.createFavouriteUseCase()
                                val coordinator = addFavouriteCoordinator(appComponent)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val getValidatedFavouriteNameUseCase = appComponent.provideFavouriteNameValidator()
                                AddFavouriteNameViewModel(application, createFavouriteUseCase, AddFavouriteNameNextNavigation(coordinator),
                                        AddFavouriteNameBackNavigation(coordinator), trackAnalyticsEventUseCase,
                                        getValidatedFavouriteNameUseCase) as T
                            }
                            3 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val getNavigationParamsUseCase = appComponent.navigationParamsUseCase()
                                val addressAutoCompleteHelper = addressAutoCompleteHelper(appComponent)
                                val fetchAddressSuggestionsDetailsUseCase = appComponent.fetchAddressSuggestionsDetailsUseCase()
                                val coordinator = manageFavouritesCoordinator(appComponent)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                ManageFavouriteAddressViewModel(application, getNavigationParamsUseCase, addressAutoCompleteHelper,
                                        fetchAddressSuggestionsDetailsUseCase, ManageFavouriteAddressNextNavigation(coordinator),
                                        trackAnalyticsEventUseCase, ManageFavouriteAddressBackNavigation(coordinator)) as T
                            }
                            4 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val createFavouriteUseCase = appComponent.createFavouriteUseCase()
                                val coordinator = manageFavouritesCoordinator(appComponent)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val getValidatedFavouriteNameUseCase = appComponent.provideFavouriteNameValidator()
                                ManageFavouriteNameViewModel(application, createFavouriteUseCase,
                                        ManageFavouriteNameNextNavigation(coordinator), ManageFavouriteNameBackNavigation(coordinator),
                                        trackAnalyticsEventUseCase, getValidatedFavouriteNameUseCase) as T
                            }
                            // favouritesRepository() and provideFavouriteNameValidator() are each requested
                            // twice. One copy of each is consumed by AlreVelUseCase or
                            // DeleteFavouriteUseCase, and the other validation use case goes directly to the
                            // view model.
                            5 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val coordinator = manageFavouritesCoordinator(appComponent)
                                val favouritesRepository = appComponent.favouritesRepository()
                                val validatedNameUseCase = appComponent.provideFavouriteNameValidator()
                                val alreVelUseCase = AlreVelUseCase(favouritesRepository, validatedNameUseCase)
                                val deleteFavouritesRepository = appComponent.favouritesRepository()
                                val deleteFavouriteUseCase = DeleteFavouriteUseCase(deleteFavouritesRepository)
                                val getValidatedFavouriteNameUseCase = appComponent.provideFavouriteNameValidator()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                AlreVelViewModel(application, AlreVelOpenAddressNavigation(coordinator),
                                        AlreVelOpenNameNavigation(coordinator), AlreVelDoneNavigation(coordinator),
                                        AlreVelBackNavigation(coordinator), alreVelUseCase, deleteFavouriteUseCase,
                                        getValidatedFavouriteNameUseCase, trackAnalyticsEventUseCase) as T
                            }
                            6 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val getNavigationParamsUseCase = appComponent.navigationParamsUseCase()
                                val addressAutoCompleteHelper = addressAutoCompleteHelper(appComponent)
                                val fetchAddressSuggestionsDetailsUseCase = appComponent.fetchAddressSuggestionsDetailsUseCase()
                                val coordinator = manageFavouritesCoordinator(appComponent)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                AlreVelAddressViewModel(application, NavigationParamsFavouriteSelection(getNavigationParamsUseCase), addressAutoCompleteHelper,
                                        fetchAddressSuggestionsDetailsUseCase, AlreVelAddressNextNavigation(coordinator),
                                        trackAnalyticsEventUseCase, AlreVelAddressBackNavigation(coordinator)) as T
                            }
                            7 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val cancelBookingUseCase = appComponent.cancelBookingUseCase()
                                val coordinator = historyCoordinator(appComponent)
                                // This reads the component's dateFormatter(), unlike id 0, which calls
                                // appModule.provideDateFormatter() directly.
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
                                val application = appComponent.contextModule.provideApplication()
                                val coordinator = historyCoordinator(appComponent)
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
                                val application = appComponent.contextModule.provideApplication()

                                val bookingsApplication = appComponent.contextModule.provideApplication()
                                val bookingsHistoryRepository = appComponent.historyRepository()
                                val fetchPastBookingsUseCase = FetchPastBookingsUseCase(bookingsHistoryRepository)
                                val bookingsDateFormatter = appComponent.appModule.provideDateFormatter()
                                val bookingsTimeFormatter = appComponent.appModule.provideTimeFormatter()
                                val bookingsPriceFormatter = historyPriceFormatter(appComponent)
                                val bookingsCapitalizeFormatter = appComponent.appModule.provideCapitalizeStringFormatter()
                                val bookingsCoordinator = historyCoordinator(appComponent)
                                val bookingsAnalyticsUseCase = appComponent.trackAnalyticsEventUseCase()
                                val historyListBookingsViewModel = BookingsViewModel(bookingsApplication,
                                        fetchPastBookingsUseCase, bookingsDateFormatter, bookingsTimeFormatter, bookingsPriceFormatter,
                                        bookingsCapitalizeFormatter, HistoryBookingsDetailsNavigation(bookingsCoordinator),
                                        HistoryBookingsRebookNavigation(bookingsCoordinator),
                                        HistoryBookingsEmptyNavigation(bookingsCoordinator), bookingsAnalyticsUseCase)

                                val upcomingApplication = appComponent.contextModule.provideApplication()
                                val upcomingHistoryRepository = appComponent.historyRepository()
                                val fetchUpcomingBookingsUseCase = FetchUpcomingBookingsUseCase(upcomingHistoryRepository)
                                val upcomingDateFormatter = appComponent.appModule.provideDateFormatter()
                                val upcomingTimeFormatter = appComponent.appModule.provideTimeFormatter()
                                val upcomingPriceFormatter = historyPriceFormatter(appComponent)
                                val upcomingCapitalizeFormatter = appComponent.appModule.provideCapitalizeStringFormatter()
                                val upcomingCoordinator = historyCoordinator(appComponent)
                                val upcomingAnalyticsUseCase = appComponent.trackAnalyticsEventUseCase()
                                val historyListUpcomingBookingsViewModel = UpcomingBookingsViewModel(upcomingApplication,
                                        fetchUpcomingBookingsUseCase, upcomingDateFormatter, upcomingTimeFormatter, upcomingPriceFormatter,
                                        upcomingCapitalizeFormatter, HistoryUpcomingDetailsNavigation(upcomingCoordinator),
                                        HistoryUpcomingRebookNavigation(upcomingCoordinator),
                                        HistoryUpcomingEmptyNavigation(upcomingCoordinator), upcomingAnalyticsUseCase)

                                val activeApplication = appComponent.contextModule.provideApplication()
                                val activeHistoryRepository = appComponent.historyRepository()
                                val fetchActiveBookingsUseCase = FetchActiveBookingsUseCase(activeHistoryRepository)
                                // The active list takes its date formatter from activeBookingsDateFormatter(),
                                // while the past and upcoming lists call
                                // appModule.provideDateFormatter(). Active bookings can therefore be
                                // formatted differently from the other two lists.
                                val activeDateFormatter = appComponent.activeBookingsDateFormatter()
                                val activeTimeFormatter = appComponent.appModule.provideTimeFormatter()
                                val activeCapitalizeFormatter = appComponent.appModule.provideCapitalizeStringFormatter()
                                val activeCoordinator = historyCoordinator(appComponent)
                                val activePriceFormatter = historyPriceFormatter(appComponent)
                                val activeAnalyticsUseCase = appComponent.trackAnalyticsEventUseCase()
                                val activeDetailsNavigation = HistoryActiveDetailsNavigation(activeCoordinator)
                                val activeRebookNavigation = HistoryActiveRebookNavigation(activeCoordinator)
                                val activeEmptyNavigation = HistoryActiveEmptyNavigation(activeCoordinator)
                                val historyListActiveBookingsViewModel = ActiveBookingsViewModel(activeApplication,
                                        fetchActiveBookingsUseCase, activeDateFormatter, activeTimeFormatter, activePriceFormatter,
                                        activeCapitalizeFormatter, activeDetailsNavigation, activeRebookNavigation, activeEmptyNavigation,
                                        activeAnalyticsUseCase)

                                val historyCoordinator = historyCoordinator(appComponent)
                                HistoryViewModel(application, historyListBookingsViewModel, historyListUpcomingBookingsViewModel,
                                        historyListActiveBookingsViewModel, HistoryBackNavigation(historyCoordinator)) as T
                            }
                            // GetValidatedEmailUseCase is built from a fresh email validator on each get(). Id
                            // 18 builds the same pair separately.
                            10 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val emailValidator = appComponent.appModule.provideEmailValidator()
                                val getValidatedEmailUseCase = GetValidatedEmailUseCase(emailValidator)
                                val updateEmailUseCase = updateEmailUseCase(appComponent)
                                val onboardingEmailSeenUseCase = appComponent.onboardingEmailSeenUseCase()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val coordinator = onboardingCoordinator(appComponent)
                                OnboardingEmailViewModel(application, emailValidator, updateEmailUseCase,
                                        onboardingEmailSeenUseCase, trackAnalyticsEventUseCase, OnboardingEmailNextNavigation(coordinator),
                                        OnboardingEmailSkipNavigation(coordinator)) as T
                            }
                            11 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val namesValidator = appComponent.namesValidator()
                                val updateUserProfileUseCase = appComponent.updateUserProfileUseCase()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val coordinator = onboardingCoordinator(appComponent)
                                OnboardingNameViewModel(application, namesValidator, updateUserProfileUseCase, trackAnalyticsEventUseCase,
                                        OnboardingNameNextNavigation(coordinator), OnboardingNameSkipNavigation(coordinator)) as T
                            }
                            12 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val isNativePayAvailableUseCase = object : FlagSource<Boolean> { override suspend fun get() = appComponent.isNativePayAvailableUseCase().isNativePaymentAvailable() }
                                val isCashOnlyUseCase = object : FlagSource<Boolean> { override suspend fun get() = !appComponent.isCashOnlyUseCase().isCashOnly() }
                                val preferenceStore = appComponent.getPreferenceStore()
                                // The string passed here is the key for this onboarding step. Id 13 passes a
                                // different key ("HAS_SEEN_TC_ONBOARDING"), so the payment-method step and the
                                // terms step are tracked separately in the same preference store.
                                // getPaymentMethodOnboardingVelneNexResult() reads the same key.
                                val onboardingStepSeenUseCase = SeenStatusHandlerImpl(preferenceStore,
                                        "HAS_SEEN_PAYMENT_METHOD_ONBOARDING")
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val setSelectedIdUseCase = appComponent.setCurrentPaymentMethodIdUseCase()
                                val setCurrentSelectedPaymentMethodUseCase = SetCurrentSelectedPaymentMethodUseCase(setSelectedIdUseCase)
                                val getOnboardingVelneNexResultUseCase = appComponent.getPaymentMethodOnboardingVelneNexResult()
                                val coordinator = onboardingCoordinator(appComponent)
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
                                val application = appComponent.contextModule.provideApplication()
                                val preferenceStore = appComponent.getPreferenceStore()
                                // This uses a separate key from the payment-method step in id 12. Both use cases
                                // share getPreferenceStore(), so the keys must stay distinct for each step to be
                                // tracked on its own.
                                val onboardingTermsSeenUseCase = SeenStatusHandlerImpl(preferenceStore, "HAS_SEEN_TC_ONBOARDING")
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val getUrlHelper = getUrlHelper(appComponent)
                                // The UrlNavigator is built from contextModule's plain context provider, not the
                                // coordinator context provider used by coordinators elsewhere in this provider.
                                val contextProvider = appComponent.contextModule.provideContextProvider()
                                val urlNavigator = UrlNavigator(contextProvider)
                                val coordinator = onboardingCoordinator(appComponent)
                                OnboardingTermsViewModel(application, onboardingTermsSeenUseCase, trackAnalyticsEventUseCase, getUrlHelper,
                                        OnboardingTermsNextNavigation(coordinator), OnboardingTermsOpenUrlNavigation(urlNavigator),
                                        OnboardingTermsBackNavigation(coordinator)) as T
                            }
                            // Ids 14 and 15 wire the same use cases, validators and repositories. They differ
                            // only in the coordinator that handles done and back. Here a new AddCardCoordinator
                            // is built from contextModule's coordinator context provider, while id 15 uses
                            // paymentMethodsCoordinator.
                            14 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                // paymentRepository() is called twice. The first result goes directly to the view
                                // model and the second is wrapped in SaveCreditCardUseCase.
                                val paymentRepository = appComponent.paymentRepository()
                                val saveCardPaymentRepository = appComponent.paymentRepository()
                                val saveCreditCardUseCase = SaveCreditCardUseCase(saveCardPaymentRepository)
                                val confirmStripePaymentMethodUseCase = confirmStripePaymentMethodUseCase(appComponent)
                                val getCreditCardBrandUseCase = appComponent.cardModule.provideCreditCardBrand()
                                val getLocaleListUseCase = appComponent.cardModule.provideLocaleListUseCase()
                                val domainCardValidator = provideCardValidation(appComponent)
                                val getLocalePostalCodeDescriptorUseCase = GetLocalePostalCodeDescriptorUseCase()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val contextProvider = appComponent.contextModule.provideCoordinatorContextProvider()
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
                                val application = appComponent.contextModule.provideApplication()
                                val paymentRepository = appComponent.paymentRepository()
                                val saveCardPaymentRepository = appComponent.paymentRepository()
                                val saveCreditCardUseCase = SaveCreditCardUseCase(saveCardPaymentRepository)
                                val confirmStripePaymentMethodUseCase = confirmStripePaymentMethodUseCase(appComponent)
                                val getCreditCardBrandUseCase = appComponent.cardModule.provideCreditCardBrand()
                                val getLocaleListUseCase = appComponent.cardModule.provideLocaleListUseCase()
                                val domainCardValidator = provideCardValidation(appComponent)
                                val getLocalePostalCodeDescriptorUseCase = GetLocalePostalCodeDescriptorUseCase()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val coordinator = paymentMethodsNavigator(appComponent)
                                AddPaymentCardViewModel(application, paymentRepository, saveCreditCardUseCase,
                                        confirmStripePaymentMethodUseCase, getCreditCardBrandUseCase, getLocaleListUseCase,
                                        domainCardValidator, getLocalePostalCodeDescriptorUseCase, trackAnalyticsEventUseCase,
                                        AddPaymentCardDoneNavigation(coordinator), AddPaymentCardBackNavigation(coordinator)) as T
                            }
                            16 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val coordinator = paymentMethodsNavigator(appComponent)
                                // isCashEnabledUseCase() is called twice. One result goes into
                                // FetchCurrentPaymentMethodUseCase and the other into
                                // FetchPaymentMethodsWithSelectionUseCase. Whether both are the same object
                                // depends on how the component provides it.
                                val isCashEnabledUseCase = appComponent.isCashEnabledUseCase()
                                val currentIsCashEnabledUseCase = appComponent.isCashEnabledUseCase()
                                val getCurrentSelectedPaymentMethodIdUseCase = appComponent.getCurrentPaymentMethodIdUseCase()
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
                                val setSelectedIdUseCase = appComponent.setCurrentPaymentMethodIdUseCase()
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
                            // getFetchUserProfileUseCase() is requested twice. One copy goes into the language
                            // lookup and the other into the locale update, so the two use cases do not hold a
                            // single shared reference created here.
                            17 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                // Both are constructed with no arguments on each get(), so they hold no component
                                // state. Id 20 creates its own pair the same way.
                                val fetchCommunicationLanguagesUseCase = FetchCommunicationLanguagesUseCase()
                                val localeValidator = LocaleValidator()
                                val fetchUserProfileUseCase = appComponent.getFetchUserProfileUseCase()
                                val fetchUserCommunicationLanguageUseCase = FetchUserCommunicationLanguageUseCase(fetchUserProfileUseCase,
                                        localeValidator)
                                val localeFetchUserProfileUseCase = appComponent.getFetchUserProfileUseCase()
                                val updateUserProfileUseCase = appComponent.updateUserProfileUseCase()
                                val updateUserProfileLocaleUseCase = UpdateUserProfileLocaleUseCase(localeFetchUserProfileUseCase,
                                        updateUserProfileUseCase)
                                val coordinator = userProfileNavigator(appComponent)
                                CommunicationLanguageViewModel(application, trackAnalyticsEventUseCase, fetchCommunicationLanguagesUseCase,
                                        fetchUserCommunicationLanguageUseCase, updateUserProfileLocaleUseCase,
                                        CommunicationLanguageBackNavigation(coordinator)) as T
                            }
                            18 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val emailValidator = appComponent.appModule.provideEmailValidator()
                                val getValidatedEmailUseCase = GetValidatedEmailUseCase(emailValidator)
                                val fetchUserProfileUseCase = appComponent.getFetchUserProfileUseCase()
                                val updateEmailUseCase = updateEmailUseCase(appComponent)
                                // A second getFetchUserProfileUseCase() is taken for IsUserEmailConfirmedUseCase. The
                                // first is passed to the view model directly.
                                val confirmedFetchUserProfileUseCase = appComponent.getFetchUserProfileUseCase()
                                val isUserEmailConfirmedUseCase = IsUserEmailConfirmedUseCase(confirmedFetchUserProfileUseCase)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val userProfileRepository = appComponent.userProfileRepository()
                                // SendEmailVerificationUseCase asks the server's profile endpoints directly rather than
                                // through a use case from the component.
                                val sendEmailVerificationUseCase = SendEmailVerificationUseCaseImpl(EmailVerificationServiceImpl(
                                        NetworkClient(UserEmailApi::class.java, appComponent.provideRetrofitBuilder(), "https://api.passenger.example/")))
                                val coordinator = userProfileNavigator(appComponent)
                                EditEmailViewModel(application, getValidatedEmailUseCase, fetchUserProfileUseCase, updateEmailUseCase,
                                        isUserEmailConfirmedUseCase, trackAnalyticsEventUseCase, sendEmailVerificationUseCase,
                                        EditEmailDoneNavigation(coordinator), EditEmailBackNavigation(coordinator)) as T
                            }
                            19 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val namesValidator = appComponent.namesValidator()
                                val fetchUserProfileUseCase = appComponent.getFetchUserProfileUseCase()
                                val updateUserProfileUseCase = appComponent.updateUserProfileUseCase()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val coordinator = userProfileNavigator(appComponent)
                                EditNameViewModel(application, namesValidator, fetchUserProfileUseCase, updateUserProfileUseCase,
                                        trackAnalyticsEventUseCase, EditNameDoneNavigation(coordinator),
                                        EditNameBackNavigation(coordinator)) as T
                            }
                            // ProfileViewModel builds its own IsUserEmailConfirmedUseCase, LocaleValidator and
                            // FetchCommunicationLanguagesUseCase. It shares none of them with ids 17 to 19.
                            20 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val fetchUserAccountUseCase = appComponent.fetchUserAccountUseCase()
                                val logoutUseCase = appComponent.logoutUseCase()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val isBusinessAccountUseCase = appComponent.isBusinessAccountUseCase()
                                val fetchUserProfileUseCase = appComponent.getFetchUserProfileUseCase()
                                val isUserEmailConfirmedUseCase = IsUserEmailConfirmedUseCase(fetchUserProfileUseCase)
                                val localeValidator = LocaleValidator()
                                val fetchCommunicationLanguagesUseCase = FetchCommunicationLanguagesUseCase()
                                val coordinator = userProfileNavigator(appComponent)
                                // The user profile fragment shows UserProfileViewModel, which reads the profile.
                                UserProfileViewModel(application, fetchUserProfileUseCase) as T
                            }
                            21 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val fetchFavouritesUseCase = appComponent.fetchFavouritesUseCase()
                                val settingsCoordinator = favouritesSettingsCoordinator(appComponent)
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                FavouritesSettingsViewModel(application, fetchFavouritesUseCase,
                                        FavouritesSettingsAddNavigation(settingsCoordinator),
                                        FavouritesSettingsEditNavigation(settingsCoordinator),
                                        FavouritesSettingsBackNavigation(settingsCoordinator), trackAnalyticsEventUseCase) as T
                            }
                            // Ids 22 and 23 both take updatePercentageTipUseCase and updateCurrencyTipUseCase
                            // from the component, and both use tipsCoordinator for back navigation.
                            22 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                val fetchTipUseCase = appComponent.fetchTipUseCase()
                                val updatePercentageTipUseCase = updatePercentageTipUseCase(appComponent)
                                val updateCurrencyTipUseCase = updateCurrencyTipUseCase(appComponent)
                                // PercentageMask is created new on each get(), while currencyMask() comes from the
                                // component.
                                val percentageMask = PercentageMask()
                                val currencyMask = appComponent.currencyMask()
                                val tipValidator = appComponent.getAmountValidator()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val manageTipsCoordinator = tipNavigator(appComponent)
                                CustomTipViewModel(application, fetchTipUseCase, updatePercentageTipUseCase, updateCurrencyTipUseCase,
                                        percentageMask, currencyMask, tipValidator, trackAnalyticsEventUseCase,
                                        CustomTipBackNavigation(manageTipsCoordinator)) as T
                            }
                            23 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                // fetchTipUseCase() is requested twice. One copy goes to the view model and the
                                // other is wrapped in FetchTipAmountsUseCase together with a new
                                // TipOptionsRepository.
                                val fetchTipUseCase = appComponent.fetchTipUseCase()
                                val amountsFetchTipUseCase = appComponent.fetchTipUseCase()
                                val tipOptionsRepository = TipOptionsRepository()
                                val fetchTipAmountsUseCase = FetchTipAmountsUseCase(amountsFetchTipUseCase, tipOptionsRepository)
                                val updatePercentageTipUseCase = updatePercentageTipUseCase(appComponent)
                                val updateCurrencyTipUseCase = updateCurrencyTipUseCase(appComponent)
                                val priceFormatter = appComponent.priceFormatter()
                                val percentFormatter = appComponent.percentFormatter()
                                val trackAnalyticsEventUseCase = appComponent.trackAnalyticsEventUseCase()
                                val manageTipsCoordinator = tipNavigator(appComponent)
                                val customNavigation = TipOptionsCustomNavigation(manageTipsCoordinator)
                                val backNavigation = TipOptionsBackNavigation(manageTipsCoordinator)
                                TipOptionsViewModel(application, fetchTipUseCase, fetchTipAmountsUseCase, priceFormatter, percentFormatter,
                                        updatePercentageTipUseCase, updateCurrencyTipUseCase, trackAnalyticsEventUseCase, customNavigation,
                                        backNavigation) as T
                            }
                            24 -> {
                                val appComponent = fragmentComponent.appComponent
                                val application = appComponent.contextModule.provideApplication()
                                // A new AboutCoordinator is created on every get(). Its context provider comes
                                // from contextModule's coordinator context provider, while the URL helper below
                                // uses appComponent.getContextProvider().
                                val contextProvider = appComponent.contextModule.provideCoordinatorContextProvider()
                                val aboutCoordinator = AboutCoordinator(contextProvider)
                                val urlContextProvider = appComponent.getContextProvider()
                                val applicationInfoRepository = appComponent.applicationInfoRepository()
                                // getContext() runs once, when the view model is built. AboutUrlHelper keeps
                                // whatever context was current at that moment.
                                val aboutUrlHelper = AboutUrlHelper(urlContextProvider.getContext(), applicationInfoRepository)
                                val backNavigation = AboutBackNavigation(aboutCoordinator)
                                WebViewModel(application, appComponent.navigationParamsUseCase()) as T
                            }
                            else -> throw AssertionError(id)
                        }
                    }
                }
            }
        }
    }

    // ---- from di/AppComponentImpl ----

    /**
     * Network clients for the two APIs only the fragment slice named. Like the other NetworkClient
     * fields, each is built on first use and then reused.
     */
    @Volatile
    var cacheApiClient: NetworkClient<CacheApi>? = null

    @Volatile
    var analyticsApiClient: NetworkClient<AnalyticsApi>? = null

    /**
     * A cached String binding; no slice names the provider that fills it.
     */
    @Volatile
    var cachedString: String? = null

    /**
     * Singletons behind bindings the fragment view model providers ask for: the tip validator
     * (getAmountValidator()), trackAnalyticsEventUseCase(), fetchAddressSuggestionsDetailsUseCase(),
     * isBusinessAccountUseCase() and fetchTipUseCase(). Each holds a MemoizedSentinel until its value
     * is first built under the lock, as with the other sentinel fields. No slice names the binding
     * behind lazySingleton.
     */
    @Volatile
    var lazyTipValidator: Any = MemoizedSentinel()

    @Volatile
    var lazyTrackAnalyticsEventUseCase: Any = MemoizedSentinel()

    @Volatile
    var lazySingleton: Any = MemoizedSentinel()

    @Volatile
    var lazyFetchAddressSuggestionsDetailsUseCase: Any = MemoizedSentinel()

    @Volatile
    var lazyIsBusinessAccountUseCase: Any = MemoizedSentinel()

    @Volatile
    var lazyFetchTipUseCase: Any = MemoizedSentinel()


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




    @Volatile
    var addressSuggestionsNetworkClient: NetworkClient<AddressSuggestionsApi>? = null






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


    // Network clients are created on first use and then reused.

    @Volatile
    var bookingServiceApiClient: NetworkClient<BookingServiceApi>? = null

    @Volatile
    var profileApiClient: NetworkClient<ProfileApi>? = null






    @Volatile
    var ratingApiClient: NetworkClient<RatingApi>? = null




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




    @Volatile
    var addressNetworkClient2: NetworkClient<EtaApi>? = null

    @Volatile
    var environment: String? = null


    @Volatile
    var appInfoPreferences: AppPreferences? = null

    @Volatile
    var userProfileNetworkClient: NetworkClient<UserProfileApi>? = null

    @Volatile
    var cachedNetworkClient: NetworkClient<CoverageApi>? = null



    // Scoped instances hold a sentinel until they are first created.
    @Volatile
    var userProfileCacheInstance: Any = MemoizedSentinel()

    @Volatile
    var userSettingsCacheInstance: Any = MemoizedSentinel()

    @Volatile
    var contextProviderInstance: Any = MemoizedSentinel()


    @Volatile
    var userSettingsRepositoryInstance: Any = MemoizedSentinel()


    /**
     * The nullable fields below are filled on first use and then reused. Their checks take no
     * lock.
     */
    @Volatile
    var appUpdateManager: AppUpdateManager? = null
    @Volatile
    var applicationUpdateNetworkClient: NetworkClient<ApplicationUpdateApi>? = null
    @Volatile
    var paymentQueryNetworkClient: NetworkClient<PaymentQueryApi>? = null
    @Volatile
    var fleetNetworkClient: NetworkClient<FleetApi>? = null

    // Each holds a MemoizedSentinel until its scoped instance has been created.
    @Volatile
    var analyticsDataSource: Any = MemoizedSentinel()
    @Volatile
    var sessionRepositoryInstance: Any = MemoizedSentinel()
    @Volatile
    var toastHelper: Any = MemoizedSentinel()
    @Volatile
    var predictPlacesUseCase: Any = MemoizedSentinel()
    @Volatile
    var bookingStore: Any = MemoizedSentinel()
    @Volatile
    var userProfileCache: Any = MemoizedSentinel()
    @Volatile
    var fleetsCache: Any = MemoizedSentinel()
    @Volatile
    var profileCache: Any = MemoizedSentinel()
    @Volatile
    var applicationUpdateDataSource: Any = MemoizedSentinel()


    @Volatile
    var apiBaseUrl: String? = null

    /**
     * Null until first set, then holds a CachedValue rather than the client itself.
     */
    @Volatile
    var cachedUserProfileClient: CachedValue<NetworkClient<UserProfileApi>>? = null

    @Volatile
    var cachedRatingsClient: CachedValue<RatingsNetworkClient>? = null

    /**
     * Same marker scheme as sessionRepositoryInstance: anything still holding the sentinel has not
     * been filled.
     */
    @Volatile
    var cacheInstance: Any = MemoizedSentinel()

    /**
     * Same marker scheme as sessionRepositoryInstance.
     */
    @Volatile
    var mapInstance: Any = MemoizedSentinel()

    // Holds a sentinel until the memoized instance is first created.
    @Volatile
    var memoizedInstance: Any = MemoizedSentinel()

    // ---- from AppComponent ----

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

        // Coordinators of the activity view models (SwitchingProvider ids 2-4, 7, 9, 10, 12-14): each
        // screen flow is the coordinator its XxxNavigation wraps.
        @JvmStatic
        fun addFavouriteCoordinator(component: AppComponent): FavouritesFlow = provideFavouritesFlow(component)

        @JvmStatic
        fun manageFavouritesCoordinator(component: AppComponent): ManageFavouritesFlow = provideManageFavouritesFlow(component)

        /**
         * Walks the onboarding steps with the same checks as onboardingFlowCompletion(); when none
         * is left, the launcher decides again where the user goes.
         */
        @JvmStatic
        fun onboardingCoordinator(component: AppComponent): OnboardingFlowCoordinator {
            val namesCheck = NamesVelneNexUseCase(
                component.profileRepository(),
                component.namesValidator(),
                component.isBusinessAccountUseCase(),
            )
            val emailCheck = EmailVelneNexUseCase(
                component.profileRepository(),
                component.appModule.provideEmailValidator(),
                component.onboardingEmailSeenUseCase(),
                component.isBusinessAccountUseCase(),
            )
            val paymentMethodCheck = component.getPaymentMethodOnboardingVelneNexResult()
            val termsCheck = StatusVelneNexUseCase(SeenStatusHandlerImpl(component.getPreferenceStore(), "HAS_SEEN_TC_ONBOARDING"))
            val launcherFlowCoordinator = component.launcherFlowCoordinator()
            val startBlock: suspend (NavigationParams?) -> Unit = { params -> launcherFlowCoordinator.start(params) }
            return OnboardingFlowCoordinatorImpl(
                component.provideStatusBarController(),
                namesCheck,
                emailCheck,
                paymentMethodCheck,
                termsCheck,
                NavigationLauncher(component.getFlowNavigator()),
                startBlock,
            )
        }

        @JvmStatic
        fun settingsCoordinator(component: AppComponent): DefaultSettingsFlow = provideDefaultSettingsFlow(component)

        /** Privacy policy and terms links of the about and terms screens, for this app and locale. */
        @JvmStatic
        fun getUrlHelper(component: AppComponent): AboutUrlHelper =
            AboutUrlHelper(component.getContextProvider().getContext(), component.applicationInfoRepository())

        // The add-payment-method, profile and tips flows each live in their own activity.
        @JvmStatic
        fun addPaymentMethodCoordinator(component: AppComponent): BaseCoordinator = FlowActivityCoordinator(
            component.contextModule.provideCoordinatorContextProvider(),
            FlowActivityCoordinator.ADD_PAYMENT_METHOD,
        )

        @JvmStatic
        fun profileCoordinator(component: AppComponent): BaseCoordinator = FlowActivityCoordinator(
            component.contextModule.provideCoordinatorContextProvider(),
            FlowActivityCoordinator.PROFILE,
        )

        @JvmStatic
        fun updatePercentageTipUseCase(component: AppComponent): UpdateTipUseCase =
            UpdatePercentageTipUseCaseImpl(component.userSettingsRepository())

        @JvmStatic
        fun updateCurrencyTipUseCase(component: AppComponent): UpdateTipUseCase =
            UpdateCurrencyTipUseCaseImpl(component.getPreferenceStore())

        // The profile editors, the payment methods list and the favourites settings navigate inside
        // their flow's activity.
        @JvmStatic
        fun userProfileNavigator(component: AppComponent): UserProfileNavigator =
            UserProfileNavigatorImpl(component.contextModule.provideCoordinatorContextProvider())

        @JvmStatic
        fun paymentMethodsNavigator(component: AppComponent): PaymentMethodsCoordinator =
            PaymentMethodsCoordinatorImpl(component.contextModule.provideCoordinatorContextProvider())

        @JvmStatic
        fun favouritesSettingsCoordinator(component: AppComponent): FavouritesSettingsCoordinator =
            FavouritesSettingsCoordinatorImpl(component.contextModule.provideCoordinatorContextProvider(), provideManageFavouritesFlow(component))

        /** Saves the address the onboarding and profile e-mail screens enter. */
        @JvmStatic
        fun updateEmailUseCase(component: AppComponent): EmailRepository = ServerEmailRepository(
            NetworkClient(UserEmailApi::class.java, component.provideRetrofitBuilder(), "https://api.passenger.example/")
        )

        @JvmStatic
        fun tipNavigator(component: AppComponent): TipCoordinator =
            TipCoordinatorImpl(component.contextModule.provideCoordinatorContextProvider())

        @JvmStatic
        fun tipsCoordinator(component: AppComponent): BaseCoordinator = FlowActivityCoordinator(
            component.contextModule.provideCoordinatorContextProvider(),
            FlowActivityCoordinator.TIPS,
        )

        @JvmStatic
        fun confirmStripePaymentMethodUseCase(component: AppComponent): ConfirmPaymentUseCase = component.getTimeFormatter()

        @JvmStatic
        fun paymentMethodsCoordinator(component: AppComponent): BaseCoordinator =
            ManagePaymentMethodsCoordinator(component.contextModule.provideCoordinatorContextProvider())

        /** Prices in the history screens use the locale's number format. */
        @JvmStatic
        fun historyPriceFormatter(component: AppComponent): DoubleFormatter = createDoubleFormatter(component)

        @JvmStatic
        fun createDoubleFormatter(component: AppComponent): DoubleFormatter {
            val contextProvider = component.getContextProvider()
            return LocaleDoubleFormatter(contextProvider.getApplication())
        }

        @JvmStatic
        fun provideAddressSuggestions(component: AppComponent): AddressSearchDelegate {
            val contextProvider = component.getContextProvider()
            val fetchRecentsUseCase = component.recentsUseCase()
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
            val emailValidator = component.appModule.provideEmailValidator()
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
            val getCreditCardBrandUseCase = component.cardModule.provideCreditCardBrand()
            val getLocaleListUseCase = component.cardModule.provideLocaleListUseCase()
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

    fun getFetchHistoryUseCase(): FetchHistoryUseCase {
        // The value from provideFareClient is used as the history repository.
        val historyRepository = provideFareClient()
        return FetchHistoryUseCaseImpl(historyRepository)
    }

    /**
     * A new validator with no dependencies is returned on every call.
     */
    fun getRideHistory(): RatingValidator {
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

    fun getRateBookingUseCase(): RateBookingUseCase {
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

    fun getPayment(): PaymentSettingsUseCase {
        val userSettingsRepository = userSettingsRepository()
        return PaymentSettingsUseCaseImpl(userSettingsRepository)
    }

    fun provideJsonConverter(): Converter.Factory {
        // Z in this pattern reads a numeric offset such as +0100; a trailing literal "Z" does not
        // match it. A new Gson and factory are made on every call.
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        return GsonConverterFactory.create(gson)
    }

    fun getPairingUseCase(): PairingUseCase {
        val pairingRepository = createNetworkService()
        return PairingUseCaseImpl(pairingRepository)
    }

    fun getIsFeatureEnabledUseCase(): FeatureFlagUseCase<Boolean> {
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

    fun getManageFavouritesFlowNavigator(): ManageFavouritesFlowNavigator {
        val flowNavigator = getFlowNavigator()
        return ManageFavouritesFlowNavigator(flowNavigator)
    }

    /**
     * One in-memory repository for the whole component, so every caller sees the same booking
     * state.
     */
    fun getBookingStateRepository(): BookingStateRepository {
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

    fun getMapProvider(): MapProvider {
        val contextProvider = getContextProvider()
        return DefaultMapProvider(contextProvider.getApplication())
    }

    fun getNotificationRouter(): NotificationRouter {
        val contextProvider = getContextProvider()
        val flowNavigator = getFlowNavigator()
        val phoneNavigator = screenNavigator()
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

    fun getFavouritesSearch(): AddressSearchDelegate {
        val fetchFavouritesUseCase = provideFavouritesUseCase()
        return FavouritesSearchDelegate(fetchFavouritesUseCase)
    }

    /**
     * A ContextWrapper is preferred when present; otherwise the Application is used, so a
     * navigator can always be built.
     */
    fun getFlowNavigator(): FlowNavigator {
        val contextProvider = getContextProvider()
        var wrapper: ContextWrapper? = contextProvider.getContextWrapper()
        if (wrapper == null) {
            wrapper = contextProvider.getApplication()
        }
        // The navigator and its IntentLauncher get the same context, so intents start from the
        // context the navigator uses.
        return ActivityFlowNavigator(wrapper, IntentLauncher(wrapper))
    }
    // ---- from AppComponent.2.kt ----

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
     * provideConfigurationRepository().
     */
    fun bookingConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = BookingConfigurationFlag(
            provideConfigurationRepository()
        )
        return configurationFlagSource
    }

    fun couponUseCase(): CouponUseCase {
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
                    val application = contextModule.provideApplication()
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

    fun stateRouter(): StateRouter {
        val stateRouter = StateRouter(
            getFlowNavigator()
        )
        return stateRouter
    }

    fun percentageFormatter(): IntegerFormatter {
        val contextProvider = getContextProvider()
        val percentageFormatter = PercentageFormatter(contextProvider.getContext())
        return percentageFormatter
    }

    /**
     * The favourites network client is created on the first call and cached. A new repository
     * wraps that same client on every call.
     */
    fun favouritesRepository(): FavouritesRepository {
        var networkClient = favouritesApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            // Every network client here uses this base URL and the single shared builder from
            // provideRetrofitBuilder().
            networkClient = NetworkClient(FavouritesApi::class.java, retrofitBuilder, "https://api.rides.example/")
            favouritesApiClient = networkClient
        }
        return FavouritesRepositoryImpl(networkClient)
    }

    fun offerDateFormatter(): DateFormatter {
        val contextProvider = getContextProvider()
        val offerDateFormatter = OfferDateFormatter(contextProvider.getContext())
        return offerDateFormatter
    }

    /**
     * Each call builds a new permission manager and activity helper.
     */
    fun providePermissionManager(): PaymentMethodDisplayHelper {
        val permissionManager = PermissionManagerImpl(getContextProvider())
        // Throws NullPointerException when no activity is attached. This method may therefore only
        // be called while an activity is available.
        val activity = getContextProvider().getActivity()!!
        val activityHelper = ActivityHelper(activity)
        return PaymentMethodDisplayHelperImpl(provideStatusBarController(), activityHelper)
    }

    /**
     * The configuration client is cached after the first call. The data source around it is new on
     * every call.
     */
    fun configurationRemoteDataSource(): ConfigurationRemoteDataSource {
        var networkClient = configurationApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(ConfigurationApi::class.java, retrofitBuilder, "https://api.rides.example/")
            configurationApiClient = networkClient
        }
        return ConfigurationRemoteDataSourceImpl(networkClient)
    }

    fun fetchCouponsUseCase(): FetchCouponsUseCase {
        return FetchCouponsUseCaseImpl(couponRepository())
    }

    fun dateFormatter(): DateFormatter {
        return appModule.provideDateFormatter()
    }

    fun fetchFavouritesUseCase(): FetchFavouritesUseCase {
        val repository = favouritesRepository()
        return FetchFavouritesUseCaseImpl(repository)
    }

    fun textProvider(): TextProvider {
        val contextProvider = getContextProvider()
        return TextProvider(contextProvider.getContext())
    }

    fun accountConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = AccountConfigurationFlag(
            provideConfigurationRepository()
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
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(RecentsApi::class.java, retrofitBuilder, "https://api.rides.example/")
            rideStateSource = networkClient
        }
        val recentsRepository = RecentsRepository(networkClient)
        val recentsUseCaseImpl = RecentsUseCaseImpl(recentsRepository)
        return recentsUseCaseImpl
    }

    fun userAccountContextHelper(): UserAccountContextHelper {
        return UserAccountContextHelperImpl(getContextProvider(), fetchUserAccountUseCase())
    }

    fun appInfoUseCase(): AppInfoUseCase {
        return AppInfoUseCaseImpl(provideAppPreferences(), applicationInfoRepository())
    }

    /**
     * Not cached, so each caller gets its own use case instance.
     */
    fun getFetchUserProfileUseCase(): FetchUserProfileUseCase {
        return FetchUserProfileUseCaseImpl(userProfileRepository(), analyticsDataSource())
    }

    fun trackEventUseCase(): TrackEventUseCase {
        return TrackEventUseCaseImpl(analyticsDataSource())
    }

    /**
     * A single Retrofit.Builder is shared by every NetworkClient this component creates. The
     * client and converter are added before the field is written, so no other thread can read a
     * half-configured builder.
     */
    fun provideRetrofitBuilder(): Retrofit.Builder {
        var result = paymentLockObj
        if (result is MemoizedSentinel) {
            synchronized(result) {
                result = paymentLockObj
                if (result is MemoizedSentinel) {
                    // These are resolved while the lock is held. If either of them calls back into
                    // provideRetrofitBuilder() on this thread, the reentrant check below throws.
                    val okHttpClient = okHttpClient()
                    val gsonConverterFactory = provideJsonConverter()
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

    fun etaPublisher(): EtaPublisher<EstimatedArrival> {
        val etaPublisher = EtaPublisherImpl(
            currentEtaRepository()
        )
        return etaPublisher
    }

    fun accountUseCase(): AccountUseCase {
        return AccountUseCaseImpl(accountRepository(), currentAccountRepository())
    }

    /**
     * Combines four step checks: names, email, payment method, and terms status.
     * getFetchUserProfileUseCase() builds a new instance on each call, so the names step and the
     * email step each hold their own.
     */
    fun onboardingFlowCompletion(): OnboardingFlowCompletion {
        val namesVelneNexUseCase = NamesVelneNexUseCase(
            profileRepository(),
            namesValidator(),
            isBusinessAccountUseCase()
        )
        val emailValidator = appModule.provideEmailValidator()
        val emailVelneNexUseCase = EmailVelneNexUseCase(
            profileRepository(),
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

    fun navigationParamsUseCase(): NavigationParamsUseCase {
        val navigationParamsUseCase = NavigationParamsUseCaseImpl(
            navigationParamsRepository()
        )
        return navigationParamsUseCase
    }

    internal fun getPaymentMethodOnboardingVelneNexResult(): PaymentMethodVelneNexUseCase {
        val businessAccountUseCase = isBusinessAccountUseCase()
        val preferenceStore = getPreferenceStore()
        // This key differs from the terms key, so the two "seen" states are stored apart and never
        // overwrite each other.
        val paymentMethodSeenHandler = SeenStatusHandlerImpl(preferenceStore, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING")
        val fetchPaymentMethodsUseCase = fetchPaymentMethodsUseCase()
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
    fun currentBookingRepository(): CurrentBookingRepository {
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

    fun fetchCurrentEtaUseCase(): FetchCurrentEtaUseCase<EstimatedArrival> {
        return FetchCurrentEtaUseCaseImpl(currentEtaRepository())
    }

    /**
     * Each call builds a new validator and use case.
     */
    fun validateFavouriteNameUseCase(): ValidateFavouriteNameUseCase {
        val favouriteNameValidator = FavouriteNameValidator()
        return ValidateFavouriteNameUseCaseImpl(favouriteNameValidator)
    }

    fun featureConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = FeatureConfigurationFlag(
            provideConfigurationRepository()
        )
        return configurationFlagSource
    }

    fun screenNavigator(): ScreenNavigator {
        return ScreenNavigatorImpl(getContextProvider())
    }

    /**
     * The remote data client is created once and cached. A new repository wraps it on every call.
     */
    fun remoteDataRepository(): RemoteDataRepository {
        var networkClient = remoteDataNetworkClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(RemoteDataApi::class.java, retrofitBuilder, "https://api.rides.example/")
            remoteDataNetworkClient = networkClient
        }
        return RemoteDataRepositoryImpl(networkClient)
    }

    fun fetchFareByBookingUseCase(): FetchFareByBookingUseCase {
        val repository = fareRepository()
        val fareValidator = appModule.provideFareValidator()
        return FetchFareByBookingUseCaseImpl(repository, fareValidator, FareErrorStateMapper)
    }

    /**
     * The preference store is keyed by the application id from applicationInfoRepository(). It is
     * built on the first call and cached in appPreferenceStore.
     */
    fun provideAppPreferences(): PreferenceStore {
        var result = appPreferenceStore
        if (result == null) {
            val appInfoRepository = applicationInfoRepository()
            val application = contextModule.provideApplication()
            result = SharedPreferenceStore(appInfoRepository.getApplicationId(), application)
            appPreferenceStore = result
        }
        return result
    }

    /**
     * Both remote data sources in bookingRepository() share this one cached client.
     */
    fun bookingNetworkClient(): NetworkClient<BookingApi> {
        var networkClient = bookingApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(BookingApi::class.java, retrofitBuilder, "https://api.rides.example/")
            bookingApiClient = networkClient
        }
        return networkClient
    }

    fun confirmationDateFormatter(): DateFormatter {
        val contextProvider = getContextProvider()
        return ConfirmationDateFormatter(contextProvider.getContext())
    }

    fun paymentConfigurationFlag(): FlagSource<Boolean> {
        val configurationFlagSource = PaymentConfigurationFlag(
            provideConfigurationRepository()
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
    fun bookingEventsRepository(): BookingEventsRepository {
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

    // ---- from AppComponent.3.kt ----

    /**
     * Each navigator wrapper is built on its own getFlowNavigator() result. The router receives fresh use
     * cases and navigators on every call, and only the cached repositories inside them are shared.
     */
    fun mainRouter(): MainRouter {
        val provider = getContextProvider()
        val sessionState = sessionStateUseCase()
        val onboardingFlowUseCase = OnboardingFlowUseCase(onboardingRepository())
        val loginNavigator = LoginNavigator(getFlowNavigator())
        val bookingNavigator = BookingNavigator(getFlowNavigator())
        val paymentNavigator = PaymentNavigator(getFlowNavigator())
        val profileNavigator = ProfileNavigator(getFlowNavigator())
        val externalNavigator = ExternalNavigator(getContextProvider())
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

    fun syncCurrentBookingUseCase(): SyncCurrentBookingUseCase {
        return SyncCurrentBookingUseCaseImpl(bookingRepository(), fetchCurrentBookingUseCase())
    }

    fun fetchPaymentMethodsUseCase(): FetchPaymentMethodsUseCase {
        return FetchPaymentMethodsUseCaseImpl(stripeDataSource())
    }

    fun postLoginUseCase(): PostLoginUseCase {
        val account = accountRepository()
        val device = deviceRepository()
        val clearUserCache = clearUserCacheUseCase()
        val onboardingFlag = onboardingFlagRepository()
        val loginNavigator = LoginNavigator(getFlowNavigator())
        // The post-login flow gets its navigator through LoginNavigationCallback, not as a
        // LoginNavigator directly.
        return PostLoginUseCaseImpl(account, device, clearUserCache, onboardingFlag, LoginNavigationCallback(loginNavigator))
    }

    fun addressLookupUseCase(): AddressLookupUseCase {
        return AddressLookupUseCaseImpl(addressRepository())
    }

    /**
     * Every call returns a new builder bound to this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilderImpl(self, null)
    }

    fun inputValidationUseCase(): InputValidationUseCase {
        return InputValidationUseCaseImpl(StringValidator())
    }

    fun isPromoCodeAvailableUseCase(): ValueUseCase<Boolean> {
        val isPromoCodeEnabledUseCase = IsPromoCodeEnabledUseCase(provideConfigurationRepository())
        val isBusinessAccount = isBusinessAccountUseCase()
        val isCashOnly = isCashOnlyUseCase()
        // Promo availability combines three inputs: the configuration flag, the business-account
        // check and the cash-only check.
        return IsPromoCodeAvailableUseCase(isPromoCodeEnabledUseCase, isBusinessAccount, isCashOnly)
    }

    fun systemNavigator(): SystemNavigator {
        return SystemNavigatorImpl(getContextProvider())
    }

    fun navigationParamsRepository(): NavigationParamsRepository {
        val paramsDataSource = NavigationParamsDataSource(provideStatusBarController())
        val extrasDataSource = NavigationExtrasDataSource(provideStatusBarController())
        return NavigationParamsRepositoryImpl(paramsDataSource, extrasDataSource)
    }

    fun fetchCurrentBookingUseCase(): FetchCurrentBookingUseCase {
        return FetchCurrentBookingUseCaseImpl(currentBookingRepository())
    }

    fun nativePaymentUseCase(): NativePaymentUseCase {
        return NativePaymentUseCaseImpl(nativePaymentRepository())
    }

    fun deviceRepository(): DeviceRepository {
        return DeviceRepositoryImpl(getContextProvider().getApplication(), DeviceIdSource)
    }

    fun sessionUseCase(): SessionUseCase {
        return SessionUseCaseImpl(sessionTokenStorage())
    }

    /**
     * Double-checked creation. The first read needs no lock once the store exists. Threads that
     * saw the sentinel lock on that same sentinel object and re-read the field, so only the first
     * of them creates the store and the rest reuse it.
     */
    fun bookingDetailsStore(): MemoryStore<Resource<BookingDetails>> {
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

    fun permissionChecker(): PermissionChecker {
        return PermissionCheckerImpl(getContextProvider().getApplication())
    }

    /**
     * The network client is built once and reused, but a new RatingRepositoryImpl wraps it on each
     * call.
     */
    fun ratingRepository(): RatingRepository {
        var client = ratingApiClient
        if (client == null) {
            client = NetworkClient(RatingApi::class.java, provideRetrofitBuilder(), "https://api.example/")
            ratingApiClient = client
        }
        return RatingRepositoryImpl(client)
    }

    fun ratingReasonsUseCase(): RatingReasonsUseCase {
        return RatingReasonsUseCaseImpl(ratingRepository(), RatingReasonMapper())
    }

    fun addressSearchProvider(): AddressSearchProvider {
        val provider = getContextProvider()
        val fetchFavourites = fetchFavouritesUseCase()
        val fetchRecents = recentsUseCase()
        val addresses = addressRepository()
        val fetchCurrentCoordinates = fetchCurrentCoordinatesUseCase()
        val fetchLocationUseCase = FetchLocationUseCaseImpl(fetchBookingAddressesUseCase())
        // Suggestions depend on the current coordinates and on the addresses of the current
        // booking, through FetchLocationUseCaseImpl.
        val fetchAddressSuggestionsUseCase =
            FetchAddressSuggestionsUseCaseImpl(addresses, fetchCurrentCoordinates, fetchLocationUseCase)
        val application = provider.getApplication()
        return AddressSearchProviderImpl(application, fetchAddressSuggestionsUseCase, fetchFavourites, fetchRecents)
    }

    fun fetchBookingAddressesUseCase(): FetchBookingAddressesUseCase {
        return FetchBookingAddressesUseCaseImpl(fetchCurrentBookingUseCase())
    }

    fun defaultConnectivityChecker(): ConnectivityChecker {
        return DefaultConnectivityChecker()
    }

    fun refreshUseCase(): RefreshUseCase {
        val auth = authRepository()
        val tokens = sessionTokenStorage()
        val addTokens = addTokensUseCase()
        return RefreshUseCaseImpl(auth, tokens, addTokens)
    }

    fun connectivityChecker(): ConnectivityChecker {
        return AndroidConnectivityChecker(getContextProvider().getApplication())
    }

    /**
     * One account repository per component. Its dependencies are resolved inside the lock, so
     * tokenDataSource() is called only by the thread that creates it.
     */
    fun currentAccountRepository(): CurrentAccountRepository {
        var instance = currentAccountRepositoryInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = currentAccountRepositoryInstance
                if (created is MemoizedSentinel) {
                    // A fresh TokenDataSource is built here and kept for the life of the
                    // repository. Other callers of tokenDataSource() get their own instances.
                    val preferences = provideAppPreferences()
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
            client = NetworkClient(BookingServiceApi::class.java, provideRetrofitBuilder(), "https://api.example/")
            bookingServiceApiClient = client
        }
        return BookingServiceRemoteDataSource(client)
    }

    fun favouritesUseCase(): FavouritesUseCase {
        return FavouritesUseCaseImpl(favouritesRepository())
    }

    fun gpsStatusProvider(): GpsStatusProvider {
        return GpsStatusProviderImpl(getContextProvider().getApplication())
    }

    /**
     * Only the Stripe object is a singleton. StripeDataSource and its LoggingHelper are rebuilt on
     * every call.
     */
    fun stripeDataSource(): StripeDataSource {
        val provider = getContextProvider()
        var instance = stripeInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = stripeInstance
                if (created is MemoizedSentinel) {
                    val context = getContextProvider().getContext()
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
        val loggingHelper = LoggingHelper(getFetchUserProfileUseCase())
        return StripeDataSource(provider, stripe, loggingHelper)
    }

    /**
     * A new repository is built on every call. The network client, current booking and local
     * source come from the shared providers, so their state outlives any single repository
     * instance.
     * bookingNetworkClient() is called once for each data source.
     */
    fun bookingRepository(): BookingRepository {
        // bookingNetworkClient() is called twice but returns the same cached client after the
        // first call.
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
    fun bookingRequestCache(): BookingRequestCache {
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
        return TokenDataSourceImpl(provideAppPreferences(), userPreferences())
    }

    fun fetchBookingUseCase(): FetchBookingUseCase {
        return FetchBookingUseCaseImpl(bookingRepository())
    }

    /**
     * analyticsAppId() and httpClient() are evaluated only inside the lock, and only on first
     * creation. Later changes to them do not affect the cached client.
     */
    fun tracker(): Tracker {
        var instance = clientInstance
        if (instance is MemoizedSentinel) {
            synchronized(instance) {
                var created = clientInstance
                if (created is MemoizedSentinel) {
                    created = trackingModule.provideTracker(
                        analyticsAppId(),
                        httpClient(),
                        contextModule.provideApplication()
                    )
                    DoubleCheck.reentrantCheck(clientInstance, created)
                    clientInstance = created
                }
                instance = created
            }
        }
        return instance as Tracker
    }

    /**
     * The rating repository and mapper are rebuilt per call, and only the analytics tracker is
     * passed through.
     */
    fun submitRatingUseCase(): SubmitRatingUseCase {
        val ratings = ratingRepository()
        val ratingMapper = RatingMapper()
        val tracker = analyticsTracker()
        return SubmitRatingUseCaseImpl(ratings, ratingMapper, tracker)
    }

    fun nativePaymentRepository(): NativePaymentRepository {
        val configuration = provideConfigurationRepository()
        val provider = getContextProvider()
        // The Google Pay environment comes from a boolean resource and is read again on every
        // call, not cached.
        val isProduction = provider.getApplication().resources.getBoolean(R.bool.google_pay_is_production)
        val googlePayDataSource = GooglePayDataSource(provider, isProduction)
        // This shares the Stripe singleton with fetchPaymentMethodsUseCase().
        val stripe = stripeDataSource()
        return NativePaymentRepositoryImpl(configuration, googlePayDataSource, stripe)
    }

    /**
     * Cached after the first build. Both the proxy URL and the client secret come from string
     * resources of the application context, not from the context provider.
     */
    fun getUnleashConfig(): UnleashConfig {
        var config = cachedUnleashConfig
        if (config == null) {
            val application =
                contextModule.provideApplication()
            val builder = UnleashConfig.newBuilder()
            val proxyUrl = application.getString(R.string.unleash_proxy_url)
            val proxyBuilder = builder.proxyUrl(proxyUrl)
            val clientSecret = application.getString(R.string.unleash_client_secret)
            // Metrics are enabled in every config built here.
            config = proxyBuilder.clientSecret(clientSecret).enableMetrics().build()
            cachedUnleashConfig = config
        }
        return config
    }
    // ---- from AppComponent.4.kt ----
    /**
     * This is not scoped: each call builds a new AuthUseCaseImpl, even though some of its
     * dependencies may be shared instances.
     */
    fun getPlacesClient(): AuthUseCase {
        return AuthUseCaseImpl(
            accountRepository2(),
            accountProfileUseCase(),
            tokenRepository()
        )
    }

    /**
     * The context is built on the first call and cached. The resolved environment string is cached
     * as well, so a rebuild reuses it.
     */
    fun unleashContext(): UnleashContext {
        var context = cachedUnleashContext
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
            cachedUnleashContext = context
        }
        return context
    }

    fun getTaxiMeter(): CashOnlyUseCase {
        val cashOnlyUseCase = featureFlagSafetyUseCase()
        val selectedPaymentMethodIdUseCase = getPayment()
        val nativePayUseCase = provideNativePayUseCase()
        val paymentRepository = paymentRepository()
        return CashOnlyUseCaseImpl(
            selectedPaymentMethodIdUseCase,
            nativePayUseCase,
            paymentRepository,
            cashOnlyUseCase
        )
    }

    fun getRideEventFeed(): DepartmentsPage<DataState<Department>> {
        return DepartmentsPageImpl(provideDepartmentsRepository())
    }

    fun registerNotificationTokenUseCase(): RegisterNotificationTokenUseCase {
        // The notification token repository is built fresh on each call, using the application
        // from the scoped ContextProvider.
        val contextProvider = getContextProvider()
        val notificationTokenRepository =
            NotificationTokenRepository(contextProvider.getApplication(), NotificationTokenDefaults)
        return RegisterNotificationTokenUseCaseImpl(
            notificationTokenRepository,
            provideAppPreferences(),
            userProfileDataSource(),
            isLoggedInUseCase()
        )
    }

    fun getRetrofitService(): FareUseCase {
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

    fun getActivityProvider(): DateFormatter {
        return DateFormatterImpl(getContextProvider().getApplication())
    }

    fun saveNamesUseCase(): SaveNamesUseCase {
        return SaveNamesUseCaseImpl(namesValidator(), userProfileRepository())
    }

    fun getAppLifecycle(): DomainBookingRepository {
        return DomainBookingRepositoryImpl(provideBookingRepository())
    }

    fun getJsonParser(): CoverageRepository {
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
            val appPreferenceStore = provideAppPreferences()
            val applicationInfoRepository = applicationInfoRepository()
            val application =
                contextModule.provideApplication()
            preferences = AppInfoPreferencesRepository(
                appPreferenceStore,
                applicationInfoRepository.getApplicationInfo(),
                application
            )
            appInfoPreferences = preferences
        }
        return preferences
    }

    fun getCrashReporter(): EstimatedArrivalSource {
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

    fun getDatabase(): BookingGateway {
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

    fun getCurrentBookingFareUseCase(): FareUseCase {
        return CurrentBookingFareUseCase(provideBookingRepository(), analyticsDataSource())
    }

    fun getWorkScheduler(): AppInfoUseCase {
        val applicationInfoRepository = applicationInfoRepository()
        val contextInfoProvider = ContextInfoProvider(getContextProvider())
        return AppInfoUseCase(
            applicationInfoRepository,
            contextInfoProvider
        )
    }

    /** The profile with its e-mail address, read from the server, for the onboarding checks. */
    fun profileRepository(): ProfileRepository = ServerProfileRepository(
        this.userProfileNetworkClient ?: NetworkClient(
            UserProfileApi::class.java,
            provideRetrofitBuilder(),
            "https://api.passenger.example/"
        ).also { this.userProfileNetworkClient = it }
    )

    fun userProfileDataSource(): UserProfileDataSource {
        return RemoteUserProfileDataSource(
            this.userProfileNetworkClient ?: NetworkClient(
                UserProfileApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.userProfileNetworkClient = it }
        )
    }

    fun getConfigurationFlag(): FlagUseCase<Boolean> {
        return ConfigurationFlagUseCase(provideConfigurationRepository())
    }

    fun getConfigurationSwitch(): FlagUseCase<Boolean> {
        return ConfigurationSwitchUseCase(provideConfigurationRepository())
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
        return ServiceComponentBuilderImpl(self, null)
    }

    /**
     * The dependencies are wired from the inside out: the rated-booking check feeds
     * FetchUnratedBookingUseCase, which in turn feeds UnratedBookingUseCase. A new chain is built
     * on every call.
     */
    fun getUnratedBookingUseCase(): UseCase<UnratedBooking> {
        val preferencesRepository = provideAppPreferences()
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

    fun getPassengerSession(): Passenger {
        return PassengerImpl(
            userProfileRepository(),
            currentAccountRepository(),
            analyticsDataSource()
        )
    }

    fun getAddressSearchFactory(): AddressSearchFactory {
        // The scoped ContextProvider supplies the application that AddressSearchFactoryImpl
        // receives.
        val contextProvider = getContextProvider()
        val fetchFavouritesUseCase = fetchFavouritesUseCase()
        val fetchRecentsUseCase = recentsUseCase()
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
        return AccountRepositoryImpl(provideAppPreferences(), tokenDataSource())
    }

    fun userSettingsDataSource(): UserSettingsDataSource {
        return RemoteUserSettingsDataSource(
            this.userSettingsApiClient ?: NetworkClient(
                UserSettingsApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.userSettingsApiClient = it }
        )
    }

    fun getTimeFormatter(): ConfirmPaymentUseCase {
        return ConfirmPaymentUseCaseImpl(
            paymentRepository(),
            provideBookingRepository()
        )
    }

    fun getContextProvider(): ContextProvider {
        var instance = contextProviderInstance
        if (instance is MemoizedSentinel) {
            // Many methods here call getContextProvider, often more than once. All of them get
            // this single ContextProviderImpl, built from the application that the context module
            // holds.
            synchronized(instance) {
                var current = contextProviderInstance
                if (current is MemoizedSentinel) {
                    val application =
                        contextModule.provideApplication()
                    current = contextModule.provideContextProvider()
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

    fun getAvatarLoader(): PaymentMethodSelector {
        // This shares the cached AppPreferences from appInfoPreferencesRepository with every other
        // caller.
        return PaymentMethodSelectorImpl(appInfoPreferencesRepository())
    }

    fun getToastPresenter(): CancellationReasonRepository {
        return CancellationReasonRepositoryImpl()
    }

    fun addressRepository(): AddressRepository {
        return AddressRepositoryImpl(
            this.addressApiClient ?: NetworkClient(
                AddressApi::class.java,
                provideRetrofitBuilder(),
                "https://api.passenger.example/"
            ).also { this.addressApiClient = it }
        )
    }

    override fun inject(application: PassengerAppApplication) {
        // This fills the application's fields. Both datadogUseCase and contextProvider come from
        // the same scoped ContextProvider.
        application.contextProvider = provideStatusBarController()
        application.initializeAnalyticsUseCase = AnalyticsUseCaseImpl(analyticsDataSource())
        application.initializeNotificationsUseCase = NotificationsUseCaseImpl(
            notificationSettingsRepository(),
            appInfoPreferencesRepository()
        )
        application.initializeDatadogUseCase = ApplicationContextUseCase(provideStatusBarController())
        val app = contextModule.provideApplication()
        // The config is built on the first injection and reused if inject runs again.
        val config = sentryConfig
            ?: SentryConfig("prod", "democab", "3.1.1", "2.19.0").also { sentryConfig = it }
        application.initializeCrashReportingUseCase =
            CrashReportingUseCaseImpl(SentryCrashReporter(app, SentryConfigProvider(config)))
    }

    fun getRouteDrawer(): UserProfileUseCase {
        return UserProfileUseCaseImpl(provideUserProfileUseCase())
    }

    /**
     * The ID is formatted from a string resource with two arguments and then cached, so later
     * calls skip the resource lookup.
     */
    fun analyticsAppId(): String {
        var appId = cachedApplicationId
        if (appId == null) {
            val application =
                contextModule.provideApplication()
            appId = application.getString(R.string.analytics_app_id_format, "democab", "prod")
            cachedApplicationId = appId
        }
        return appId
    }

    fun getAppContext(): AppInfoStore {
        return AppInfoStore(applicationInfoRepository())
    }
    // ---- from AppComponent.5.kt ----
    /**
     * Double-checked creation. The field is read once without a lock, then again while holding the
     * sentinel's monitor. That way only one thread builds the instance, and later calls skip the
     * lock. After the swap, readers see the real instance because the field is volatile.
     */
    fun analyticsDataSource(): AnalyticsDataSource {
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

    fun navigationRouter(): NavigationRouter {
        val contextProvider = getContextProvider()
        return NavigationRouterImpl(contextProvider)
    }

    /**
     * Cached after the first call. The manager is built from the application context, so it does
     * not hold onto any activity.
     */
    fun appUpdateManager(): AppUpdateManager {
        var manager = this.appUpdateManager
        if (manager == null) {
            val contextProvider = getContextProvider()
            manager = AppUpdateManagerFactory.create(contextProvider.getApplicationContext())
            this.appUpdateManager = manager
        }
        return manager
    }

    fun fareValidator(): FareValidator {
        return appModule.provideFareValidator()
    }

    /**
     * Cached after the first call with a plain null check, like the other nullable fields.
     */
    fun applicationInfoRepository(): ApplicationInfoRepository {
        var result = this.cachedApplicationInfoRepository
        if (result == null) {
            result = AppInfoImpl()
            this.cachedApplicationInfoRepository = result
        }
        return result
    }

    /**
     * The two network clients are cached across calls. The repository itself and its
     * NetworkPaymentDataSource are new on every call. provideRetrofitBuilder() is only called when a
     * client still has to be built.
     */
    fun paymentRepository(): PaymentRepository {
        val configurationRepository = provideConfigurationRepository()
        var paymentApi = paymentApiClient
        if (paymentApi == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            paymentApi = NetworkClient(PaymentApi::class.java, retrofitBuilder, "https://api.rideapp.example/")
            paymentApiClient = paymentApi
        }
        var paymentQueryApi = paymentQueryNetworkClient
        if (paymentQueryApi == null) {
            val retrofitBuilder = provideRetrofitBuilder()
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

    fun addressUseCase(): AddressUseCase {
        val addressRepository = addressRepository()
        return AddressUseCaseImpl(addressRepository)
    }

    /**
     * Builds the update repository from three cached pieces: the Android data source (locked), the
     * shared Retrofit builder (locked), and the update network client (plain null check). The
     * repository wrapping them is new on every call.
     */
    fun applicationUpdateRepository(): ApplicationUpdateRepository {
        var dataSource: Any = this.applicationUpdateDataSource
        if (dataSource is MemoizedSentinel) {
            synchronized(dataSource) {
                var current: Any = this.applicationUpdateDataSource
                if (current is MemoizedSentinel) {
                    val contextProvider = getContextProvider()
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
            // The shared builder only gets the HTTP client and the JSON converter. The
            // base address goes to each NetworkClient separately.
            // Every API that uses the shared Retrofit builder shares this one builder instance, and
            // with it one OkHttpClient.
            val retrofitBuilder = provideRetrofitBuilder()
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

    fun flowNavigationUseCase(): FlowNavigationUseCase {
        val flowNavigator = getFlowNavigator()
        return FlowNavigationUseCase(flowNavigator)
    }

    /**
     * The three string checkers below are built fresh on every call and hold no state from this
     * component.
     */
    fun nameLengthValidator(): StringChecker {
        return NameLengthValidator()
    }

    /**
     * Scoped like analyticsDataSource(). Only one SessionRepositoryImpl is ever published,
     * even when threads race on the first call.
     */
    fun sessionRepository(): SessionRepository {
        var result: Any = this.sessionRepositoryInstance
        if (result is MemoizedSentinel) {
            synchronized(result) {
                var current: Any = this.sessionRepositoryInstance
                if (current is MemoizedSentinel) {
                    val contextProvider = getContextProvider()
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
                    DoubleCheck.reentrantCheck(this.sessionRepositoryInstance, current)
                    this.sessionRepositoryInstance = current
                }
                result = current
            }
        }
        // The field holds a SessionRepositoryImpl, returned through its SessionRepository type.
        return result as SessionRepository
    }

    fun analyticsService(): AnalyticsService {
        return analyticsModule.provideAnalyticsService()
    }

    fun plainStringChecker(): StringChecker {
        return PlainStringChecker()
    }

    /**
     * A new OkHttpClient, with new interceptors, is built on every call. It is not cached here.
     * Each call builds a separate OkHttpClient. Interceptors run in the order they are added.
     * Logging is added first, so it sees each request before HeaderInterceptor adds its headers.
     * Level BASIC logs only request and response lines, without headers or bodies.
     */
    fun okHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, with no headers or bodies. That keeps
        // auth headers out of the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // The session storage is the access-token store, the network monitor and the session store.
        val sessionStorage = sessionTokenStorage()
        val authStateStore = authStateStore()
        val sessionRefresher = sessionRefresher()
        val authInterceptor = AuthInterceptor(
            sessionStorage,
            authStateStore,
            sessionStorage,
            sessionRefresher,
            sessionStorage,
        )
        val requestInterceptor = RequestInterceptor(HttpModuleDefault)
        val headerInterceptor = HeaderInterceptor(HeaderValues)
        // Application interceptors run in the order they are added. Logging sees the request
        // before the auth and request interceptors change it, and sees the response after they are
        // done. Changing this order changes what gets logged.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(requestInterceptor)
        builder.addInterceptor(headerInterceptor)
        return builder.build()
    }

    /**
     * Every dependency is requested twice. paymentRepository() builds a new PaymentRepositoryImpl
     * on each call, so the default-card use case gets its own repository instance. The cached
     * network clients underneath are still shared.
     */
    fun paymentMethodUseCase(): PaymentMethodUseCase {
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

    fun basicStringChecker(): StringChecker {
        return BasicStringChecker()
    }

    /**
     * The repository is new on every call. Its analytics data source is the single scoped instance
     * from analyticsDataSource().
     */
    fun userDataRepository(): UserDataRepository {
        val userProfileDataSource = userProfileDataSource()
        val userSettingsDataSource = userSettingsDataSource()
        val currentBookingRepository = currentBookingRepository()
        val currentFareRepository = currentFareRepository()
        val currentAccountRepository = currentAccountRepository()
        val currentFleetsRepository = currentFleetsRepository()
        val currentCustomFieldsRepository = currentCustomFieldsRepository()
        val currentDepartmentsRepository = currentDepartmentsRepository()
        val analyticsDataSource = analyticsDataSource()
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

    var activityTrackerInstance: ActivityTracker? = null

    /**
     * SharedViewModelHelper and ViewModelHelper read the one activity tracker under this name. The
     * application registers it as its activity lifecycle callbacks (PassengerAppApplication.onCreate).
     */
    fun provideStatusBarController(): AppLifecycleCallbacks {
        var tracker = activityTrackerInstance
        if (tracker == null) {
            tracker = ActivityTracker(contextModule.provideApplication())
            activityTrackerInstance = tracker
        }
        return tracker
    }

    // ---- component methods the merged slices call (one per use; built from the methods above) ----

    /** The session store the sign-in writes and the HTTP client reads; one per component. */
    var sessionTokenStorageInstance: SessionTokenStorage? = null

    fun sessionTokenStorage(): SessionTokenStorage {
        var storage = sessionTokenStorageInstance
        if (storage == null) {
            storage = SessionTokenStorage(contextModule.provideApplication())
            sessionTokenStorageInstance = storage
        }
        return storage
    }

    fun accountProfileUseCase(): UserProfileUseCase = getRouteDrawer()

    fun accountRepository2(): AccountRepository = accountRepository()

    fun addTokensUseCase(): TokenStorage = sessionTokenStorage()

    fun analyticsTracker(): AnalyticsDataSource = analyticsDataSource()

    fun authRepository(): AuthRepository = provideNetworkRetrofit()

    fun authStateStore(): AuthStateStore = sessionTokenStorage().authState

    fun bookingEventsUseCase(): BookingEventsRepository = bookingEventsRepository()

    fun clearUserCacheUseCase(): UserDataRepository = userDataRepository()

    fun deleteCreditCardUseCase(): DeleteCreditCardUseCase = DeleteCreditCardUseCaseImpl(paymentRepository())

    fun logoutUseCase(): LogoutUseCase = LogoutUseCaseImpl(authRepository(), sessionTokenStorage(), userDataRepository())

    /**
     * Cached client like the other API clients; a new repository over it on every call.
     */
    fun couponRepository(): CouponRepository {
        var networkClient = couponApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(CouponApi::class.java, retrofitBuilder, "https://api.rides.example/")
            couponApiClient = networkClient
        }
        return CouponRepositoryImpl(networkClient)
    }

    fun createLocaleRepository(): LocaleSource = LocaleListProvider()

    fun createNetworkService(): PairingRepository {
        var networkClient = pairingApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(PairingApi::class.java, retrofitBuilder, "https://api.rides.example/")
            pairingApiClient = networkClient
        }
        return PairingRepositoryImpl(networkClient)
    }

    fun createViewModelFactory(): LauncherFlowCoordinator = launcherFlowCoordinator()

    // In-memory "current" values: one holder each for the component's life, shared by every reader.
    var currentCustomFieldsInstance: ValueRepository<List<String>>? = null
    var currentDepartmentsInstance: ValueRepository<List<Department>>? = null
    var currentEtaInstance: DataSource<EstimatedArrival>? = null
    var currentFareInstance: ValueRepository<Fare>? = null
    var currentFleetsInstance: ValueRepository<List<DomainFleet>>? = null

    fun currentCustomFieldsRepository(): ValueRepository<List<String>> =
        currentCustomFieldsInstance ?: InMemoryValueRepository<List<String>>().also { currentCustomFieldsInstance = it }

    fun currentDepartmentsRepository(): ValueRepository<List<Department>> =
        currentDepartmentsInstance ?: InMemoryValueRepository<List<Department>>().also { currentDepartmentsInstance = it }

    fun currentEtaRepository(): DataSource<EstimatedArrival> =
        currentEtaInstance ?: InMemoryDataSource<EstimatedArrival>().also { currentEtaInstance = it }

    fun currentFareRepository(): ValueRepository<Fare> =
        currentFareInstance ?: InMemoryValueRepository<Fare>().also { currentFareInstance = it }

    fun currentFleetsRepository(): ValueRepository<List<DomainFleet>> =
        currentFleetsInstance ?: InMemoryValueRepository<List<DomainFleet>>().also { currentFleetsInstance = it }

    fun dateTimeFormatter(): DateFormatter = dateFormatter()

    fun detailedPaymentMethodDisplayHelper(): PaymentMethodDisplayHelper = providePermissionManager()

    fun fareRepository(): FareRepository {
        var networkClient = fareApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(FareApi::class.java, retrofitBuilder, "https://api.rides.example/")
            fareApiClient = networkClient
        }
        return FareRepositoryImpl(networkClient)
    }

    fun featureFlagSafetyUseCase(): FeatureFlagUseCase<Boolean> = getIsFeatureEnabledUseCase()

    fun fetchCurrentCoordinatesUseCase(): FetchCurrentCoordinatesUseCase = FetchCurrentCoordinatesUseCaseImpl(contextModule.provideApplication())

    fun fetchUserAccountUseCase(): AccountUseCase = accountUseCase()

    fun getAmountValidator(): AmountValidator = AmountValidator(contextModule.provideApplication())

    fun getCurrentPaymentMethodIdUseCase(): PaymentMethodSource = paymentMethodSource()

    fun getItemsGateway(): PaymentRepository = paymentRepository()

    /** Stores the chosen payment method id under the key paymentMethodSource() reads. */
    fun getPaymentMethodSelector(): PaymentMethodSelector = SelectedPaymentMethodStore(getPreferenceStore())

    fun getPreferenceStore(): PreferenceStore = provideAppPreferences()

    fun getRetryPolicy(): SystemNavigator = systemNavigator()

    fun getSearchTags(): DataSource<List<String>> = searchTags()

    fun historyRepository(): HistoryRepository {
        var networkClient = historyApiClient
        if (networkClient == null) {
            val retrofitBuilder = provideRetrofitBuilder()
            networkClient = NetworkClient(HistoryApi::class.java, retrofitBuilder, "https://api.rides.example/")
            historyApiClient = networkClient
        }
        return HistoryRepositoryImpl(networkClient)
    }

    /** Business accounts are registered by their company, so the onboarding steps pass for them. */
    fun isBusinessAccountUseCase(): RegistrationChecker =
        BusinessAccountChecker { currentAccountRepository().isBusinessAccount() }

    fun isBusinessLoginEnabledUseCase(): FlagSource<Boolean> = IsBusinessLoginEnabledUseCase(provideConfigurationRepository())

    fun isCashOnlyUseCase(): CashOnlyUseCase = getTaxiMeter()

    fun isFeatureEnabledUseCase(): FeatureFlagUseCase<Boolean> = getIsFeatureEnabledUseCase()

    fun isLoggedInUseCase(): SessionUseCase = sessionUseCase()

    var launcherFlowCoordinatorInstance: LauncherFlowCoordinator? = null

    /**
     * One coordinator per component: login, onboarding and notifications all return through it.
     */
    fun launcherFlowCoordinator(): LauncherFlowCoordinator {
        var coordinator = launcherFlowCoordinatorInstance
        if (coordinator == null) {
            coordinator = LauncherFlowCoordinatorImpl(
                provideStatusBarController(),
                trackAnalyticsEventUseCase(),
                applicationUpdateRepository(),
                sessionUseCase(),
                OnboardingCheckerImpl(onboardingFlowCompletion()),
            )
            launcherFlowCoordinatorInstance = coordinator
        }
        return coordinator
    }

    fun loginUseCase(): LoginUseCase =
        LoginUseCaseImpl(provideNetworkRetrofit(), sessionTokenStorage(), provideStatusBarController())

    fun namesValidationUseCase(): UpdateUserProfileUseCase = UpdateUserProfileUseCase(userProfileRepository())

    fun namesValidator(): NameValidator = NameValidatorImpl(nameLengthValidator())

    fun notificationPresenter(): NotificationRouter = getNotificationRouter()

    fun notificationSettingsRepository(): NotificationSettingsRepository =
        NotificationSettingsRepository(contextModule.provideApplication())

    fun notificationTokenRepository(): NotificationTokenRepository =
        NotificationTokenRepository(getContextProvider().getApplication(), NotificationTokenDefaults)

    fun onboardingEmailSeenUseCase(): SeenStatusHandler =
        SeenStatusHandlerImpl(getPreferenceStore(), "HAS_SEEN_EMAIL_ONBOARDING")

    fun onboardingRepository(): OnboardingFlagRepository = onboardingFlagRepository()

    fun paymentMethodSource(): PaymentMethodSource = PaymentMethodSourceImpl(getPreferenceStore())

    fun percentFormatter(): IntegerFormatter = percentageFormatter()

    fun promotionsRepository(): CouponUseCase = couponUseCase()

    fun provideBookingDataSource(): ConfigurationRemoteDataSource = configurationRemoteDataSource()

    fun provideBookingRepository(): BookingRepository = bookingRepository()

    fun provideDepartmentsRepository(): ValueRepository<List<Department>> = currentDepartmentsRepository()

    fun provideFareClient(): HistoryRepository = historyRepository()

    fun provideFavouriteNameValidator(): ValidateFavouriteNameUseCase = validateFavouriteNameUseCase()

    fun provideFavouritesApiClient(): FavouritesRepository = favouritesRepository()

    fun provideFavouritesUseCase(): FetchFavouritesUseCase = fetchFavouritesUseCase()

    fun provideNativePayUseCase(): NativePaymentUseCase = nativePaymentUseCase()

    fun provideOnboardingUseCase(): OnboardingFlowCompletion = onboardingFlowCompletion()

    fun providePreferencesUseCase(): PreferencesUseCase = preferencesUseCase()

    fun provideRouteMapper(): FetchCurrentCoordinatesUseCase = fetchCurrentCoordinatesUseCase()

    fun provideUserProfileUseCase(): FetchUserProfileUseCase = getFetchUserProfileUseCase()

    fun ratedBookingIdsRepository(): DataSource<List<String>> = searchTags()

    /**
     * Refreshes through refreshUseCase() when first asked, not when built: the HTTP client takes
     * this refresher while the auth API that refreshes is itself built on that client.
     */
    fun sessionRefresher(): RefreshUseCase = object : RefreshUseCase {
        override suspend fun refresh(refreshToken: String?): ActionResult = refreshUseCase().refresh(refreshToken)
    }

    fun sessionStateUseCase(): SessionUseCase = sessionUseCase()

    fun setCurrentPaymentMethodIdUseCase(): PaymentMethodSelector = getPaymentMethodSelector()

    /** Screen events go to analytics with the data of the intent that opened the app. */
    fun trackAnalyticsEventUseCase(): DispatcherRunner =
        IntentTrackAnalyticsEventUseCase(AndroidIntentDataDataSource(provideStatusBarController()), analyticsDataSource())

    /** The user's own preferences, kept apart from the app-wide store. */
    fun userPreferences(): PreferenceStore {
        var store = userPreferenceStore
        if (store == null) {
            val applicationId = applicationInfoRepository().getApplicationId()
            store = SharedPreferenceStore("$applicationId.user", contextModule.provideApplication())
            userPreferenceStore = store
        }
        return store
    }

    // ---- component methods the fragment view models call ----

    fun priceFormatter(): DoubleFormatter = createDoubleFormatter(this)

    fun activeBookingsDateFormatter(): DateFormatter = confirmationDateFormatter()

    fun createFavouriteUseCase(): SaveFavouriteUseCase = getSaveFavouriteUseCase()

    fun fetchAddressSuggestionsDetailsUseCase(): AddressLookupUseCase = addressLookupUseCase()

    fun isNativePayAvailableUseCase(): NativePaymentUseCase = nativePaymentUseCase()

    /** Whether cash can be chosen at all: the configuration's cash feature. */
    fun isCashEnabledUseCase(): FlagSource<Boolean> = bookingConfigurationFlag()

    fun fetchCurrentPaymentMethodForSelectedIdUseCase(): FetchCurrentPaymentMethodForSelectedIdUseCaseImpl =
        FetchCurrentPaymentMethodForSelectedIdUseCaseImpl(paymentRepository())

    fun fareFormatter(): FareFormatter = FareFormatterImpl(contextModule.provideApplication())

    /** The default tip kept in the user's settings. */
    fun fetchTipUseCase(): FetchTipUseCase = FetchUserSettingsTipUseCase(userSettingsRepository())

    fun currencyMask(): CurrencyMask = CurrencyMask()

    fun updateUserProfileUseCase(): UpdateUserProfileUseCase = UpdateUserProfileUseCase(userProfileRepository())
}
