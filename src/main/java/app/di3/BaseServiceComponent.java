package app.di3;

/**
 * Combines application injection with the listed interfaces for one implementation.
 */
public abstract class BaseServiceComponent implements ApplicationInjector, wn.a_2,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, vs.a_2 {
}
