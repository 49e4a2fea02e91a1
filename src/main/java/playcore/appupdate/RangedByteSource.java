package playcore.appupdate;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data source that streams data from an already-present byte source and exposes only a specific
 * range of data. The supplied stream will be at most {@code end - start}.
 */
public final class RangedByteSource extends ByteSource {

  public final ByteSource source;
  public final long start;
  public final long end;

  /**
   * Both bounds are clamped into the source: start 5 and length 100 on a 50-byte source give start
   * 5, end 50.
   */
  public RangedByteSource(ByteSource source, long start, long length) {
    this.source = source;
    this.start = clamp(start);
    this.end = clamp(this.start + length);
  }

  @Override
  public final long length() {
    return end - start;
  }

  /** The stream always begins at the start of the range; {@code offset} is not used. */
  @Override
  public final InputStream openStream(long offset, long length) throws IOException {
    long outputStart = clamp(start);
    // The end is clamped against the source's length, not against this range's end.
    long outputEnd = clamp(length + outputStart);
    return source.openStream(outputStart, outputEnd - outputStart);
  }

  /** Places an offset within the underlying stream's bounds. */
  public final long clamp(long offset) {
    if (offset < 0) return 0;
    if (offset > source.length()) return source.length();
    return offset;
  }

  @Override
  public final void close() {}
}
