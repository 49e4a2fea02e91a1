/*
 * Returns component.provideStatusBarController(), throwing NullPointerException if module or that
 * result is null; key names the failing value.
 */
package app.di3;

import app.di.modules.ViewModelModule;
import app.lifecycle.AppLifecycleCallbacks;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelHelper {

	public static AppLifecycleCallbacks getViewModel(
			AppComponent component,
			ViewModelModule module,
			String key
	) {
		AppLifecycleCallbacks viewModel = component.provideStatusBarController();
		Objects.requireNonNull(module);
		Intrinsics.checkNotNullParameter(viewModel, key);
		return viewModel;
	}
}
