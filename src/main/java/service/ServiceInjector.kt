package service

import com.belronex.passengerapp.service.PassengerAppMessagingService

/**
 * Field injection for the app's services: the service component implements it (its one service is
 * the messaging service, also injected through app.messaging.MessagingInjector).
 */
interface ServiceInjector {
    fun inject(service: PassengerAppMessagingService)
}
