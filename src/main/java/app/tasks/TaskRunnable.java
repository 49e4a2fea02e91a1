package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.telephony.TelephonyManager;

import androidx.navigation.NavController;
import androidx.profileinstaller.ProfileInstallerInitializer;

import androidx.appcompat.app.AppCompatActivity;
import app.compose.ComposableLambdas;
import app.coupons.ManageCouponsNavigator;
import app.di3.DeprecationNoticeErrorEvent;
import app.di3.ErrorDialogKt;
import app.favourites.AddFavouriteNavigator;
import app.favourites.ManageFavouritesNavigator;
import app.flow.FlowNavigator;
import app.history.navigation.HistoryCoordinatorImpl;
import app.navigation.LaunchDeprecationNoticeAction;
import app.navigation.LaunchDeprecationNoticeFollowUpAction;
import app.navigation.LauncherFlowCoordinator;
import app.navigation.LauncherFlowCoordinatorImpl;
import app.navigation.NavigationParams;
import app.telsator.PaymentMethodsNavigatorImpl;
import app.settings.SettingsNavigator;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;
import com.sixfiveninetaxis.passengerapp.R;

import kotlin.Unit;

import io.sentry.IHub;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryOptions;
import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.AppLifecycleIntegration;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import js.c_2;

import kotlin.jvm.internal.Intrinsics;

import z9.p_2;
import z9.r_2;
import z9.s_2;

/**
 * Runs one of twenty unrelated tasks. Each constructor fixes kind, and run() casts target and
 * argument back to the types that constructor took, so a kind must never be paired with other
 * types.
 */
public final class TaskRunnable implements Runnable {
    public final Object argument;
    public final Object target;
    // Selects which task run() performs.
    public final int kind;

    public TaskRunnable(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 0;
        this.target = initializer;
        this.argument = context;
    }

    public TaskRunnable(LauncherFlowCoordinator coordinator, String storeUrl) {
        this.kind = 5;
        this.target = coordinator;
        this.argument = storeUrl;
    }

