/*
 * Declares one getter for each dependency that app code fetches from a single locator, and leaves
 * every choice of what to return to the implementing class. Many getters share a return type, so
 * the type says more than the name: six return a DateFormatter, three a DispatcherRunner and three
 * a StringChecker. Every feature-flag getter returns a nullable value, so callers need a fallback
 * when no flag source exists. The import aliases keep four different BookingRepository types
 * apart: app.booking, store, sync and usecase.
 */
package app.di4

import autocomplete.AddressAutoCompleteHelper
import app.analytics.AnalyticsEvents
import app.audio.AudioPlayer
import app.biometric.BiometricGate
import app.booking.Booking2
import app.booking.BookingRepository
import app.booking.BookingStore
import app.domain.cancellation.CancellationReasonRepository
import app.company.CompanyConfig
import app.config.ConfigStore
import coordinator.ApiClient
import coordinator.PhoneDialer
import app.core.PromoRepository
import app.core.RideRepository
import dispatch.DispatcherRunner
import app.crash.CrashReporter
import app.datasource.BookingLocalDataSource
import device.DeviceInfo
import app.device.Vibrator
import app.driver.DriverTracker
import app.events.EventBus
import app.events.RideEventFeed
import app.fare.FareCalculator
import app.fare.FareFormatter
import ratingdependencies.RatingDependencies
import app.feedback.RatingValidator
import flags.FlagSource
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.NumberFormatter
import app.haptic.HapticFeedback
import history.HistoryRepository
import app.http.HttpClient
import app.json.JsonParser
import app.lifecycle.AppLifecycle
import app.lifecycle.AppLifecycleCallbacks
import app.locale.LocaleManager
import logincoordinator.LoginCoordinator
import app.map.RouteDrawer
import app.meter.TaxiMeter
import app.domain.department.Department
import app.presentation.departments.DepartmentsPage
import app.eta.model.EstimatedArrival
import app.navigation.StoreConfig
import app.navigation.WorkScheduler
import app.pairing.ValidatePairingInfoUseCase
import app.payment.PaymentMethodDisplayHelper
import app.payments.StripePaymentClient
import app.payment3.PaymentMethodSelector
import app.payment5.ItemsGateway
import app.places.PlacesClient
import prebook.PrebookDependencies
import app.prefs.PreferenceCache
import preferences.PreferenceStore
import app.push.PushTokenRepository
import app.repository.Loader
import app.repository.Repository
import resources.ResourceProvider
import app.route.RouteRepository
import app.router.PricingRepository
import app.navigation.StateRouter
import app.session.PassengerSession
import app.settings.SettingsRepository
import app.storage.KeyValueStore
import app.store.BookingRepository as StoreBookingRepository
import app.sync.BookingRepository as SyncBookingRepository
import app.time.Clock
import app.trip.TripFeed
import app.trip.TripStateStore
import app.usecase.BookingRepository as UsecaseBookingRepository
import addressdetails.FetchAddressDetailsUseCase
import app.usecase.fare.FetchFareByBookingUseCase
import app.usecase.payment.ConfirmPaymentUseCase
import app.vehicle.VehicleTypeRepository
import app.work.BackgroundScheduler
import client.ClientHolder
import fare.validation.FareValidator
import retrofit2.Retrofit
import app.presentation.notification.NotificationRouter
import validation.AmountValidator
import validation.StringChecker

/**
 * Holds no state and no default bodies, so every getter's result, and whether it is shared or
 * fresh, is up to the implementation.
 */
