package dependencies

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import app.domain.driver.GetDriversUseCase
import app.domain.geocoding.ReverseGeocoder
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
    fun getDriversUseCase(): GetDriversUseCase
    fun reverseGeocoder(): ReverseGeocoder
}
