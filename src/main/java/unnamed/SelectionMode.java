/*
 * Two selection modes, Selector and InnerCircle, that carry no data.
 */
package unnamed;

public enum SelectionMode {
    Selector,
    InnerCircle
}
