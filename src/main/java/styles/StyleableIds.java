/*
 * Holds one array of twelve attribute identifiers in ascending order.
 */
package styles;

public abstract class StyleableIds {
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130903474, 2130903475, 2130903476,
            2130903477, 2130903478, 2130903628, 2130903928, 2130903986, 2130904001};
}
