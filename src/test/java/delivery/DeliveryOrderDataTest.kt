/*
 * Drives the delivery-order logic without its screen. A booking draft from the app's component is
 * filled through SelectDeliveryAddressUseCase for pickup and destination, with the draft given for
 * both store parameters. It is then priced with PendingBookingFareProvider and placed with
 * PendingBookingDeliveryCreator against the backend replacement, paying with a stub that always
 * answers cash. The test checks that creating fails and sends nothing before delivery info is
 * saved. After that it must succeed, with the account, addresses, recipient, order id, payment and
 * estimated fare recorded on the backend.
 */
package delivery

import app.di3.AppComponent
import app.domain.address.DomainCoordinates
import app.domain.payment.CashPayment
import app.result.Result
import backend.BackendReplacement
import booking.DeliveryInfo
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBooking
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.PassengerAppApplication
import deliverycreation.PendingBookingDeliveryCreator
import deliveryresult.DeliveryRequestResult
import fare.FareType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PaymentMethodProvider
import result.ActionResult
import testutil.signIn

/**
 * What the delivery order form does with the booking being made, without its screen: the
 * addresses its searches keep, the fare it shows, and placing it on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderDataTest {

    private val backend = BackendReplacement.start()
    private val component = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aDeliveryIsPricedAsEstimatedAndPlacedWithItsRecipientOnlyOnceItHasOne() {
        val account = backend.signIn(backend.state.accountFor("personal", "pat@example.com", null))
        val draft = component.bookingDraftStore()
        val cash = object : PaymentMethodProvider {
            override suspend fun fetchPaymentMethod(): Result<DomainPaymentMethod> = Result.Success(CashPayment())
        }
        runBlocking {
            // Starts from an empty DomainBooking, so only the addresses set below are in the
            // draft.
            draft.update(DomainBooking())
            assertEquals(ActionResult.Success, SelectDeliveryAddressUseCase(AddressFieldType.PICKUP, draft, draft).invoke(
                DomainAddress("Kungsgatan 12, Stockholm", DomainCoordinates(59.3360, 18.0640))))
            assertEquals(ActionResult.Success, SelectDeliveryAddressUseCase(AddressFieldType.DESTINATION, draft, draft).invoke(
                DomainAddress("Odengatan 40, Stockholm", DomainCoordinates(59.3450, 18.0520))))

            // The cast makes any non-success fare fail the test here with a ClassCastException.
            val fare = PendingBookingFareProvider(draft, component.fareRepository()).fetchFare() as Result.Success
            assertEquals(FareType.ESTIMATE, fare.value.type)

            // The creator reads the draft when create() is called, so delivery info saved later is
            // picked up by this same creator.
            val creator = PendingBookingDeliveryCreator(draft, cash, component.deliveryApi(), component.bookingRepository())
            // No recipient yet: nothing is sent
            assertTrue(creator.create() is DeliveryRequestResult.Failure)
            assertTrue(backend.state.deliveries.byBookingId.isEmpty())

            assertEquals(ActionResult.Success, SaveCurrentDeliveryInfoUseCase(draft, draft).save(DeliveryInfo("Alex Recipient", "ORDER-7")))
            // The returned deliveryId is the key the backend files the delivery under in
            // byBookingId.
            val placed = creator.create() as DeliveryRequestResult.Success
            val delivery = backend.state.deliveries.byBookingId.getValue(placed.deliveryId)
            assertEquals(account.id, delivery.accountId)
            assertEquals("Kungsgatan 12, Stockholm", delivery.pickup)
            assertEquals("Odengatan 40, Stockholm", delivery.destination)
            assertEquals("Alex Recipient", delivery.recipientName)
            assertEquals("ORDER-7", delivery.orderId)
            // Paying with CashPayment is recorded on the backend as the method id "cash".
            assertEquals("cash", delivery.paymentMethodId)
            // The placed delivery costs what the form estimated
            assertEquals(fare.value.estimatedPrice!!, delivery.fare, 1e-9)
        }
    }
}
