package app.domain.notificationtoken

import result.ActionResult

/** Registers this device's push messaging token with the signed-in passenger. */
interface RegisterNotificationTokenUseCase {

    suspend operator fun invoke(): ActionResult
}
