package unnamed;

/**
 * Base type for context elements that intercept continuations.
 */
public abstract class AbstractContinuationInterceptor implements ContextElement {
}
