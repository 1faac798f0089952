package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ImageLoaderLambda
        implements Function1 {
    public final byte kind;

    public final Object context;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public ImageLoaderLambda(Context context, PreviewUseCase imageRequest, CaptureUseCase imageCapture, ExecutorService cameraExecutor, MutableState photoFile, Function0 callback) {
        this.context = context;
        this.primary = imageRequest;
        this.secondary = imageCapture;
        this.tertiary = cameraExecutor;
        this.quaternary = photoFile;
        this.quinary = callback;
        this.kind = 2;
    }

    public ImageLoaderLambda(PlaceableItem[] placeables, List offsets, MeasureScopeImpl measureScope, IntBox pass, IntBox maxWidth, SizeHolder layoutSize) {
        this.primary = placeables;
        this.quaternary = offsets;
        this.secondary = measureScope;
        this.tertiary = pass;
        this.quinary = maxWidth;
        this.context = layoutSize;
        this.kind = 1;
    }

    public ImageLoaderLambda(CoroutineScope coroutineScope, MutableState serverUrl, Function2 onSuccess, Context context, MutableState onError, MutableState isLoading) {
        this.primary = coroutineScope;
        this.quaternary = serverUrl;
        this.quinary = onSuccess;
        this.context = context;
        this.secondary = onError;
        this.tertiary = isLoading;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {

            case 1: {
                PlaceableItem[] placeables = (PlaceableItem[]) this.primary;
                List offsets = (List) this.quaternary;
                MeasureScopeBase measureScope = (MeasureScopeImpl) this.secondary;
                IntBox width = (IntBox) this.tertiary;
                IntBox height = (IntBox) this.quinary;
                SizeHolder layoutSize = (SizeHolder) this.context;

                PlacingScope scope = (PlacingScope) param;

                int offsetIndex = 0;
                for (PlaceableItem entry : placeables) {
                    PlaceableItem placeable = entry;
                    placeable.getClass();
                    AlignmentInfo offset = (AlignmentInfo) offsets.get(offsetIndex++);

                    ComposeStyles.placeWithOffset(
                            scope,
                            placeable,
                            offset,
                            measureScope.getLayoutDirection(),
                            width.value,
                            height.value,
                            layoutSize.value
                    );
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EffectScope view = (EffectScope) param;
                view.getClass();

                CameraProviderHolder cameraHelper = CameraProviderHolder.INSTANCE;
                Context context = (Context) this.context;
                context.getClass();
                CameraManagerWrapper cameraManagerWrapper = cameraHelper.manager;

                PendingResult infoFuture;
                DeviceState deviceState;
                synchronized (cameraManagerWrapper.lock) {
                    Object defaults = ProviderDefaults.instance;
                    int deviceId = Build.VERSION.SDK_INT >= 34 ? ContextApis.deviceId(context) : 0;
                    LinkedHashMap linkedHashMap = DeviceRegistry.byDevice;
                    synchronized (linkedHashMap) {
                        Integer valueOf = Integer.valueOf(deviceId);
                        Object obj2 = linkedHashMap.get(valueOf);
                        if (obj2 == null) {
                            obj2 = new DeviceState();
                            linkedHashMap.put(valueOf, obj2);
                        }
                        deviceState = (DeviceState) obj2;
                    }
                    cameraManagerWrapper.deviceState = deviceState;
                    infoFuture = (WrappedFuture) cameraManagerWrapper.pending;
                    if (infoFuture == null) {
                        CameraInitializer cameraProvider = new CameraInitializer(context, null);
                        PendingResult obtaining = (PendingResult) cameraManagerWrapper.source;
                        WrappedFuture wrappedSource = obtaining instanceof WrappedFuture ? (WrappedFuture) obtaining : new WrappedFuture(obtaining);
                        CameraLambda cameraLambda = new CameraLambda(cameraProvider, (byte) 5);
                        ChainedFuture fCFuture = FutureUtils.transform(wrappedSource, new TaggedAction(cameraLambda, (byte) 8), InlineExecutor.shared());
                        CaptureRequestFrame cRFunction = new CaptureRequestFrame(cameraManagerWrapper, cameraProvider, context, (byte) 12);
                        TaggedAction taggedAction = new TaggedAction(cRFunction, (byte) 9);
                        InlineExecutor hTExecutor = InlineExecutor.shared();
                        WrappedFuture initFuture = FutureUtils.transform(fCFuture, new Dispatcher(taggedAction, (byte) 17), hTExecutor);
                        cameraManagerWrapper.pending = initFuture;
                        Dispatcher completionListener = new Dispatcher(cameraManagerWrapper, (byte) 25);
                        InlineExecutor cTExecutor = InlineExecutor.shared();
                        initFuture.addListener(new FutureListener(initFuture, completionListener, (byte) 0), cTExecutor);
                        infoFuture = FutureUtils.nonCancelling(initFuture);
                    }
                }

                new DefaultSource((byte) 19);
                ProviderStep providerStep = new ProviderStep();
                InlineExecutor cTExecutor2 = InlineExecutor.shared();
                ChainedFuture fCFuture2 = FutureUtils.transform(infoFuture, new Dispatcher(providerStep, (byte) 17), cTExecutor2);
                CameraStartTask cameraStartTask = new CameraStartTask(view, fCFuture2, (PreviewUseCase) this.primary, (CaptureUseCase) this.secondary, (ExecutorService) this.tertiary, (MutableState) this.quaternary, (Function0) this.quinary);
                fCFuture2.addListener(cameraStartTask, PermissionUtils.mainExecutor(context));
                return new CameraSession(view, (ExecutorService) this.tertiary, fCFuture2);
            }
            default:
                // Kind 0 (the backup screen's document result) moved to BackupImportLambda.
                return new BackupImportLambda((CoroutineScope) this.primary, (MutableState) this.quaternary, (Function2) this.quinary, (Context) this.context, (MutableState) this.secondary, (MutableState) this.tertiary).invoke(param);
        }
    }
}
