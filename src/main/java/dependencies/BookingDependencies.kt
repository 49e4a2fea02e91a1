package dependencies

import addressdetails.FetchAddressDetailsUseCase
import app.domain.loader.BookingLoader
import app.domain.update.BookingUpdaterAction
import autocomplete.AddressAutoCompleteHelper
import dagger.hilt.EntryPoint
import dispatch.DispatcherRunner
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
    fun addressAutoCompleteHelper(): AddressAutoCompleteHelper
    fun fetchAddressDetailsUseCase(): FetchAddressDetailsUseCase
    fun dispatcherRunner(): DispatcherRunner
    fun bookingLoader(): BookingLoader
    fun bookingUpdaterAction(): BookingUpdaterAction
}
