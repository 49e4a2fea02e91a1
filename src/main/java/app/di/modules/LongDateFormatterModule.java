/*
 * Static factory that returns a new LongDateFormatter as the DateFormatter on each call; a null
 * module throws.
 */
package app.di.modules;

import app.format.DateFormatter;
import app.format.LongDateFormatter;

import java.util.Objects;

public final class LongDateFormatterModule {
    public static DateFormatter provideDateFormatter(FormatterModule module) {
        Objects.requireNonNull(module);
        return new LongDateFormatter();
    }
}
