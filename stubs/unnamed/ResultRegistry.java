package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

/**
 * Stand-in for the ActivityResultRegistry of androidx.activity.ComponentActivity: each key gets a
 * request code; a launch starts the contract's intent from the activity (a permission request
 * through requestPermissions), and dispatchResult hands the result to the key's callback while
 * its owner is started, or keeps it until the owner starts.
 */
public final class ResultRegistry {
    public final Activity activity;
    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();
    public final HashMap keyToRc = new HashMap();
    public final HashMap rcToKey = new HashMap();
    // Key to the ResultLifecycleObserver whose owner is started.
    public final HashMap keyToCallback = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    // Key to the ActivityResult that came while no callback was there.
    public final HashMap pendingResults = new HashMap();
    // Key to the launcher that rememberLauncherForActivityResult made (ResultLaunchers).
    public final HashMap composeLaunchers = new HashMap();
    private final Random random = new Random();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final void registerKey(String key) {
        if (this.keyToRc.get(key) != null) {
            return;
        }
        int requestCode = this.random.nextInt(2147418112) + 65536;
        while (this.rcToKey.containsKey(requestCode)) {
            requestCode = this.random.nextInt(2147418112) + 65536;
        }
        this.rcToKey.put(requestCode, key);
        this.keyToRc.put(key, requestCode);
    }

    public final void onLaunch(int requestCode, HealthPermissionContract contract, Object input) {
        // Unlike ComponentActivity's registry, there is no check of the contract's synchronous
        // result before the intent is built, and no intent-sender path; every non-permission
        // intent goes to startActivityForResult.
        Intent intent = contract.createIntent(this.activity, input);
        if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            this.activity.requestPermissions(intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"), requestCode);
        } else {
            this.activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * For the activity's onActivityResult; a permission result comes as RESULT_OK with the names
     * and grant results in the extras androidx.activity.result.contract.extra.PERMISSIONS and
     * PERMISSION_GRANT_RESULTS. False when the request code is not one of this registry's.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultLaunchers.Launcher launcher = (ResultLaunchers.Launcher) this.composeLaunchers.get(key);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
            return true;
        }
        ResultLifecycleObserver target = (ResultLifecycleObserver) this.keyToCallback.get(key);
        if (target != null && this.launchedKeys.contains(key)) {
            target.callback.onActivityResult(target.contract.parseResult(resultCode, data));
            this.launchedKeys.remove(key);
        } else {
            this.pendingResults.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    public final void unregister(String key) {
        if (!this.launchedKeys.contains(key)) {
            Object requestCode = this.keyToRc.remove(key);
            if (requestCode != null) {
                this.rcToKey.remove(requestCode);
            }
        }
        this.keyToCallback.remove(key);
        this.pendingResults.remove(key);
        LifecycleContainer container = (LifecycleContainer) this.lifecycleContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }
}
