/*
 * It has one abstract method, so a Java or Kotlin lambda can implement it directly.
 */
package unnamed;

/**
 * Gives a position (an Offset packed in a long: x float bits high, y float bits low) when asked,
 * so a moving anchor is read at the time it is used.
 */
public interface OffsetProvider {
    long provide();
}
