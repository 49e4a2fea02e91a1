package app.di3;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Marker type with no members of its own. It only joins Hilt's FragmentComponent and
 * FragmentEntryPoint.
 */
public abstract class BaseFragment
  implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint
{}
