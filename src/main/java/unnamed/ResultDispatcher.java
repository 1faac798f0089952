/*
 * Bundles several roles in one class, with the kind byte and the two captured objects, target and
 * data, deciding what each interface method does. applyOptions switches a preview's frame format.
 * advance steps a frame clock until an end time. dispatchToService marshals a health-data request
 * into a Binder transaction. onResult passes a captured result to a listener. handleResult
 * attaches surface or executor work to an ErrorHandler. Each method casts target and data to the
 * types its kind expects, so a mismatched pairing throws ClassCastException at the first cast.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

import androidx.health.platform.client.permission.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatcher implements OptionsApplier, ValueListener, Advancer, ServiceDispatcher, ResultSink {
    // Selects which of the bundled behaviours this instance performs.
    public final byte kind;
    /**
     * Its type depends on the method and kind: PreviewHolder, ContextHolder,
     * ClientIdentityProvider, a cached or latest result, ConfigSource, SurfaceProvider or
     * Executor.
     */
    public final Object target;
    /**
     * Companion to target: a ConfigSource, FrameClock, request payload, ValueListener,
     * AtomicReference, Surface or Action, matching the same method and kind.
     */
    public final Object data;

    public ResultDispatcher(Object target, Object data, byte kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void applyOptions(RequestOptions options) {
        PreviewHolder previewHolder = (PreviewHolder) this.target;
        // YUV is chosen only when the provider reports support and the options request YUV; in
        // every other case the format is DEFAULT.
        FrameFormat frameFormat = ((ConfigSource) this.data).provider.isSupported() && options.yuvRequested ? FrameFormat.YUV : FrameFormat.DEFAULT;
        PreviewTransform previewTransform = previewHolder.state;
        Checks.check(previewTransform.surface, true);
        Checks.checkNotNull(previewTransform.config);
        // Refresh runs only on a real format change, so calling again with the same options leaves
        // the preview as it is.
        if (previewTransform.format != frameFormat) {
            previewTransform.format = frameFormat;
            previewTransform.refresh(previewTransform.pending);
        }
    }

    @Override
    public final boolean advance() {
        ContextHolder contextHolder = (ContextHolder) this.target;
        FrameClock frameClock = (FrameClock) this.data;
        // Once finished, every later call returns true without preparing the context or moving the
        // clock.
        if (contextHolder.finished) {
            return contextHolder.finished;
        }
        contextHolder.prepare();
        // The clock's last tick is advanced from the start time before the end check, so the check
        // sees the updated value.
        frameClock.last = FrameClock.tick(contextHolder.startTime, frameClock.last);
        // Done when the projected next tick, last plus interval, is not within endTime according
        // to isWithin. For example, last 90 with interval 16 tests 106.
        boolean done = !contextHolder.isWithin(contextHolder.endTime, frameClock.last + frameClock.interval);
        contextHolder.finished = done;
        return done;
    }

    @Override
    public final void dispatchToService(IInterface iInterface, ResultCallback resultCallback) throws RemoteException {
        ParcelableSettings identity;
        List copyOf;
        // Each case builds one IHealthDataService call in the same order: interface token, caller
        // identity, the kind's payload, then a callback stub, followed by a blocking transact with
        // a fixed code. Kind 5 uses code 23, 6 uses 15, 7 uses 16, 8 uses 10, 9 uses 18, and any
        // other kind uses 17. The stub tags are 1, 0, 5, 4, 2 and 3 in the same order. The written
        // order must match what the service reads.
        switch (this.kind) {
            case 5:
                Set<PermissionRecord> set = (Set) this.data;
                HealthDataService healthDataService = (HealthDataService) iInterface;
                identity = ((ClientIdentityProvider) this.target).getIdentity();
                Iterable iterable = (Iterable) set;
                ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
                // Each PermissionRecord is wrapped in a Permission parcelable before the list is
                // copied and marshalled.
                for (PermissionRecord permissionRecord : (Iterable<PermissionRecord>) iterable) {
                    arrayList.add(new Permission(permissionRecord));
                }
                copyOf = JoinUtils.copyOf(arrayList);
                CallbackStub callbackStub = new CallbackStub(resultCallback, (byte) 1);
                HealthDataServiceProxy healthDataServiceProxy = (HealthDataServiceProxy) healthDataService;
                // getClass acts as a null check on the proxy before any parcel is taken from the
                // pool.
                healthDataServiceProxy.getClass();
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side enforces, or the service
                    // rejects the transaction.
                    parcel.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    DelayUtil.writeTo(parcel, identity);
                    // The list is written as a count followed by each element, the order in which
                    // the receiver reads it back.
                    int size = copyOf.size();
                    parcel.writeInt(size);
                    for (int i = 0; i < size; i++) {
                        DelayUtil.writeTo(parcel, (Parcelable) copyOf.get(i));
                    }
                    parcel.writeStrongInterface(callbackStub);
                    // Flags 0 makes this a two-way call, so the caller blocks until the reply
                    // parcel is filled.
                    healthDataServiceProxy.remote.transact(23, parcel, reply, 0);
                    // Rethrows any exception the service wrote into the reply, so a remote failure
                    // surfaces here instead of being lost.
                    reply.readException();
                    reply.recycle();
                    parcel.recycle();
                    return;
                } catch (Throwable th) {
                    reply.recycle();
                    parcel.recycle();
                    throw th;
                }
            case 6:
                DataRequest dataRequest = (DataRequest) this.data;
                HealthDataService healthDataService2 = (HealthDataService) iInterface;
                identity = ((ClientIdentityProvider) this.target).getIdentity();
                // The request is converted to its parcelable wrapper, unlike the query and delete
                // cases, which write their payload directly.
                DataRequestParcel dataRequestParcel = new DataRequestParcel(dataRequest);
                CallbackStub callbackStub2 = new CallbackStub(resultCallback, (byte) 0);
                HealthDataServiceProxy healthDataServiceProxy2 = (HealthDataServiceProxy) healthDataService2;
                healthDataServiceProxy2.getClass();
                Parcel parcel2 = Parcel.obtain();
                Parcel reply2 = Parcel.obtain();
                try {
                    parcel2.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    DelayUtil.writeTo(parcel2, identity);
                    DelayUtil.writeTo(parcel2, dataRequestParcel);
                    parcel2.writeStrongInterface(callbackStub2);
                    healthDataServiceProxy2.remote.transact(15, parcel2, reply2, 0);
                    reply2.readException();
                    reply2.recycle();
                    parcel2.recycle();
                    return;
                } catch (Throwable th) {
                    reply2.recycle();
                    parcel2.recycle();
                    throw th;
                }
            case 7:
                DataQuery dataQuery = (DataQuery) this.data;
                HealthDataService healthDataService3 = (HealthDataService) iInterface;
                identity = ((ClientIdentityProvider) this.target).getIdentity();
                CallbackStub callbackStub3 = new CallbackStub(resultCallback, (byte) 5);
                HealthDataServiceProxy healthDataServiceProxy3 = (HealthDataServiceProxy) healthDataService3;
                healthDataServiceProxy3.getClass();
                Parcel parcel3 = Parcel.obtain();
                Parcel reply3 = Parcel.obtain();
                try {
                    parcel3.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    DelayUtil.writeTo(parcel3, identity);
                    DelayUtil.writeTo(parcel3, dataQuery);
                    parcel3.writeStrongInterface(callbackStub3);
                    healthDataServiceProxy3.remote.transact(16, parcel3, reply3, 0);
                    reply3.readException();
                    reply3.recycle();
                    parcel3.recycle();
                    return;
                } catch (Throwable th) {
                    reply3.recycle();
                    parcel3.recycle();
                    throw th;
                }
            case 8:
                DeleteRequest deleteRequest = (DeleteRequest) this.data;
                HealthDataService healthDataService4 = (HealthDataService) iInterface;
                identity = ((ClientIdentityProvider) this.target).getIdentity();
                CallbackStub callbackStub4 = new CallbackStub(resultCallback, (byte) 4);
                HealthDataServiceProxy healthDataServiceProxy4 = (HealthDataServiceProxy) healthDataService4;
                healthDataServiceProxy4.getClass();
                Parcel parcel4 = Parcel.obtain();
                Parcel reply4 = Parcel.obtain();
                try {
                    parcel4.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    DelayUtil.writeTo(parcel4, identity);
                    DelayUtil.writeTo(parcel4, deleteRequest);
                    parcel4.writeStrongInterface(callbackStub4);
                    healthDataServiceProxy4.remote.transact(10, parcel4, reply4, 0);
                    reply4.readException();
                    reply4.recycle();
                    parcel4.recycle();
                    return;
                } catch (Throwable th) {
                    reply4.recycle();
                    parcel4.recycle();
                    throw th;
                }
            case 9:
                InsertRequest insertRequest = (InsertRequest) this.data;
                HealthDataService healthDataService5 = (HealthDataService) iInterface;
                identity = ((ClientIdentityProvider) this.target).getIdentity();
                // The insert request is likewise converted to its parcelable wrapper before it is
                // written.
                InsertRequestParcel insertRequestParcel = new InsertRequestParcel(insertRequest);
                CallbackStub callbackStub5 = new CallbackStub(resultCallback, (byte) 2);
                HealthDataServiceProxy healthDataServiceProxy5 = (HealthDataServiceProxy) healthDataService5;
                healthDataServiceProxy5.getClass();
                Parcel parcel5 = Parcel.obtain();
                Parcel reply5 = Parcel.obtain();
                try {
                    parcel5.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    DelayUtil.writeTo(parcel5, identity);
                    DelayUtil.writeTo(parcel5, insertRequestParcel);
                    parcel5.writeStrongInterface(callbackStub5);
                    healthDataServiceProxy5.remote.transact(18, parcel5, reply5, 0);
                    reply5.readException();
                    reply5.recycle();
                    parcel5.recycle();
                    return;
                } catch (Throwable th) {
                    reply5.recycle();
                    parcel5.recycle();
                    throw th;
                }
            default:
                // Every kind outside 5 to 9 takes this branch and sends code 17 with a filter
                // payload.
                DataFilterConfig dataFilterConfig = (DataFilterConfig) this.data;
                HealthDataService healthDataService6 = (HealthDataService) iInterface;
                identity = ((ClientIdentityProvider) this.target).getIdentity();
                DataFilterParcel dataFilterParcel = new DataFilterParcel(dataFilterConfig);
                CallbackStub callbackStub6 = new CallbackStub(resultCallback, (byte) 3);
                HealthDataServiceProxy healthDataServiceProxy6 = (HealthDataServiceProxy) healthDataService6;
                healthDataServiceProxy6.getClass();
                Parcel parcel6 = Parcel.obtain();
                Parcel reply6 = Parcel.obtain();
                try {
                    parcel6.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    DelayUtil.writeTo(parcel6, identity);
                    DelayUtil.writeTo(parcel6, dataFilterParcel);
                    parcel6.writeStrongInterface(callbackStub6);
                    healthDataServiceProxy6.remote.transact(17, parcel6, reply6, 0);
                    reply6.readException();
                    reply6.recycle();
                    parcel6.recycle();
                    return;
                } catch (Throwable th) {
                    reply6.recycle();
                    parcel6.recycle();
                    throw th;
                }
        }
    }

    @Override
    public final void onResult(ServiceResult serviceResult) {
        byte kind = this.kind;
        Object target = this.target;
        Object data = this.data;
        // Forwards the stored result to the stored listener.
        switch (kind) {
            // Kind 2 casts target as CachedResult and every other kind casts it as LatestResult.
            // The listener receives the captured target, not the serviceResult argument.
            case 2:
                ((ValueListener) data).onResult((CachedResult) target);
                return;
            default:
                ((ValueListener) data).onResult((LatestResult) target);
                return;
        }
    }

    @Override
    public final Object handleResult(ErrorHandler errorHandler) {
        byte kind = this.kind;
        Object target = this.target;
        Object data = this.data;
        switch (kind) {
            // Kind 11 stores the handler in the shared AtomicReference, replacing any earlier one,
            // and returns a label built from the ConfigSource's hash code.
            case 11:
                ((AtomicReference) data).set(errorHandler);
                // For a hash code of 12345, the label reads
                // SurfaceRequest-surface-recreation(12345).
                StringBuilder sb = new StringBuilder("SurfaceRequest-surface-recreation(");
                sb.append(((ConfigSource) target).hashCode());
                sb.append(")");
                return sb.toString();
            case 12:
                SurfaceProvider surfaceProvider = (SurfaceProvider) target;
                Surface surface = (Surface) data;
                HealthSourceProvider.log("TextureViewImpl", "Surface set on Preview.");
                // Hands the surface to the sink with callbacks on the main executor, and
                // ResultAdapter wraps errorHandler to receive the outcome.
                surfaceProvider.surfaceSink.provideSurface(surface, CallbackExecutors.main(), new ResultAdapter(errorHandler, (byte) 2));
                StringBuilder sb2 = new StringBuilder("provideSurface[request=");
                sb2.append(surfaceProvider.surfaceSink);
                sb2.append(" surface=");
                sb2.append(surface);
                sb2.append("]");
                return sb2.toString();
            default:
                Executor executor = (Executor) target;
                Action action = (Action) data;
                // This flag starts false and is shared by the completion listener and the task
                // queued below.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                // The listener is registered before the task is queued, so it is in place even if
                // the executor runs the task at once.
                errorHandler.addListener(new CompletionListener(atomicBoolean, (byte) 1), ImmediateExecutor.INSTANCE);
                executor.execute(new ResultTask(atomicBoolean, errorHandler, action, (byte) 1));
                // Returns the unit result right away, while the action itself runs on the given
                // executor.
                return UnitResult.INSTANCE;
        }
    }
}
