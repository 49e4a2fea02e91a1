package nativepayment

/** Whether paying with the device's own wallet (Google Pay) is offered. */
interface NativePaymentUseCase {

    suspend fun isNativePaymentAvailable(): Boolean
}
