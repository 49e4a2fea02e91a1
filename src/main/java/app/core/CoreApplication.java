package app.core;

import android.app.Application;

/**
 * Root of the app's Application hierarchy. common.BaseApplication builds the component on top of
 * it and injects the application before calling through to onCreate here.
 */
public abstract class CoreApplication extends Application
{
  @Override
  public void onCreate()
  {
    super.onCreate();
  }
}
