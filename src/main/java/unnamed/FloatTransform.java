/*
 * Converts floats forward from data values to scale values, and back again with inverse.
 */
package unnamed;

public interface FloatTransform {

	float forward(float dataValue);

	float inverse(float scaleValue);
}
