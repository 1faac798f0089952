/*
 * Bundles up to three objects with a kind byte so that a later run() can act on them. The possible
 * actions are: forward a result or error, open a floating action mode, notify a page listener,
 * deliver a payload to a named target, or choose between two runnables. Others start a font load,
 * store a permission token and notify a binder, hand a surface request to a preview, or pass the
 * objects to MQTT and WorkManager helpers. Both constructors only store fields, so every cast
 * happens in run(), and a mismatched kind or argument fails there with ClassCastException.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.hivemq.client.internal.mqtt.handler.disconnect.MqttDisconnectHandler;
import com.hivemq.client.internal.mqtt.handler.subscribe.MqttSubscriptionFlow;
import com.hivemq.client.internal.mqtt.handler.subscribe.MqttSubscriptionHandler;
import com.hivemq.client.internal.mqtt.message.disconnect.MqttDisconnect;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscribe;
import com.hivemq.client.internal.rx.CompletableFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/* Runs one of several deferred actions, selected by kind. */
public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Serves kinds 2 and 3. The listener, item and payload fill first, second and third, and run()
     * derives the key later through PageKeys.keyOf.
     */
    public DispatchRunnable(PageEventListener listener, PageKeys pageKeys, PageItem pageItem, Object payload, byte kind) {
        this.kind = kind;
        this.first = listener;
        this.second = pageItem;
        this.third = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Throwable error = (Throwable) first;
                ResultForwarder forwarder = (ResultForwarder) second;
                List list = (List) third;
                // A non-null error takes precedence, and the list is forwarded only when no error
                // was captured.
                if (error != null) {
                    forwarder.target.onError(error);
                    return;
                } else {
                    forwarder.target.onResult(list);
                    return;
                }
            case 1:
                ScopeOwner scopeOwner = (ScopeOwner) first;
                ActionModeHandler handler = (ActionModeHandler) second;
                ActionModeSession session = (ActionModeSession) third;
                // Type 1 asks View.startActionMode for a floating action mode. A null result means
                // none was started, so the session is closed instead of being left open.
                scopeOwner.actionMode = scopeOwner.view.startActionMode(new ActionModeCallbackAdapter(handler), 1);
                if (scopeOwner.actionMode == null) {
                    session.close();
                    return;
                }
                return;
            case 2:
                ((PageEventListener) first).onItemInserted(PageKeys.keyOf((PageItem) second), (InsertedContent) third);
                return;
            case 3:
                ((PageEventListener) first).onItemBound(PageKeys.keyOf((PageItem) second), (ArrangementType) third);
                return;
            case 4:
                ArrayList candidates = (ArrayList) first;
                Payload payload = (Payload) second;
                String name = (String) third;
                try {
                    // Linear scan over the candidates. With duplicate names only the first match
                    // is used, and when nothing matches, found stays null.
                    Object found = null;
                    int count = candidates.size();
                    int index = 0;
                    while (index < count) {
                        Object next = candidates.get(index);
                        index++;
                        if (KotlinChecks.areEqual(((NamedTarget) next).getName(), name)) {
                            found = next;
                            break;
                        }
                    }
                    NamedTarget namedTarget = (NamedTarget) found;
                    // The payload is dropped without notice when no target matches or the target
                    // has no receiver.
                    if (namedTarget != null) {
                        PayloadReceiver receiver = namedTarget.getReceiver();
                        if (receiver != null) {
                            receiver.deliver(payload);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 5:
                ExecutionGate executionGate = (ExecutionGate) first;
                // The gate's flag is read once: true runs second and false runs third, never both.
                if (executionGate.open) {
                    ((Runnable) second).run();
                    return;
                } else {
                    ((Runnable) third).run();
                    return;
                }
            case 6:
                RunGate runGate = (RunGate) first;
                // Makes the same choice as kind 5, keyed on RunGate.ready.
                if (runGate.ready) {
                    ((Runnable) second).run();
                    return;
                } else {
                    ((Runnable) third).run();
                    return;
                }
            case 7:
                FontConfig fontConfig = (FontConfig) first;
                HealthSourceProvider healthSourceProvider = (HealthSourceProvider) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    LoaderHandle loaderHandle = ErrorMessages.createLoaderHandle(fontConfig.context);
                    // A missing loader handle is turned into an exception so that it takes the
                    // same failure path as a failed load.
                    if (loaderHandle == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) loaderHandle.loader;
                    // The executor is set under the loader's own lock, and this happens before
                    // load is called.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPoolExecutor;
                    }
                    loaderHandle.loader.load(new LoadCallback(healthSourceProvider, threadPoolExecutor));
                    return;
                } catch (Throwable loadError) {
                    healthSourceProvider.onFailed(loadError);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 8:
                PermissionTokenStore tokenStore = (PermissionTokenStore) first;
                String token = (String) second;
                BinderInterface binderInterface = (BinderInterface) third;
                // Mode 0 is private. Because commit writes synchronously, the token is saved
                // before the binder is called, even if that call then fails.
                tokenStore.context.getSharedPreferences("PermissionTokenManager.healthdata", 0).edit().putString("token", token).commit();
                try {
                    // A null binder fails here with NullPointerException before any parcel is
                    // obtained.
                    binderInterface.getClass();
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback");
                        // Transaction code 1 is sent with a null reply and flag 1, a one-way call
                        // that does not wait for the remote side.
                        binderInterface.remote.transact(1, parcel, null, 1);
                        parcel.recycle();
                        return;
                    } catch (Throwable failure) {
                        // The parcel is recycled on both paths, and any failure that is not remote
                        // is rethrown after recycling.
                        parcel.recycle();
                        throw failure;
                    }
                } catch (RemoteException e) {
                    Log.e("g12", "HealthDataSdkService#setPermissionToken failed: " + e.getMessage());
                    return;
                }
            case 9:
                // Kinds 9 to 12 and the default only cast the stored objects and pass them on
                // unchanged.
                MqttDisconnectHandler.r((MqttDisconnectHandler) first, (MqttDisconnect) second, (CompletableFlow) third);
                return;
            case 10:
                MqttSubscriptionHandler.c((MqttSubscriptionHandler) first, (MqttSubscriptionFlow) second, (MqttSubscribe) third);
                return;
            case 11:
                Processor.c((Processor) first, (WorkIdentity) second, (WorkerWrapper) third);
                return;
            case 12:
                ((EntryHandler) first).handle((EntryTarget) second, (Map.Entry) third);
                return;
            case 13:
                SurfacePreview preview = (SurfacePreview) first;
                SurfaceTicket ticket = (SurfaceTicket) second;
                SurfaceReleaseListener releaseListener = (SurfaceReleaseListener) third;
                SurfaceCallback surfaceCallback = preview.surfaceCallback;
                surfaceCallback.cancelPending();
                // If a surface was already marked as provided, the flag is reset and this ticket
                // is declined and completed with null instead of being stored.
                if (surfaceCallback.surfaceProvided) {
                    surfaceCallback.surfaceProvided = false;
                    ticket.decline();
                    ticket.completion.complete(null);
                    return;
                }
                // Otherwise the ticket, its listener and its resolution replace the current
                // request, and surfaceSet is reset before a surface is tried.
                surfaceCallback.request = ticket;
                surfaceCallback.releaseListener = releaseListener;
                Size size = ticket.resolution;
                surfaceCallback.targetSize = size;
                surfaceCallback.surfaceSet = false;
                // When no surface can be provided yet, the holder is fixed to the requested width
                // and height and the request waits for a new surface.
                if (!surfaceCallback.tryProvideSurface()) {
                    HealthSourceProvider.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceCallback.preview.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
                return;
            default:
                WorkLauncherImpl.a((WorkLauncherImpl) first, (StartStopToken) second, (LaunchExtras) third);
                return;
        }
    }
}
