package dependencies

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the booking feature's own component (built in BookingActivity.injectActivity) takes from the
 * app's singleton component. BookingActivity obtains it with EntryPointAccessors.fromApplication, so
 * the singleton component (app.di3.BaseServiceComponent) implements it. Members are added here as
 * the booking component starts reading app-level bindings.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BookingDependencies {
    // ride tracking
    fun prebookDependencies(): prebook.PrebookDependencies
    fun dispatcherRunner(): dispatch.DispatcherRunner
    fun appLifecycleCallbacks(): app.lifecycle.AppLifecycleCallbacks
    fun rideHistoryRepository(): history.HistoryRepository
    fun rideBookingRepository(): app.booking.BookingRepository
    fun rideScreenNavigator(): app.navigation.flow.ScreenNavigator
    fun rideApplicationInfoRepository(): app.domain.appinfo.ApplicationInfoRepository
    fun rideFareUseCase(): app.usecase.fare.FetchFareByBookingUseCase
    fun rideDateFormatter(): app.format.DateFormatter
    fun rideFareFormatter(): app.fare.FareFormatter
}
