package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.State;
import androidx.core.app.ActivityOptionsCompat;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult:
 * a launcher remembered at its place in the composition, registered with the activity's result
 * registry; launch starts the contract's intent for a result, and the result (through the
 * activity's onActivityResult) goes, parsed by the contract, to the latest onResult.
 */
public final class ResultLaunchers {
    private ResultLaunchers() {
    }

    public static ActivityResultLauncher rememberLauncherForActivityResult(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        BaseActivity activity = (BaseActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        State latest = StateFactory.rememberUpdatedState(onResult, composer);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            // Registration waits until launch, and nothing unregisters when this leaves the
            // composition; Compose registers in a DisposableEffect that unregisters on dispose.
            remembered = new Launcher(activity, UUID.randomUUID().toString(), contract, latest);
            composer.updateRememberedValue(remembered);
        }
        return (ActivityResultLauncher) remembered;
    }

    public static final class Launcher extends ActivityResultLauncher {
        public final BaseActivity activity;
        public final String key;
        public final ActivityResultContract contract;
        public final State onResult;

        public Launcher(BaseActivity activity, String key, ActivityResultContract contract, State onResult) {
            this.activity = activity;
            this.key = key;
            this.contract = contract;
            this.onResult = onResult;
        }

        @Override
        public void launch(Object input, ActivityOptionsCompat options) {
            ResultRegistry registry = this.activity.resultRegistry;
            registry.registerKey(this.key);
            registry.composeLaunchers.put(this.key, this);
            Intent intent = this.contract.createIntent(this.activity, input);
            // options are ignored, and permission intents get no requestPermissions path, unlike
            // the launch path of ComponentActivity's registry.
            this.activity.startActivityForResult(intent, (Integer) registry.keyToRc.get(this.key));
        }

        public void deliver(int resultCode, Intent data) {
            ((Function1) this.onResult.getValue()).invoke(this.contract.parseResult(resultCode, data));
        }

        @Override
        public void unregister() {
            this.activity.resultRegistry.composeLaunchers.remove(this.key);
            this.activity.resultRegistry.unregister(this.key);
        }

        @Override
        public ActivityResultContract getContract() {
            return this.contract;
        }
    }
}
