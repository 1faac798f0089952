/*
 * A final subclass of ConditionUtils that declares no members of its own.
 */
package unnamed;

public final class IntrinsicsCompat extends ConditionUtils {
}
