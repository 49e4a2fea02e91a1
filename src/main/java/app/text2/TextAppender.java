/*
 * Appends the string form of an ErrorInfo and one separator character to the builder, then returns
 * all the text the builder holds so far.
 */
package app.text2;

import errors.ErrorInfo;

public final class TextAppender {
    public static String appendPart(StringBuilder sb2, ErrorInfo errorInfo, char c) {
        sb2.append(errorInfo);
        sb2.append(c);
        return sb2.toString();
    }
}
