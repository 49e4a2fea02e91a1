package app.di.components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the object that owns the app-wide component. Same shape as Hilt's
 * GeneratedComponentManager, so Hilt's EntryPoints/EntryPointAccessors find the component through it.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object>
{
  @Override
  Object generatedComponent();
}
