/*
 * The getClass call throws NullPointerException for a null name, and any non-null name passes.
 */
package unnamed;

public abstract class NameValidator {
    // A name must be present.
    public static void validate(String name) {
        name.getClass();
    }
}
