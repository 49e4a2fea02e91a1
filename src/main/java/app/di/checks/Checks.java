package app.di.checks;

/**
 * Argument checks used while the component is assembled.
 */
public final class Checks
{
  private Checks()
  {
  }

  /**
   * Throws when a required module was not supplied.
   */
  public static void requireModule(Object module, Class<?> type)
  {
    if (module == null)
    {
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
  }
}
