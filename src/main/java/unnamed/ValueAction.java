package unnamed;

import com.calvatec.lifedashboard.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The info banner's action (kind 7): asks for the given Health Connect permissions through
 * MainActivity's permission launcher.
 */
public final class ValueAction implements Function1 {
    public final MainActivity activity;
    public final byte kind;

    public ValueAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object permissions) {
        ResultLauncher launcher = this.activity.permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
            throw null;
        }
        launcher.launch(permissions);
        return Unit.INSTANCE;
    }
}
