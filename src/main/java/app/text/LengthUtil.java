/*
 * Adds an offset to a string's length; null counts as "null", four characters.
 */
package app.text;

public final class LengthUtil {
    public static int lengthWithOffset(String string, int offset) {
        return String.valueOf(string).length() + offset;
    }
}
