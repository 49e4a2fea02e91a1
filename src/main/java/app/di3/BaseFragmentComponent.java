package app.di3;

/**
 * Combines the listed interfaces so one implementation serves them all.
 */
public abstract class BaseFragmentComponent implements rs.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, vs.a_2 {
}
