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
    fun currentBookingRepository(): app.booking.current.CurrentBookingRepository
    fun couponRepository(): app.coupon.CouponRepository
    fun fetchCouponsUseCase(): app.coupon.fetch.FetchCouponsUseCase
    fun dateFormatter(): app.format.DateFormatter
    fun integerFormatter(): app.format.IntegerFormatter
    fun doubleFormatter(): app.format.DoubleFormatter
    fun dispatcherRunner(): dispatch.DispatcherRunner
    fun fareRepository(): faredata.FareRepository
    fun fleetRepository(): app.fleets.FleetRepository
    fun fareFormatter(): app.fare.FareFormatter
}
