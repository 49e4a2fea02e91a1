/*
 * Groups three unrelated static factories. Each one rejects a null module argument with a
 * NullPointerException, then returns a new implementation under its interface type. Each takes a
 * different module type. No state is shared, so the methods can be called in any order.
 */
package app.di.modules;

import app.format.TextTransformer;
import app.format.TitleCaser;
import cardbrand.CreditCardBrandUseCase;
import cardbrand.CreditCardBrandUseCaseImpl;
import validation.StringChecker;
import checks.BasicStringChecker;

import java.util.Objects;

public final class MiscDependencyModule {
    public static TextTransformer provideTextTransformer(FormatterModule module) {
        Objects.requireNonNull(module);
        return new TitleCaser();
    }

    public static StringChecker provideStringChecker(ValidationModule module) {
        Objects.requireNonNull(module);
        return new BasicStringChecker();
    }

    public static CreditCardBrandUseCase provideCreditCardBrandUseCase(UseCaseModule module) {
        Objects.requireNonNull(module);
        return new CreditCardBrandUseCaseImpl();
    }
}
