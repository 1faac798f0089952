/*
 * Four overflow modes, with ordinals 0 to 3 in declared order.
 */
package unnamed;

public enum OverflowType {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator;


    OverflowType() {
    }
}
