/*
 * Holds one SizeMode as its final delegate field.
 */
package unnamed;

public final class DelegateHolder implements Wrapper {
	public final SizeMode delegate;

	public DelegateHolder(SizeMode delegate) {
		this.delegate = delegate;
	}
}
