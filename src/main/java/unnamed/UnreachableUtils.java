package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.calvatec.lifedashboard.MainActivity;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared helpers for branches that a complete when never reaches. An instance is a result
 * callback chosen by kind: 14 is MainActivity's Health Connect permission callback.
 */
public class UnreachableUtils implements ActivityResultCallback {
    public final MainActivity activity;
    public final byte kind;

    public UnreachableUtils(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // Kind 14: the granted set of a Health Connect permission request. The health section reads
    // the permissions again, and the activity's access warning shows while nothing was granted.
    @Override
    public void onActivityResult(Object result) {
        ErrorConverter.settingsStore(this.activity).refresh();
        this.activity.getViewModel().showWarning.setValue(((Set) result).isEmpty());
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
