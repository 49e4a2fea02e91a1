/*
 * Returns the component's provideStatusBarController result. A null module or null result throws
 * NullPointerException, and that message uses key.
 */
package app.di3;

import app.di.shared.SharedViewModelModule;
import app.lifecycle.AppLifecycleCallbacks;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SharedViewModelHelper {

	public static AppLifecycleCallbacks getSharedViewModel(
			AppComponent component,
			SharedViewModelModule module,
			String key
	) {
		AppLifecycleCallbacks viewModel = component.provideStatusBarController();
		Objects.requireNonNull(module);
		Intrinsics.checkNotNullParameter(viewModel, key);
		return viewModel;
	}
}
