/*
 * Contract for objects that expose a string code, with a shared companion instance reachable
 * through the interface.
 */
package unnamed;

public interface ErrorCodeProvider {

    ErrorCodeCompanion Companion = ErrorCodeCompanion.INSTANCE;

    String getCode();
}
