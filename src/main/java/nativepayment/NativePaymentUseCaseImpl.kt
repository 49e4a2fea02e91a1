/*
 * Answers native wallet availability by passing the repository's answer straight through,
 * unchanged.
 */
package nativepayment

import payment.NativePaymentRepository

class NativePaymentUseCaseImpl(
    private val nativePaymentRepository: NativePaymentRepository
) : NativePaymentUseCase {

    override suspend fun isNativePaymentAvailable(): Boolean =
        nativePaymentRepository.isNativePaymentAvailable()
}
