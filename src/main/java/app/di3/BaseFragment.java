package app.di3;

import app.di.components.ComponentMarker;
import app.di.entry.EntryPoints;

/**
 * Marker type with no members. It only joins ComponentMarker and FactoryEntryPoint.
 */
public abstract class BaseFragment
  implements ComponentMarker, EntryPoints.FactoryEntryPoint
{}
