/*
 * Two shared DefaultInstance constants, built with flag values 1 and 0.
 */
package unnamed;

public interface DefaultInstances {
    public static final DefaultInstance TRUE = new DefaultInstance((byte) 1);
    public static final DefaultInstance FALSE = new DefaultInstance((byte) 0);
}
