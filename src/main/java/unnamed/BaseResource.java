/*
 * Abstract base that adds nothing beyond declaring the ResourceHandle contract.
 */
package unnamed;

public abstract class BaseResource implements ResourceHandle {}
