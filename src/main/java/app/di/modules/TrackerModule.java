package app.di.modules;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import locale.LocaleListProvider;
import locale.LocaleSource;

import app.di.data.AnalyticsModule;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;

import java.util.Objects;

public final class TrackerModule {
    /**
     * Returns a new LocaleListProvider on every call.
     */
    public static LocaleSource provideLocaleSource(UseCaseModule module) {
        Objects.requireNonNull(module);
        return new LocaleListProvider();
    }

    /**
     * Every builder setting is made before the tracker is built (and initialised) from the builder.
     * Activity tracking has no setter on the 1.7.1 builder, so it keeps the builder's default.
     */
    public static Tracker buildTracker(AnalyticsModule module, String appId, Emitter emitter, Application application) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Tracker.TrackerBuilder builder = new Tracker.TrackerBuilder(emitter, "", appId, application);
        builder.applicationCrash(true);
        builder.screenContext(true);
        builder.sessionContext(true);
        builder.geoLocationContext(true);
        builder.mobileContext(true);
        builder.screenviewEvents(false);
        builder.trackerDiagnostic(false);
        builder.lifecycleEvents(false);
        // The tracker gets a subject built with default settings.
        Subject.SubjectBuilder subjectBuilder = new Subject.SubjectBuilder();
        // The subject must be set on the builder before the tracker is built from it.
        builder.subject(subjectBuilder.build());
        Tracker tracker = builder.build();
        Intrinsics.checkNotNullExpressionValue(tracker, "TrackerBuilder(emitter, \u2026d())\n            .build()");
        return tracker;
    }
}