interface ServiceLocator {
    /**
     * Returns a ResourceProvider; getResourceProvider returns a StringChecker instead.
     */
    fun getWallet(): ResourceProvider
    /**
     * Returns the feedback RatingValidator; a HistoryRepository comes from getHistoryRepository.
     */
    fun getRideHistory(): RatingValidator
    fun getVibrator(): Vibrator
    fun getCardValidator(): ValidatePairingInfoUseCase
    fun getPushTokenRepository(): PushTokenRepository
    /**
     * A null result carries no flag value at all, so callers must pick their own fallback.
     */
    fun getFeatureFlagRating(): FlagSource<Boolean>?
    fun getBookingRepository(): BookingStore
    fun getHapticFeedback(): HapticFeedback
    fun getRideCoordinator(): PaymentMethodDisplayHelper
    fun getKeyValueStore(): KeyValueStore
    fun getRemoteConfig(): DispatcherRunner
    /**
     * getRetryPolicy returns the same PhoneDialer type.
     */
    fun getTokenStore(): PhoneDialer
    fun getFeatureFlagChat(): FlagSource<Boolean>?
    fun getCoroutineDispatchers(): ItemsGateway
    fun getDatabase(): BookingRepository
    fun getNavController(): DoubleFormatter
    fun getScheduleRepository(): DateFormatter
    fun getConfigStore(): ConfigStore
    fun getRouteRepository(): RouteRepository
    fun getDistanceFormatter(): DateFormatter
    fun getAmountValidator(): AmountValidator
    fun getFeatureFlagTips(): FlagSource<Boolean>?
    fun getHttpClient(): HttpClient
    fun getLocationHistory(): PrebookDependencies
    fun getAddressFormatter(): AddressAutoCompleteHelper
    /**
     * Returns a Retrofit.Builder, not a built instance, so a caller still sets what it needs and
     * calls build() itself.
     */
    fun getNavigationTarget(): Retrofit.Builder
    /**
     * Carries EstimatedArrival items, as getTripFeed does; getRideEventFeed and getEventBus carry
     * DepartmentsPage<Department> instead.
     */
    fun getDriverLocationFeed(): RideEventFeed<EstimatedArrival>
    fun getClock(): Clock
    fun getSettingsRepository(): SettingsRepository
    fun getRetryPolicy(): PhoneDialer
    /**
     * Returns the sync BookingRepository, imported as SyncBookingRepository.
     */
    fun getPermissionChecker(): SyncBookingRepository
    fun getTripFeed(): TripFeed<EstimatedArrival>
    fun getFeatureFlagSafety(): FlagSource<Boolean>?
    fun getPromoRepository(): PromoRepository
    /**
     * getSyncScheduler returns the same BackgroundScheduler type.
     */
    fun getBackgroundScheduler(): BackgroundScheduler
    fun getPassengerSession(): PassengerSession
    fun getActivityProvider(): DateFormatter
    fun getFeatureFlagDark(): FlagSource<Boolean>?
    fun getTaxiMeter(): TaxiMeter
    fun getFileCache(): LocaleManager
    fun getToastPresenter(): CancellationReasonRepository
    /**
     * Returns the usecase BookingRepository, imported as UsecaseBookingRepository.
     */
    fun getPaymentCards(): UsecaseBookingRepository
    fun getPricingRepository(): PricingRepository
    /**
     * Unlike the other flag getters, this one returns a nullable Loader rather than a FlagSource.
     */
    fun getFeatureFlagAirport(): Loader<Boolean>?
    fun getApiClient(): ApiClient
    fun getTimeFormatter(): ConfirmPaymentUseCase
    fun getJsonParser(): JsonParser
    fun getPlacesClient(): PlacesClient
    fun getEventBus(): EventBus<DepartmentsPage<Department>>
    fun getNumberFormatter(): NumberFormatter
    fun getAnalyticsEvents(): AnalyticsEvents
    fun getAuthRepository(): DispatcherRunner
    fun getImageLoader(): FetchAddressDetailsUseCase
    fun getPreferenceStore(): PreferenceStore
    /**
     * Returns the same PreferenceStore type as getPreferenceStore.
     */
    fun getStringResolver(): PreferenceStore
    fun getAccountManager(): FareValidator
    fun getLoginCoordinator(): LoginCoordinator
    fun getSupportChannel(): DateFormatter
    fun getLocaleManager(): LocaleManager
    fun getGeocoder(): StripePaymentClient
    fun getCompanyConfig(): CompanyConfig
    fun getFareByBooking(): FetchFareByBookingUseCase
    fun getFareCalculator(): FareCalculator
    fun getTripStateStore(): TripStateStore
    fun getMapProvider(): FareFormatter
    fun getRouteDrawer(): RouteDrawer
    fun getAudioPlayer(): AudioPlayer
    fun getRideEventFeed(): RideEventFeed<DepartmentsPage<Department>>
    fun getLocationService(): AddressAutoCompleteHelper
    fun getDateFormatter(): DateFormatter
    fun getMapCameraController(): BookingLocalDataSource
    fun getNotificationRouter(): NotificationRouter
    fun getAvatarLoader(): PaymentMethodSelector
    /**
     * Returns the store BookingRepository, the type HistoryCoordinatorImpl takes as
     * navigationStore and writes bookings to before it navigates.
     */
    fun getNavigationStore(): StoreBookingRepository
    fun getErrorReporter(): AddressAutoCompleteHelper
    fun getWorkScheduler(): WorkScheduler
    fun getFeatureFlagBeta(): FlagSource<Boolean>?
    fun getFeatureFlagPromo(): FlagSource<Boolean>?
    fun getMessageQueue(): Repository<Booking2>
    fun getCrashReporter(): CrashReporter
    fun getRetrofitService(): DispatcherRunner
    fun getBiometricGate(): BiometricGate
    /**
     * Returns AppLifecycleCallbacks, the type from which HistoryCoordinatorImpl reads
     * currentActivity.
     */
    fun getStatusBarController(): AppLifecycleCallbacks
    fun getAppLifecycle(): AppLifecycle
    fun getDeviceInfo(): DeviceInfo
    fun getDriverTracker(): DriverTracker
    fun getAppContext(): StoreConfig
    fun getSyncScheduler(): BackgroundScheduler
    /**
     * Returns the core RideRepository, which HistoryCoordinatorImpl uses to build ride-details
     * state.
     */
    fun getWebLauncher(): RideRepository
    fun getFeatureFlagBooking(): FlagSource<Boolean>?
    fun getRatingDependencies(): RatingDependencies
    fun getHistoryRepository(): HistoryRepository
    fun getPreferenceCache(): PreferenceCache
    fun getStateRouter(): StateRouter
    fun getVehicleTypeRepository(): VehicleTypeRepository
    /**
     * getPermissionLauncher and getSignatureVerifier return this same StringChecker type.
     */
    fun getResourceProvider(): StringChecker
    fun getDisplayDateFormatter(): DateFormatter
    fun getPermissionLauncher(): StringChecker
    fun getClientHolder(): ClientHolder
    fun getSignatureVerifier(): StringChecker
}
