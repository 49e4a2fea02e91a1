/*
 * Serves as the base of the app's application class. It builds the app-wide dependency component
 * from freshly made modules and injects the running application with it before the inherited
 * startup runs. The component manager field holds a supplier, which constructs every module,
 * passes the context module to a check and hands all the modules to the AppComponent constructor.
 * The manager calls that supplier the first time the component is asked for and returns the same
 * instance afterwards. generatedComponent exposes that instance, and onCreate casts it to
 * ApplicationInjector to inject this object.
 */
package common;

import com.belronex.passengerapp.PassengerAppApplication;

import app.core.CoreApplication;
import app.di3.AppComponent;
import app.di3.ApplicationInjector;
import app.di.checks.Checks;
import app.di.components.ComponentHolder;
import app.di.context.ContextModule;
import app.di.core.AppModule;
import app.di.data.AnalyticsModule;
import app.di.data.AppConfigModule;
import app.di.data.NotificationModule;
import app.di.data.RemoteConfigModule;
import app.di.data.TrackingModule;
import app.di.modules.AccountModule;
import app.di.modules.AddressModule;
import app.di.modules.ApiModule;
import app.di.modules.AuthModule;
import app.di.modules.BookingModule;
import app.di.modules.CardModule;
import app.di.modules.CouponModule;
import app.di.modules.DispatchModule;
import app.di.modules.DriverModule;
import app.di.modules.FavouritesModule;
import app.di.modules.FlavourModule;
import app.di.modules.JourneyModule;
import app.di.modules.LocationModule;
import app.di.modules.MapModule;
import app.di.modules.NetworkModule;
import app.di.modules.PaymentModule;
import app.di.modules.PlacesModule;
import app.di.modules.PreferencesModule;
import app.di.modules.ProfileModule;
import app.di.modules.RatingModule;
import app.di.modules.SettingsModule;
import app.di.modules.StorageModule;
import app.di.modules.TripModule;
import app.di.modules.UserModule;
import app.di.session.SessionModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * An Application subclass despite the name. It owns the app-wide component that is built from the
 * modules below.
 */
public abstract class BaseApplication
  extends CoreApplication
  implements ComponentHolder
{
  /**
   * Public and final, so other code may reach this same manager. Building is deferred until the
   * first generatedComponent() call, which both the override below and onCreate make.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier()
  {
    // Runs once per manager, so each module below is made a single time for the app's component.
    @Override
    public Object get()
    {
      // The only module built with an argument; it receives this application instance, so what it
      // provides is tied to the object that owns the manager.
      ContextModule contextModule = new ContextModule(BaseApplication.this);
      AppModule appModule = new AppModule();
      AccountModule accountModule = new AccountModule();
      AddressModule addressModule = new AddressModule();
      AnalyticsModule analyticsModule = new AnalyticsModule();
      ApiModule apiModule = new ApiModule();
      AppConfigModule appConfigModule = new AppConfigModule();
      // Called with the context module and its class before the component is built, ahead of
      // creating the remaining modules.
      Checks.requireModule(contextModule, ContextModule.class);
      AuthModule authModule = new AuthModule();
      BookingModule bookingModule = new BookingModule();
      CardModule cardModule = new CardModule();
      CouponModule couponModule = new CouponModule();
      DispatchModule dispatchModule = new DispatchModule();
      DriverModule driverModule = new DriverModule();
      FavouritesModule favouritesModule = new FavouritesModule();
      FlavourModule flavourModule = new FlavourModule();
      JourneyModule journeyModule = new JourneyModule();
      LocationModule locationModule = new LocationModule();
      MapModule mapModule = new MapModule();
      NetworkModule networkModule = new NetworkModule();
      NotificationModule notificationModule = new NotificationModule();
      PaymentModule paymentModule = new PaymentModule();
      PlacesModule placesModule = new PlacesModule();
      PreferencesModule preferencesModule = new PreferencesModule();
      ProfileModule profileModule = new ProfileModule();
      RatingModule ratingModule = new RatingModule();
      RemoteConfigModule remoteConfigModule = new RemoteConfigModule();
      SessionModule sessionModule = new SessionModule();
      SettingsModule settingsModule = new SettingsModule();
      StorageModule storageModule = new StorageModule();
      TrackingModule trackingModule = new TrackingModule();
      TripModule tripModule = new TripModule();
      UserModule userModule = new UserModule();
      // Arguments are positional and must follow AppComponent's parameter order: contextModule
      // goes seventh, not first. The trailing null fills the last parameter.
      return new AppComponent(appModule, accountModule, addressModule, analyticsModule, apiModule, appConfigModule, contextModule, authModule, bookingModule, cardModule, couponModule, dispatchModule, driverModule, favouritesModule, flavourModule, journeyModule, locationModule, mapModule, networkModule, notificationModule, paymentModule, placesModule, preferencesModule, profileModule, ratingModule, remoteConfigModule, sessionModule, settingsModule, storageModule, trackingModule, tripModule, userModule, null);
    }
  });
  
  @Override
  public final Object generatedComponent()
  {
    // Each call returns the manager's single component. Callers receive it as Object and cast it
    // to the interface they need, as onCreate does with ApplicationInjector.
    return this.componentManager.generatedComponent();
  }
  
  /**
   * Injection runs before super.onCreate, so CoreApplication's startup already sees injected
   * fields. The cast fails unless the runtime class is PassengerAppApplication.
   */
  @Override
  public void onCreate()
  {
    ((ApplicationInjector)this.componentManager.generatedComponent()).inject((PassengerAppApplication)this);
    super.onCreate();
  }
}
