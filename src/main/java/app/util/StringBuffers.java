/*
 * Creates a StringBuffer already holding the given text; a null base appends "null".
 */
package app.util;

public final class StringBuffers {
    public static StringBuffer newBuffer(String base) {
        StringBuffer stringBuffer = new StringBuffer();
        return stringBuffer.append(base);
    }
}
