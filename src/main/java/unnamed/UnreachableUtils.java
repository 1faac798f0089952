package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared helpers for branches that a complete when never reaches. An instance is a result
 * callback chosen by kind: 14 is MainActivity's Health Connect permission callback.
 */
public class UnreachableUtils implements ActivityResultCallback {
    public final byte kind;

    public UnreachableUtils(byte kind) {
        this.kind = kind;
    }

    // Kind 14 captures nothing, so it reaches neither the activity nor a view model: the granted set
    // is not kept here (the dashboard observes the permissions itself).
    @Override
    public void onActivityResult(Object result) {
    }

    // Reached only when a sealed value has a kind no branch handles.
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // The same, under the name some callers use.
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // An empty collection where at least one element is needed (Kotlin's maxOf on no elements).
    public static void throwEmptyCollection() {
        throw new java.util.NoSuchElementException();
    }
}
