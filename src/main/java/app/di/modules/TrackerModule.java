package app.di.modules;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import locale.LocaleListProvider;
import locale.LocaleSource;

import java.util.Objects;

public final class TrackerModule implements javax.inject.Provider {
    /**
     * Returns a new LocaleListProvider on every call.
     */
    public static LocaleSource provideLocaleSource(UseCaseModule module) {
        Objects.requireNonNull(module);
        return new LocaleListProvider();
    }

    /**
     * Every builder field is assigned before gs.l_2 is constructed from the builder.
     */
    public static gs.l_2 buildTracker(AnalyticsModule module, String appId, gs.c_2 emitter, Application application) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        gs.l_2.a_2 builder = new gs.l_2.a_2(emitter, "", appId, application);
        builder.p = true;
        builder.t = true;
        builder.u = true;
        builder.h = true;
        builder.n = true;
        builder.o = true;
        builder.s = false;
        builder.q = false;
        builder.r = false;
        // The tracker gets a subject built with default settings.
        gs.j_2.b_2 subjectBuilder = new gs.j_2.b_2();
        // The subject must be set on the builder before the tracker is built from it.
        builder.e = new gs.j_2(subjectBuilder, null);
        gs.l_2 tracker = gs.l_2.a(new gs.l_2(builder, null));
        Intrinsics.checkNotNullExpressionValue(tracker, "TrackerBuilder(emitter, \u2026d())\n            .build()");
        return tracker;
    }
}
