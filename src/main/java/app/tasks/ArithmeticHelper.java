/*
 * Returns multiplier times factor plus base and offset, wrapping on int overflow.
 */
package app.tasks;

public final class ArithmeticHelper {
    public static int multiplyAndAdd(int multiplier, int factor, int base, int offset) {
        return (multiplier * factor) + base + offset;
    }
}
