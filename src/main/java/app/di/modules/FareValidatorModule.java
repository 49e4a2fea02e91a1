/*
 * Static factory that returns a new FareValidatorImpl on each call; a null ValidationModule throws
 * first.
 */
package app.di.modules;

import fare.validation.FareValidator;
import fare.validation.FareValidatorImpl;

import java.util.Objects;

public final class FareValidatorModule {
    public static FareValidator provideFareValidator(ValidationModule module) {
        Objects.requireNonNull(module);
        return new FareValidatorImpl();
    }
}
