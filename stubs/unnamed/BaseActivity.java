package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.activity.ComponentActivity (the code also calls it ComponentActivityBase):
 * an android.app.Activity that is a LifecycleOwner, its lifecycle following the activity's, with
 * the activity result registry (results and permission results are handed to it), the view model
 * store (kept until the activity is finally destroyed), the default view model factory, and the
 * back actions that BackHandler composes (the back key runs the newest, else finishes).
 */
public class BaseActivity extends Activity implements LifecycleOwner {
    public final ActivityLifecycle lifecycleRegistry = new ActivityLifecycle(this);
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final Lazy storeHolder = LazyKt.lazy(ViewModelStore::new);
    // The back actions of the composed BackHandlers, the newest last (OnBackPressedDispatcher).
    public final ArrayList<Function0> backCallbacks = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (this.storeHolder.isInitialized() && !isChangingConfigurations()) {
            ((ViewModelStore) this.storeHolder.getValue()).clear();
        }
        ComposeView view = ContentSetter.composeViewOf(this);
        if (view != null) {
            view.disposeComposition();
        }
        super.onDestroy();
    }

    /** The factory of view models that name no factory of their own: Application-aware. */
    public ViewModelProvider.Factory getDefaultFactory() {
        // A factory of this application: the shared instance keeps the first application it saw.
        return new ViewModelProvider.AndroidViewModelFactory(getApplication());
    }

    /**
     * The default creation extras: the intent's extras as default arguments (the served lifecycle
     * 2.3 has no CreationExtras class).
     */
    public Bundle getDefaultExtras() {
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        return extras != null ? extras : new Bundle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults);
        if (!this.resultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.backCallbacks.isEmpty()) {
            super.onBackPressed();
            return;
        }
        this.backCallbacks.get(this.backCallbacks.size() - 1).invoke();
    }
}
