package encoding;

import java.io.IOException;

/**
 * Receives field values, each keyed by a {@link FieldDescriptor}.
 */
public interface ObjectEncoderContext {

    /**
     * Each call returns a context, so adds can be chained.
     */
    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException;
}
