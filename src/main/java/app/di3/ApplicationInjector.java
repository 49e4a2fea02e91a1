/*
 * Declares one method through which the application object receives its injected dependencies.
 */
package app.di3;

import com.belronex.passengerapp.PassengerAppApplication;

public interface ApplicationInjector {
	void inject(PassengerAppApplication application);
}
