/*
 * Declares an abstract, empty subclass of SharedParent with no members of its own.
 */
package unnamed;

public abstract class SharedBase extends SharedParent {
}
