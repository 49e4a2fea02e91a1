/*
 * Static factory that returns a new ShortTimeFormatter as a DateFormatter; it shares its method
 * name and return type with LongDateFormatterModule.
 */
package app.di.modules;

import app.format.DateFormatter;
import app.format.ShortTimeFormatter;

import java.util.Objects;

public final class ShortTimeFormatterModule {
    public static DateFormatter provideDateFormatter(FormatterModule module) {
        Objects.requireNonNull(module);
        return new ShortTimeFormatter();
    }
}
