/*
 * Declares a single method that turns a given value into another object.
 */
package unnamed;

public interface ValueMapper {
   Object apply(Object value);
}
