/*
 * Provides one shared instance of DefaultSpecProvider and adds no members of its own.
 */
package unnamed;

public final class NoOpCallback implements DefaultSpecProvider {

   public static final NoOpCallback INSTANCE = new NoOpCallback();
}
