package playcore.appupdate;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Source of data that can report its size and open new {@link InputStream} instances over it.
 */
public abstract class ByteSource implements Closeable {

  /**
   * Returns the size of this data.
   */
  public abstract long length();

  /**
   * Opens a new {@link InputStream} over {@code length} bytes of this source starting at
   * {@code offset}.
   */
  public abstract InputStream openStream(long offset, long length) throws IOException;
}
