/*
 * Four integer attribute ids kept in one static array, in a fixed order.
 */
package app.base;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {2130903161, 2130903165, 2130903166, 2130904023};
}