    public TaskRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.kind = 1;
        this.target = service;
        this.argument = params;
    }

    public TaskRunnable(DomainFavourite favourite, ManageFavouritesNavigator navigator) {
        this.kind = 9;
        this.target = favourite;
        this.argument = navigator;
    }

    public TaskRunnable(DomainFavouriteType favouriteType, ManageFavouritesNavigator navigator) {
        this.kind = 8;
        this.target = favouriteType;
        this.argument = navigator;
    }

    public TaskRunnable(FlowNavigator navigator, androidx.navigation.NavGraph destination) {
        this.kind = 12;
        this.target = navigator;
        this.argument = destination;
    }

    public TaskRunnable(SettingsNavigator navigator, androidx.navigation.NavGraph destination) {
        this.kind = 13;
        this.target = navigator;
        this.argument = destination;
    }

    public TaskRunnable(gs.c_2 emitter, ls.a_2 event) {
        this.kind = 14;
        this.target = emitter;
        this.argument = event;
    }

    public TaskRunnable(gs.l_2 event, js.d_2 tracker) {
        this.kind = 16;
        this.target = event;
        this.argument = tracker;
    }

    public TaskRunnable(IHub hub, SentryOptions options) {
        this.kind = 18;
        this.target = hub;
        this.argument = options;
    }

    public TaskRunnable(SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget sender, SentryOptions options) {
        this.kind = 17;
        this.target = sender;
        this.argument = options;
    }

    public TaskRunnable(AppLifecycleIntegration integration, IHub hub) {
        this.kind = 19;
        this.target = integration;
        this.argument = hub;
    }

    public TaskRunnable(ManageCouponsNavigator host, androidx.navigation.NavGraph destination) {
        this.kind = 6;
        this.target = host;
        this.argument = destination;
    }

    public TaskRunnable(Runnable runnable, gs.e_2.a_2 errorHandler) {
        this.kind = 15;
        this.target = runnable;
        this.argument = errorHandler;
    }

    public TaskRunnable(Map.Entry entry, com.google.firebase.events.Event value) {
        this.kind = 4;
        this.target = entry;
        this.argument = value;
    }

    public TaskRunnable(AddFavouriteNavigator navigator, NavigationParams params) {
        this.kind = 7;
        this.target = navigator;
        this.argument = params;
    }

    public TaskRunnable(PaymentMethodsNavigatorImpl navigator, androidx.navigation.NavGraph destination) {
        this.kind = 11;
        this.target = navigator;
        this.argument = destination;
    }

    public TaskRunnable(HistoryCoordinatorImpl coordinator, androidx.navigation.NavGraph graph) {
        this.kind = 10;
        this.target = coordinator;
        this.argument = graph;
    }

    public TaskRunnable(p_2 queue, com.google.firebase.inject.Provider item) {
        this.kind = 3;
        this.target = queue;
        this.argument = item;
    }

    public TaskRunnable(s_2 provider, com.google.firebase.inject.Provider value) {
        this.kind = 2;
        this.target = provider;
        this.argument = value;
    }

    // Builds the payload for the event, attaches the enabled contexts and hands it to the emitter.
    private final void buildEvent() {
        gs.l_2 event = (gs.l_2) target;
        js.d_2 tracker = (js.d_2) argument;
        gs.l_2 defaultEvent = gs.l_2.w;
        Objects.requireNonNull(event);
        tracker.c(event);
        String id = tracker.d();
        // When the tracker supplies no id, os.d_2.c() supplies one. UUID.fromString throws
        // IllegalArgumentException if either string is not in UUID form.
        UUID uuid = UUID.fromString(id != null ? id : os.d_2.c());
        Long timestamp = tracker.a();
        // With no tracker timestamp, the device time falls back to the current wall-clock
        // milliseconds.
        long deviceTime = timestamp != null ? timestamp.longValue() : System.currentTimeMillis();
        // These are copies, so the contexts and properties added below never change the tracker's
        // own collections.
        ArrayList contexts = new ArrayList<>(tracker.getContexts());
        Long transactionTime = tracker.b();
        HashMap properties = new HashMap<>(tracker.e());
        // For js.g_2 trackers, the contexts gated by event.j, event.l and event.p are all skipped.
        boolean isScreenView = tracker instanceof js.g_2;
        String unstructuredJson;
        String structuredValue;
        int structuredFlag;
        // Any tracker that is not a js.b_2 is cast to c_2, so a third tracker type would throw
        // ClassCastException here.
        if (tracker instanceof js.b_2) {
            structuredValue = ((js.b_2) tracker).g();
            unstructuredJson = null;
            structuredFlag = 1;
        } else {
            unstructuredJson = ((c_2) tracker).g();
            structuredValue = null;
            structuredFlag = 0;
        }
        ls.c_2 payloadBuilder = new ls.c_2();
        payloadBuilder.a("eid", uuid.toString());
        payloadBuilder.a("dtm", Long.toString(deviceTime));
        if (transactionTime != null) {
            payloadBuilder.a("ttm", transactionTime.toString());
        }
        payloadBuilder.a("aid", event.f);
        payloadBuilder.a("tna", event.e);
        payloadBuilder.a("tv", "andr-1.7.1");
        if (event.c != null) {
            payloadBuilder.c(new HashMap<>(event.c.a));
        }
        payloadBuilder.a("p", event.h.getValue());
        // A structured event merges its properties into the top level of the payload. Otherwise
        // "e" is "ue" and the properties are wrapped under the unstruct_event schema, with event.g
        // choosing between the ue_px and ue_pr keys.
        if (structuredFlag != 0) {
            payloadBuilder.a("e", structuredValue);
            payloadBuilder.c(properties);
        } else {
            payloadBuilder.a("e", "ue");
            ls.b_2 unstructured = new ls.b_2(unstructuredJson, properties);
            HashMap unstructuredMap = new HashMap<>();
            unstructuredMap.put("schema", "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0");
            unstructuredMap.put("data", unstructured.b);
            payloadBuilder.d(unstructuredMap, event.g, "ue_px", "ue_pr");
        }
        if (event.s) {
            Context context = event.a;
            int appContextFlag = ns.c_2.c;
            ls.b_2 appContext;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String versionName = packageInfo.versionName;
                // getLongVersionCode exists only from API 28; older releases read the int
                // versionCode field.
                String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
                // Without a versionName, no application context is built. A null is still added,
                // and the loop at the end drops it.
                if (versionName != null) {
                    HashMap<String, Object> appMap = new HashMap<>();
                    os.d_2.a("version", versionName, appMap);
                    os.d_2.a("build", versionCode, appMap);
                    appContext = new ls.b_2("iglu:com.snowplowanalytics.mobile/application/jsonschema/1-0-0", appMap);
                } else {
                    appContext = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                os.c_2.b("c", "Failed to find application context: %s", e.getMessage());
                appContext = null;
            }
            contexts.add(appContext);
        }
        if (event.m) {
            Context context = event.a;
            int platformFlag = os.d_2.a;
            HashMap<String, Object> deviceMap = new HashMap<>();
            os.d_2.a("osType", "android", deviceMap);
            os.d_2.a("osVersion", Build.VERSION.RELEASE, deviceMap);
            os.d_2.a("deviceModel", Build.MODEL, deviceMap);
            os.d_2.a("deviceManufacturer", Build.MANUFACTURER, deviceMap);
            TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
            String carrier;
            // An empty operator name is stored as null, the same as having no TelephonyManager.
            if (telephony == null || (carrier = telephony.getNetworkOperatorName()).equals("")) {
                carrier = null;
            }
            os.d_2.a("carrier", carrier, deviceMap);
            // The advertising ID is read through reflection; an empty value means ad tracking is limited.
            String idfa = null;
            // Any failure, including the class being absent from the classpath, leaves idfa null
            // and is only logged.
            try {
                Class[] classArray = {Context.class};
                Object[] objArray = {context};
                Method getAdIdMethod = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient").getMethod("getAdvertisingIdInfo", classArray);
                Object adInfo = getAdIdMethod.invoke(null, objArray);
                Object[] limitArgs = new Object[0];
                Method isLimitedMethod = adInfo.getClass().getMethod("isLimitAdTrackingEnabled");
                if (((Boolean) isLimitedMethod.invoke(adInfo, limitArgs)).booleanValue()) {
                    idfa = "";
                } else {
                    Object[] idArgs = new Object[0];
                    Class adInfoClass = adInfo.getClass();
                    idfa = (String) adInfoClass.getMethod("getId").invoke(adInfo, idArgs);
                }
            } catch (Exception e2) {
                os.c_2.b("d", "Exception getting the Advertising ID: %s", e2.toString());
            }
            os.d_2.a("androidIdfa", idfa, deviceMap);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo networkInfo;
            // No active network, a network that is not connected, or a SecurityException all lead
            // to "offline".
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    networkInfo = null;
                }
            } catch (SecurityException e3) {
                os.c_2.b("d", "Security exception getting NetworkInfo: %s", e3.toString());
                networkInfo = null;
            }
            String networkType;
            if (networkInfo != null) {
                String lowercaseNetworkType = networkInfo.getTypeName().toLowerCase(Locale.ROOT);
                Objects.requireNonNull(lowercaseNetworkType);
                // Only "mobile" and "wifi" are reported as they are. Any other connected type,
                // such as "ethernet", is reported as "offline".
                if (!lowercaseNetworkType.equals("mobile") ? !lowercaseNetworkType.equals("wifi") : false) {
                    networkType = "offline";
                } else {
                    networkType = lowercaseNetworkType;
                }
            } else {
                networkType = "offline";
            }
            os.d_2.a("networkType", networkType, deviceMap);
            String networkTechnology = null;
            // A subtype name is recorded only for mobile networks and stays null for Wi-Fi.
            if (networkInfo != null) {
                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                    networkTechnology = networkInfo.getSubtypeName();
                }
            }
            os.d_2.a("networkTechnology", networkTechnology, deviceMap);
            ls.b_2 mobileContext;
            // Unless os.d_2.e accepts deviceMap with these four keys, no mobile context is built
            // and null is added instead.
            if (os.d_2.e(deviceMap, "osType", "osVersion", "deviceManufacturer", "deviceModel")) {
                mobileContext = new ls.b_2("iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-1", deviceMap);
            } else {
                mobileContext = null;
            }
            contexts.add(mobileContext);
        }
        if (!isScreenView) {
            if (event.j) {
                String eventId = uuid.toString();
                // When event.d.f is false, no context is added for this event and the id is only
                // logged. The read is done while holding the store's lock.
                if (event.d.f.get()) {
                    gs.i_2 store;
                    store = event.d;
                    synchronized (store) {
                        contexts.add(event.d.b(eventId));
                    }
                } else {
                    os.c_2.e("l", "Method getHasLoadedFromFile method returned false with eventId: %s", eventId);
                }
            }
            if (event.l) {
                Context context = event.a;
                int platformFlag = os.d_2.a;
                String provider = "gps";
                LocationManager locationManager = (LocationManager) context.getSystemService("location");
                Location location;
                try {
                    // Providers are tried in order: gps, then network, then the first enabled
                    // provider. With none enabled, the location is null.
                    if (!locationManager.isProviderEnabled("gps")) {
                        if (locationManager.isProviderEnabled("network")) {
                            provider = "network";
                        } else {
                            List<String> providers = locationManager.getProviders(true);
                            if (providers.size() > 0) {
                                provider = providers.get(0);
                            } else {
                                provider = null;
                            }
                        }
                    }
                    // A null or empty provider name skips the lookup entirely and never reaches
                    // getLastKnownLocation.
                    if (provider == null || provider.equals("")) {
                        location = null;
                    } else {
                        location = locationManager.getLastKnownLocation(provider);
                    }
                } catch (SecurityException e4) {
                    os.c_2.b("d", "Exception occurred when retrieving location: %s", e4.toString());
                    location = null;
                }
                ls.b_2 geoContext;
                // No last-known location (or a SecurityException) means no geolocation context,
                // and null is added.
                if (location != null) {
                    HashMap<String, Object> locationMap = new HashMap<>();
                    os.d_2.a("latitude", location.getLatitude(), locationMap);
                    os.d_2.a("longitude", location.getLongitude(), locationMap);
                    os.d_2.a("altitude", location.getAltitude(), locationMap);
                    os.d_2.a("latitudeLongitudeAccuracy", location.getAccuracy(), locationMap);
                    os.d_2.a("speed", location.getSpeed(), locationMap);
                    os.d_2.a("bearing", location.getBearing(), locationMap);
                    // This stamps the time the context is built, not the location's own fix time.
                    os.d_2.a("timestamp", System.currentTimeMillis(), locationMap);
                    if (os.d_2.e(locationMap, "latitude", "longitude")) {
                        geoContext = new ls.b_2("iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0", locationMap);
                    } else {
                        geoContext = null;
                    }
                } else {
                    geoContext = null;
                }
                contexts.add(geoContext);
            }
            // Requires event.t to be non-null whenever event.p is set; otherwise requireNonNull
            // throws.
            if (event.p) {
                ns.d_2 screen = event.t;
                Objects.requireNonNull(screen);
                ls.c_2 screenBuilder = new ls.c_2();
                screenBuilder.a("id", screen.c);
                screenBuilder.a("name", screen.a);
                screenBuilder.a("type", screen.b);
                screenBuilder.a("fragment", screen.a(screen.g, screen.h));
                screenBuilder.a("activity", screen.a(screen.i, screen.j));
                contexts.add(new ls.b_2("iglu:com.snowplowanalytics.mobile/screen/jsonschema/1-0-0", screenBuilder));
            }
        }
        // event.v is read and expanded while holding its own lock, so it cannot change between the
        // isEmpty check and addAll.
        synchronized (event.v) {
            if (!event.v.isEmpty()) {
                contexts.addAll(hs.f_2.b(payloadBuilder, event.v));
            }
        }
        // Null entries are dropped here. If every entry is null, an empty list is still written
        // under cx or co.
        if (!contexts.isEmpty()) {
            LinkedList contextList = new LinkedList<>();
            for (ls.b_2 contextPayload : ((ArrayList<ls.b_2>) contexts)) {
                if (contextPayload != null) {
                    contextList.add(contextPayload.b);
                }
            }
            payloadBuilder.d(new ls.b_2("iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1", contextList).b, event.g, "cx", "co");
        }
        os.c_2.f("l", "Adding new payload to event storage: %s", payloadBuilder);
        gs.c_2 dispatcher = event.b;
        // The finished payload is wrapped as a kind-14 task and passed to gs.e_2.a with the
        // dispatcher's first field.
        gs.e_2.a(false, dispatcher.a, new TaskRunnable(dispatcher, payloadBuilder));
        tracker.f(event);
    }

    @Override
    public final void run() {
        int taskKind = kind;
        Bundle bundle = null;
        switch (taskKind) {
             case 0: {
                 ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                 Context context = (Context) argument;
                 Objects.requireNonNull(initializer);
                 // From API 28, the main-looper handler comes from
                 // ProfileInstallerInitializer.b_2.a; earlier releases use a plain main-looper
                 // Handler.
                 Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                 // nextInt(1000) gives 0 to 999, so the post runs 5000 to 5999 ms later. For
                 // example, 372 gives 5372 ms.
                 int nextInt = new Random().nextInt(Math.max(1000, 1));
                 handler.postDelayed(new PairingInfoValidator(context, 0), nextInt + 5000);
                 break;
             }
             case 1: {
                 JobService service = (JobInfoSchedulerService) target;
                 JobParameters params = (JobParameters) argument;
                 int schedulerId = JobInfoSchedulerService.c;
                 // needsReschedule is false, so the scheduler does not rerun this job.
                 service.jobFinished(params, false);
                 break;
             }
             case 2: {
                 s_2 provider = (s_2) target;
                 com.google.firebase.inject.Provider value = (com.google.firebase.inject.Provider) argument;
                 int gen = z9.i_2.g;
                 // The state is checked before the lock is taken. A second call finds b already
                 // changed and throws.
                 if (provider.b != r_2.a) {
                     throw new IllegalStateException("provide() can be called only once.");
                 }
                 g8.l_2 previous;
                 synchronized (provider) {
                     previous = provider.a;
                     provider.a = null;
                     provider.b = value;
                 }
                 // Throws NullPointerException if provider.a was already null when it was swapped
                 // out.
                 Objects.requireNonNull(previous);
                 break;
             }
             case 3: {
                 p_2 queue = (p_2) target;
                 com.google.firebase.inject.Provider item = (com.google.firebase.inject.Provider) argument;
                 int gen = z9.i_2.g;
                 // While queue.b is null, the item itself is kept in queue.a. Once b exists,
                 // item.get() is called and its result is added straight to b.
                 synchronized (queue) {
                     if (queue.b == null) {
                         queue.a.add(item);
                     } else {
                         queue.b.add(item.get());
                     }
                 }
                 break;
             }
             case 4: {
                 Map.Entry entry = (Map.Entry) target;
                 com.google.firebase.events.Event value = (com.google.firebase.events.Event) argument;
                 ((com.google.firebase.events.EventHandler) entry.getKey()).handle(value);
                 break;
             }
             case 5: {
                 LauncherFlowCoordinatorImpl coordinator = (LauncherFlowCoordinatorImpl) target;
                 String storeUrl = (String) argument;
                 Intrinsics.checkNotNullParameter(coordinator, "this$0");
                 Intrinsics.checkNotNullParameter(storeUrl, "$storeUrl");
                 ErrorDialogKt.showErrorDialog(coordinator.activityProvider.getActivity(), new DeprecationNoticeErrorEvent(new LaunchDeprecationNoticeAction(coordinator, storeUrl), new LaunchDeprecationNoticeFollowUpAction(coordinator)));
                 break;
             }
             case 6: {
                 ManageCouponsNavigator host = (ManageCouponsNavigator) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(host, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 AppCompatActivity activityHolder = host.activityProvider.getCurrentActivity();
                 NavController controller;
                 // With no current activity or no nav controller, the navigation is silently
                 // skipped.
                 if (activityHolder == null) {
                     controller = null;
                 } else {
                     controller = ComposableLambdas.findNavController(activityHolder, R.id.activity_manage_coupons_flow_nav_host);
                 }
                 if (controller != null) {
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 7: {
                 AddFavouriteNavigator navigator = (AddFavouriteNavigator) target;
                 NavigationParams params = (NavigationParams) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 // The graph is read from this controller, but navigation uses a second
                 // getNavController() call. Either one returning null skips the navigation.
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     androidx.navigation.NavInflater graph = controller.getNavInflater();
                     if (graph != null) {
                         androidx.navigation.NavGraph destination = graph.inflate(R.navigation.nav_graph_add_favourite);
                         NavController retryController = navigator.getNavController();
                         if (retryController != null) {
                             NavigationParams.AddFavourite favouriteParams;
                             if (params instanceof NavigationParams.AddFavourite) {
                                 favouriteParams = (NavigationParams.AddFavourite) params;
                             } else {
                                 favouriteParams = null;
                             }
                             // When params is not an AddFavourite, or it carries no favouriteType,
                             // bundle stays null and navigation proceeds without arguments.
                             if (favouriteParams != null) {
                                 DomainFavouriteType favouriteType = favouriteParams.favouriteType;
                                 if (favouriteType != null) {
                                     bundle = new Bundle();
                                     // If DomainFavouriteType is neither Parcelable nor
                                     // Serializable, the bundle stays empty but is still passed.
                                     if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                         bundle.putParcelable("favouriteType", (Parcelable) (Object) favouriteType);
                                     } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                         bundle.putSerializable("favouriteType", favouriteType);
                                     }
                                 }
                             }
                             retryController.setGraph(destination, bundle);
                         }
                     }
                 }
                 break;
             }
             case 8: {
                 DomainFavouriteType favouriteType = (DomainFavouriteType) target;
                 ManageFavouritesNavigator navigator = (ManageFavouritesNavigator) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 NavController controller;
                 Unit result;
                 // A null favouriteType or missing controller leaves result null, which triggers
                 // the argument-less navigation below.
                 if (favouriteType != null && (controller = navigator.getNavController()) != null) {
                     Bundle args = new Bundle();
                     // If the type is neither Parcelable nor Serializable, args stays empty and
                     // the navigation still happens.
                     if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                         args.putParcelable("favouriteType", (Parcelable) (Object) favouriteType);
                     } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                         args.putSerializable("favouriteType", favouriteType);
                     }
                     controller.navigate(R.id.nav_graph_manage_favourites_action_edit_add_favourite, args);
                     result = Unit.INSTANCE;
                 } else {
                     result = null;
                 }
                 if (result == null) {
                     NavController controller1 = navigator.getNavController();
                     if (controller1 != null) {
                         controller1.navigate(R.id.nav_graph_manage_favourites_action_edit_add_favourite, null);
                     }
                 }
                 break;
             }
             case 9: {
                 DomainFavourite favourite = (DomainFavourite) target;
                 ManageFavouritesNavigator navigator = (ManageFavouritesNavigator) argument;
                 Intrinsics.checkNotNullParameter(favourite, "$favourite");
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     Bundle args = new Bundle();
                     // Unlike the favourite-type cases, a type that is neither Parcelable nor
                     // Serializable throws here instead of navigating without arguments.
                     if (Parcelable.class.isAssignableFrom(DomainFavourite.class)) {
                         args.putParcelable("favourite", favourite);
                     } else if (Serializable.class.isAssignableFrom(DomainFavourite.class)) {
                         args.putSerializable("favourite", (Serializable) (Object) favourite);
                     } else {
                         throw new UnsupportedOperationException(Intrinsics.stringPlus(DomainFavourite.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                     }
                     controller.navigate(R.id.nav_graph_manage_favourites_action_edit_favourite, args);
                 }
                 break;
             }
             case 10: {
                 HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) target;
                 androidx.navigation.NavGraph graph = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(coordinator, "this$0");
                 Intrinsics.checkNotNullParameter(graph, "$graph");
                 NavController controller = coordinator.findNavController();
                 // No controller means the graph is not navigated to, and nothing is reported.
                 if (controller != null) {
                     controller.setGraph(graph, null);
                 }
                 break;
             }
             case 11: {
                 PaymentMethodsNavigatorImpl navigator = (PaymentMethodsNavigatorImpl) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 12: {
                 FlowNavigator navigator = (FlowNavigator) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 13: {
                 SettingsNavigator navigator = (SettingsNavigator) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 AppCompatActivity activityHolder = navigator.activityProvider.getCurrentActivity();
                 NavController controller;
                 if (activityHolder == null) {
                     controller = null;
                 } else {
                     controller = ComposableLambdas.findNavController(activityHolder, R.id.activity_settings_nav_host);
                 }
                 if (controller != null) {
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 14: {
                 gs.c_2 emitter = (gs.c_2) target;
                 ls.a_2 event = (ls.a_2) argument;
                 ms.c_2 queue = (ms.c_2) emitter.k;
                 // When queue.c() is false, the event is appended under the queue's lock.
                 // Otherwise queue.b() runs first and the event goes through queue.a(event).
                 if (!queue.c()) {
                     synchronized (queue) {
                         queue.a.add(event);
                     }
                 } else {
                     queue.b();
                     queue.a(event);
                 }
                 // Only the caller that flips m from false to true runs emitter.a(). A thrown
                 // error clears the flag so a later event can start emission again.
                 if (emitter.m.compareAndSet(false, true)) {
                     try {
                         emitter.a();
                     } catch (Throwable error) {
                         emitter.m.set(false);
                         os.c_2.b(emitter.a, "Received error during emission process: %s", error);
                     }
                 }
                 break;
             }
             case 15: {
                 Runnable runnable = (Runnable) target;
                 gs.e_2.a_2 errorHandler = (gs.e_2.a_2) argument;
                 // A null runnable does nothing. Every Throwable is caught, and with no
                 // errorHandler it is dropped without any log.
                 if (runnable != null) {
                     try {
                         runnable.run();
                     } catch (Throwable error) {
                         if (errorHandler != null) {
                             ((gs.d_2) errorHandler).a(error);
                         }
                     }
                 }
                 break;
             }
             case 16:
                 buildEvent();
                 break;
             case 17:
                 SendCachedEnvelopeFireAndForgetIntegration.a((SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget) target, (SentryOptions) argument);
                 break;
             case 18:
                 ShutdownHookIntegration.c((IHub) target, (SentryOptions) argument);
                 break;
             // Kind 19 lands here. Any unlisted kind also does, and then fails on the cast.
             default:
                 AppLifecycleIntegration.d((AppLifecycleIntegration) target, (IHub) argument);
                 break;
        }
    }
}
