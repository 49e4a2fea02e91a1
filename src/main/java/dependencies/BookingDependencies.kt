package dependencies

import addressdetails.FetchAddressDetailsUseCase
import app.booking.BookingRepository
import app.fleet.FleetRepository
import autocomplete.AddressAutoCompleteHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import data.pairing.PairingRepository
import dispatch.DispatcherRunner

/**
 * What the booking feature's own component (built in BookingActivity.injectActivity) takes from the
 * app's singleton component. BookingActivity obtains it with EntryPointAccessors.fromApplication, so
 * the singleton component (app.di3.BaseServiceComponent) implements it. Members are added here as
 * the booking component starts reading app-level bindings.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BookingDependencies {
    fun dispatcherRunner(): DispatcherRunner
    fun pairingRepository(): PairingRepository
    fun fleetRepository(): FleetRepository
    fun bookingRepository(): BookingRepository
    fun addressAutoCompleteHelper(): AddressAutoCompleteHelper
    fun fetchAddressDetailsUseCase(): FetchAddressDetailsUseCase
    fun pairingPaymentMethodFetcher(): app.payment.fetching.PaymentMethodFetcher
    fun pairingPaymentMethodSelector(): app.payment.selection.PaymentMethodSelector
    fun pairingFareUseCase(): app.domain.fare.FareUseCase
    fun pairingAccountRepository(): account.CurrentAccountRepository
}
