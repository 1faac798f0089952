/*
 * Wraps an optional value by passing it to BaseWrapper; the no-argument form passes nothing.
 */
package unnamed;

public class ObjectWrapper extends BaseWrapper {
  public ObjectWrapper() {
  }

  public ObjectWrapper(Object pValue) {
    super(pValue);
  }
}
