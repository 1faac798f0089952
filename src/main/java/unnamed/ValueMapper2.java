/*
 * Declares two value mappings: one with a CallContext, one without.
 */
package unnamed;

public interface ValueMapper2 {
    Object mapWithContext(CallContext context, Object value);

    Object mapValue(Object value);
}
