/*
 * Holds two public constant int id arrays, of four entries and one entry.
 */
package app.di3;

public final class AttrIds
{
  public static final int[] multiStyleableIds = { 2130903751, 2130903752, 2130903753, 2130903754 };
  public static final int[] singleStyleableIds = { 2130903620 };
}
