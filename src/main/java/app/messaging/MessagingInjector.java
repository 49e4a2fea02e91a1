/*
 * Type that HiltMessagingService casts its component to in order to inject
 * PassengerAppMessagingService.
 */
package app.messaging;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

public interface MessagingInjector {
  void inject(PassengerAppMessagingService passengerAppMessagingService);
}
