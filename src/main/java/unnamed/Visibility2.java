/*
 * Three visibility states, Visible, Invisible and Gone, that carry no data.
 */
package unnamed;

public enum Visibility2 {
    Visible,
    Invisible,
    Gone
}
