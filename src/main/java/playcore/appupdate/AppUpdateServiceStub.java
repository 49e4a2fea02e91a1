package playcore.appupdate;

/**
 * Base stub for {@code AppUpdateService} implementations.
 */
public abstract class AppUpdateServiceStub extends InterfaceStub implements AppUpdateService {

  /**
   * Abstract: subclasses implement requestUpdate and the transaction handling.
   */
  protected AppUpdateServiceStub() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }
}
