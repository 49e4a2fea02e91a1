/*
 * Lazily builds one Hilt service component for this Firebase messaging service and, on the first
 * onCreate, injects the running instance through it before Firebase's own onCreate runs.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.belronex.passengerapp.service.PassengerAppMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // recheck stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // Set before injecting so later onCreate calls skip injection; the cast requires this
            // instance to be a PassengerAppMessagingService.
            injected = true;
            ((MessagingInjector) generatedComponent())
                    .inject(((PassengerAppMessagingService) this));
        }
        super.onCreate();
    }
}
