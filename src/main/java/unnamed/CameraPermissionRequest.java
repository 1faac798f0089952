/*
 * Body of a launched effect that may fire the camera permission launcher once per launch. It
 * returns Unit at once and never suspends.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The scanner's LaunchedEffect that asks for the camera (SlideAnimation.kt kind 14, moved here
 * whole): passed is whether to ask, the receiver the state that holds whether the camera is
 * granted, the argument the permission launcher.
 */
public final class CameraPermissionRequest implements Function2 {
    public final boolean passed;
    public final ActivityResultLauncher argument;
    public final State receiver;

    public CameraPermissionRequest(boolean passed, ActivityResultLauncher argument, State state) {
        this.passed = passed;
        this.argument = argument;
        this.receiver = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The camera permission is requested only when passed is set and the state holds false.
        if (this.passed && !((Boolean) this.receiver.getValue())) {
            // The permission result arrives through the launcher's own callback, not here, and
            // this body does not wait for it.
            this.argument.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
