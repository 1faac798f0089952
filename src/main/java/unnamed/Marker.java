/*
 * Member-free interface that only adds the ph5 supertype to implementers.
 */
package unnamed;

public interface Marker extends ph5 {
}
