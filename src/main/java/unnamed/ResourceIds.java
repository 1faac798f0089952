/*
 * Holds one fixed array of two integer resource identifiers.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] resourceIds = new int[]{2130903207, 2130903267};
}
