/*
 * Gathers several helpers behind one class whose byte kind picks the behaviour. Layout placement
 * is centered for kind 12 and space-between for any other kind, and horizontal placement is
 * reversed for non-LTR directions. Other helpers compute window bounds from a Context, recognise
 * TLS socket classes by name, look up cipher-suite entries with TLS_/SSL_ aliasing, build byte
 * strings from UTF-8, hex or raw arrays, and build a camera2 OutputConfiguration. Instance methods
 * share only kind. The cipher-suite methods share the static CipherSuiteEntry.INSTANCES map, so
 * getCipherSuite finds whatever internCipherSuite has put there. The static factories need no
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.inputmethodservice.InputMethodService;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ArrangementType implements ErrorContextMarker, EmptyValueMarker, SocketAdapterFactory, WindowBoundsCalculator, CipherSuiteLookup, ByteSlicer, HorizontalArrangement, VerticalArrangement, ConfigurationFactory, ByteStringSource {

    public static final KeyFallbackHandler SMALL_ARRANGEMENT = new KeyFallbackHandler((byte) 5);
    public static final ArrangementType CENTER_ARRANGEMENT = new ArrangementType((byte) 12);
    public static final ArrangementType SPACE_BETWEEN_ARRANGEMENT = new ArrangementType((byte) 2);
    public static final KeyFallbackHandler EMPTY_SPACING = new KeyFallbackHandler((byte) 13);
    public static final ArrangementType END_ARRANGEMENT = new ArrangementType((byte) 4);
    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();
    /**
     * Selects behaviour in the switch methods: 12 gives centered placement and every other value
     * space-between placement; in copyRange, 15, 16 and 17 use Arrays.copyOfRange; toString names
     * 12, 13, 27 and 28.
     */
    public final byte kind;

    public ArrangementType(byte b) {
        this.kind = b;
    }

    /**
     * Unwraps the context to reach an Activity or InputMethodService, then measures either the
     * activity window or the whole display.
     */
    @Override
    public final WindowMetricsResult computeWindowBounds(Context uiContext, DensityProvider density) {
        Context context = uiContext;
        // Example: an Application is a ContextWrapper whose base is not, so the loop steps once to
        // the base, finds no wrapper, resets to the Application and breaks, which leads to the
        // display-size branch.
        while (true) {
            // Unwrapping ended on a plain context: fall back to the one passed in
            if (!(context instanceof ContextWrapper)) {
                context = uiContext;
                break;
            }
            if (context instanceof Activity || (context instanceof InputMethodService)) {
                break;
            }
            ContextWrapper reference = (ContextWrapper) context;
            // A wrapper with no base ends the walk on that wrapper, which then reaches a result
            // only if it is an Application.
            if (reference.getBaseContext() == null) {
                break;
            }
            context = reference.getBaseContext();
            context.getClass();
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            BoundsCompat.INSTANCE.getClass();
            int sdk = Build.VERSION.SDK_INT;
            // Chooses the bounds calculator by SDK level: one for 30 and above, one for 29, one
            // for 28, and a legacy one below 28.
            Rect windowRect = (sdk >= 30 ? WindowBoundsApi30.INSTANCE
                    : sdk >= 29 ? DispatcherKeys.boundsApi29
                    : sdk >= 28 ? DispatcherKeys.boundsApi28 : DispatcherKeys.boundsLegacy).computeBounds(activity);
            return new WindowMetricsResult(new BoundsWrapper(windowRect), density.densityOf(activity));
        }
        if ((context instanceof InputMethodService) || (context instanceof Application)) {
            // The window service comes from the original uiContext, not the unwrapped one;
            // getRealSize reports the full display without subtracting system decor, so the bounds
            // start at 0,0.
            Object systemService = uiContext.getSystemService("window");
            systemService.getClass();
            WindowManager windowManager = (WindowManager) systemService;
            Display display = windowManager.getDefaultDisplay();
            display.getClass();

            Point point = new Point();
            display.getRealSize(point);
            int width = point.x;
            int height = point.y;

            Rect windowRect = new Rect(0, 0, width, height);
            return new WindowMetricsResult(windowRect, density.densityOf(uiContext));
        } else {
            // Any other context, such as a Service (a wrapper whose base is a plain context), ends
            // up here and is rejected.
            CoroutineLogger.failRequirement("Must provide a UiContext or Application Context");
            return null;
        }
    }

    @Override
    public final boolean isConscryptSocket(SSLSocket sslSocket) {
        // Matches on a fully qualified class-name prefix, so any class in that package or its
        // subpackages counts.
        return NumberParser.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final float getSpacing() {
        // Every kind yields zero spacing.
        byte kind = this.kind;
        return 0.0f;
    }

    /**
     * Returns length bytes starting at offset. For kinds 15–17, Arrays.copyOfRange zero-pads a
     * range that runs past the end of source and throws IllegalArgumentException for a negative
     * length. For other kinds, System.arraycopy throws IndexOutOfBoundsException for an overrun,
     * and a negative length fails with NegativeArraySizeException.
     */
    public final byte[] copyRange(byte[] source, int offset, int length) {
        switch (this.kind) {
            case 15:
                return Arrays.copyOfRange(source, offset, length + offset);
            case 16:
                return Arrays.copyOfRange(source, offset, length + offset);
            case 17:
                return Arrays.copyOfRange(source, offset, length + offset);
            case 19: {
                byte[] copy = new byte[length];
                System.arraycopy(source, offset, copy, 0, length);
                return copy;
            }
            case 20: {
                byte[] copy = new byte[length];
                System.arraycopy(source, offset, copy, 0, length);
                return copy;
            }
            default: {
                byte[] copy = new byte[length];
                System.arraycopy(source, offset, copy, 0, length);
                return copy;
            }
        }
    }

    @Override
    public final void placeVertically(LayoutDensity density, int totalSize, int[] sizes, int[] positions) {
        // Vertical placement always passes reversed=false.
        switch (this.kind) {
            case 12:
                ArrangementPlacer.placeCenter(totalSize, sizes, positions, false);
                return;
            default:
                ArrangementPlacer.placeSpaceBetween(totalSize, sizes, positions, false);
                return;
        }
    }

    @Override
    public final void placeHorizontally(LayoutDensity density, int totalSize, int[] sizes, ReadingDirection layoutDirection, int[] positions) {
        byte kind = this.kind;
        ReadingDirection ltr = ReadingDirection.Ltr;
        // Any direction other than Ltr calls the same placer with its last argument true, so kind
        // 12 and all other kinds reverse alike.
        switch (kind) {
            case 12:
                if (layoutDirection == ltr) {
                    ArrangementPlacer.placeCenter(totalSize, sizes, positions, false);
                } else {
                    ArrangementPlacer.placeCenter(totalSize, sizes, positions, true);
                }
                return;
            default:
                if (layoutDirection == ltr) {
                    ArrangementPlacer.placeSpaceBetween(totalSize, sizes, positions, false);
                } else {
                    ArrangementPlacer.placeSpaceBetween(totalSize, sizes, positions, true);
                }
                return;
        }
    }

    /**
     * Looks up the cached entry, then tries the alias with the other four-character prefix, and
     * creates a new entry only if both are missing. str must be non-null.
     */
    public final synchronized CipherSuiteEntry getCipherSuite(String str) {
        str.getClass();
        LinkedHashMap linkedHashMap = CipherSuiteEntry.INSTANCES;
        CipherSuiteEntry cipherSuite = (CipherSuiteEntry) linkedHashMap.get(str);
        if (cipherSuite == null) {
            String alternateName;
            // Example: a miss on "TLS_X" looks up "SSL_X", and a miss on "SSL_X" looks up "TLS_X";
            // a name with neither prefix has no alias.
            if (NumberParser.startsWith(str, "TLS_", false)) {
                alternateName = "SSL_" + str.substring(4);
            } else if (NumberParser.startsWith(str, "SSL_", false)) {
                alternateName = "TLS_" + str.substring(4);
            } else {
                alternateName = null;
            }

            if (alternateName != null) {
                cipherSuite = (CipherSuiteEntry) linkedHashMap.get(alternateName);
            }

            if (cipherSuite == null) {
                cipherSuite = new CipherSuiteEntry(str);
            }
            // Whatever was found or created is stored under the requested name, so the next call
            // with the same string hits directly.
            linkedHashMap.put(str, cipherSuite);
        }
        return cipherSuite;
    }

    /**
     * Registers unconditionally, replacing any entry already stored under javaName.
     */
    public static CipherSuiteEntry internCipherSuite(String javaName) {
        CipherSuiteEntry cipherSuite = new CipherSuiteEntry(javaName);
        CipherSuiteEntry.INSTANCES.put(javaName, cipherSuite);
        return cipherSuite;
    }

    @Override
    public final TlsSocketAdapter findOpenSslSocketClass(SSLSocket socket) throws NoSuchMethodException {
        Class cls = socket.getClass();
        Class superclass = cls;
        // Starts at the socket's own class and climbs superclasses by simple name; reaching the
        // top of the hierarchy without a match throws AssertionError.
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new OpenSslSocketAdapter(superclass);
    }

    public static ImmutableBytes fromUtf8String(String str) {
        str.getClass();
        // The source string is kept in utf8 beside the encoded bytes.
        ImmutableBytes bytes = new ImmutableBytes(Objects.requireNonNull(str.getBytes(TextCharsets.UTF_8)));
        bytes.utf8 = str;
        return bytes;
    }

    public static ImmutableBytes fromHexString(String str) {
        int i = 0;
        // Each byte needs two digits, so an odd length is rejected before any decoding.
        if (str.length() % 2 != 0) {
            CoroutineLogger.throwIllegalArgument("Unexpected hex string: ".concat(str));
            return null;
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        while (i < length) {
            int i2 = i * 2;
            // The digit at 2i is shifted into the high four bits and the digit at 2i+1 is added as
            // the low four, masked to 8 bits; if they decode to 10 and 1, the byte is 161.
            bArr[i] = (byte) ((FlowBuilder.decodeHexDigit(str.charAt(i2 + 1)) + (FlowBuilder.decodeHexDigit(str.charAt(i2)) << 4)) & 255);
            i++;
        }
        return new ImmutableBytes(bArr);
    }

    public static ImmutableBytes fromBytes(byte[] bArr) {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        int length = bArr.length;
        // Offset 0 with count equal to the array length, so the check spans the whole array.
        RangeChecks.checkOffsetAndCount(bArr.length, 0L, length);
        return new ImmutableBytes(ArrayCopies.copyOfRange(bArr, 0, length));
    }

    /**
     * i2 is a bitmask of defaults: bit 2 nulls num, bit 4 uses SURFACE, bit 512 turns sharing off
     * and bit 1024 sets the surface group to -1; otherwise the passed values are used. list must
     * be non-null.
     */
    public static OutputConfigHolder createOutputConfiguration(Surface surface, Integer num, PermissionController permissionController, MirrorMode mirrorMode, DynamicRangeProfile dynamicRange, StreamUseCase streamUseCase, List list, Size size, boolean z, int i, String str, int i2) {
        PermissionController permissionController2;
        Integer num2;
        PermissionController permissionController3;
        boolean z2;
        int i3;
        OutputConfiguration outputConfiguration;
        if ((i2 & 2) != 0) {
            num2 = null;
        } else {
            num2 = num;
        }
        if ((i2 & 4) != 0) {
            permissionController2 = PermissionController.SURFACE;
        } else {
            permissionController2 = permissionController;
        }
        if ((i2 & 512) != 0) {
            permissionController3 = permissionController2;
            z2 = false;
        } else {
            permissionController3 = permissionController2;
            z2 = z;
        }
        if ((i2 & 1024) != 0) {
            i3 = -1;
        } else {
            i3 = i;
        }
        // On API 35 and above, the IMAGE_FORMAT type needs both num and size. Below 35 it falls to
        // the deferred branch, which requires size and then rejects it as unsupported, because no
        // class case matches it.
        if (permissionController3 == PermissionController.IMAGE_FORMAT && Build.VERSION.SDK_INT >= 35) {
            if (num2 == null) {
                CoroutineLogger.throwIllegalState("Required value was null.");
                return null;
            }
            if (size == null) {
                CoroutineLogger.throwIllegalState("Required value was null.");
                return null;
            }
            outputConfiguration = CameraConfigFactory.createOutputConfiguration(num2, size);
        } else {
            if (permissionController3 == PermissionController.SURFACE) {
                if (surface != null) {
                    OutputConfiguration outputConfiguration2 = null;
                    try {
                        // A group id of -1 means the single-argument OutputConfiguration(Surface)
                        // constructor; otherwise the surface joins that surface group.
                        if (i3 != -1) {
                            outputConfiguration2 = new OutputConfiguration(i3, surface);
                        } else {
                            outputConfiguration2 = new OutputConfiguration(surface);
                        }
                        outputConfiguration = outputConfiguration2;
                    } catch (Throwable th) {
                        Log.w("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", th);
                        return null;
                    }
                } else {
                    CoroutineLogger.throwIllegalState("non-null surface!");
                    return null;
                }
            } else {
                // Non-surface types build a deferred configuration from a size and a consumer
                // class; that class is SurfaceTexture, SurfaceHolder, or on API 35 and above
                // MediaCodec or MediaRecorder.
                if (size == null) {
                    CoroutineLogger.throwIllegalState("Size must defined when creating a deferred OutputConfiguration.");
                    return null;
                }
                Class cls = SurfaceTexture.class;
                if (permissionController3 == PermissionController.SURFACE_TEXTURE) {
                    cls = SurfaceTexture.class;
                } else if (permissionController3 == PermissionController.SURFACE_HOLDER) {
                    cls = SurfaceHolder.class;
                } else if (permissionController3 == PermissionController.MEDIA_CODEC) {
                    if (Build.VERSION.SDK_INT >= 35) {
                        cls = MediaCodec.class;
                    } else {
                        CoroutineLogger.throwIllegalState("OutputType.MEDIA_CODEC requires API 35 or higher.");
                        return null;
                    }
                } else if (permissionController3 == PermissionController.MEDIA_RECORDER) {
                    if (Build.VERSION.SDK_INT >= 35) {
                        cls = MediaRecorder.class;
                    } else {
                        CoroutineLogger.throwIllegalState("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                        return null;
                    }
                } else {
                    ErrorReporter.reportUnsupportedValue(permissionController3, "Unsupported OutputType: ");
                    return null;
                }
                outputConfiguration = new OutputConfiguration(size, cls);
            }
        }
        // Options are applied in order: sharing, physical camera, mirror mode, dynamic range,
        // stream use case, sensor pixel modes.
        if (z2) {
            outputConfiguration.enableSurfaceSharing();
        }
        // A physical camera id below API 28 is reported as unsupported and gives null.
        if (str != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                outputConfiguration.setPhysicalCameraId(str);
            } else {
                ErrorReporter.reportUnsupported(HashUtils.concat("physicalCameraId is not supported on API ", Build.VERSION.SDK_INT, " (requires API 28)"));
                return null;
            }
        }
        if (mirrorMode != null) {
            byte mirrorModeValue = mirrorMode.value;
            // Below API 33 only a non-default mode, one other than 0
            // (OutputConfiguration.MIRROR_MODE_AUTO), is logged; the configuration is still
            // returned.
            if (Build.VERSION.SDK_INT >= 33) {
                outputConfiguration.setMirrorMode(mirrorModeValue);
            } else if (mirrorModeValue != 0) {
                Log.w("CXCP", MiscUtils.newBuilderWith("Cannot set mirrorMode to a non-default value on API ", Build.VERSION.SDK_INT, ". This may result in unexpected behavior. Requested ").append((Object) MirrorMode.describe(mirrorModeValue)).toString());
            }
        }
        if (dynamicRange != null) {
            long dynamicRangeValue = dynamicRange.value;
            // Below API 33 only a profile other than 1 (DynamicRangeProfiles.STANDARD) is logged.
            if (Build.VERSION.SDK_INT >= 33) {
                outputConfiguration.setDynamicRangeProfile(dynamicRangeValue);
            } else if (dynamicRangeValue != 1) {
                Log.w("CXCP", MiscUtils.newBuilderWith("Cannot set dynamicRangeProfile to a non-default value on API ", Build.VERSION.SDK_INT, ". This may result in unexpected behavior. Requested ").append((Object) DynamicRangeProfile.describe(dynamicRangeValue)).toString());
            }
        }
        // Below API 33 a stream use case is dropped without any log.
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            outputConfiguration.setStreamUseCase(streamUseCase.value);
        }
        // Below API 31 a non-empty list is only logged.
        if (!list.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 31) {
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    it.next().getClass();
                    KeyFallbackHandler.throwUnsupported();
                    return null;
                }
            } else {
                Log.w("CXCP", "Cannot add sensorPixelModeUsed value on API " + Build.VERSION.SDK_INT + ". This may result in unexpected behavior. Requested " + list);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            outputConfiguration.getMaxSharedSurfaceCount();
        }
        return new OutputConfigHolder(outputConfiguration);
    }

    @Override
    public final String toString() {
        // Kinds other than 12, 13, 27 and 28 fall back to Object's class-name-and-hash text.
        switch (this.kind) {
            case 12: {
                return "Arrangement#Center";
            }
            case 13: {
                return "Arrangement#SpaceBetween";
            }
            case 27: {
                return "Empty";
            }
            case 28: {
                return "CompositionErrorContext";
            }
            default: {
                return super.toString();
            }
        }
    }
}
