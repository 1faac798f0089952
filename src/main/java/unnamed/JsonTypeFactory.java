/*
 * Returns a default value chosen by the kind byte given at construction. The values include nulls,
 * constants, Unit, new serializer instances, reflectively found SQLiteDatabase methods and lists
 * of surface combinations. Some kinds throw instead, for providers that must not be asked for a
 * value. Kinds 14 and 15 return null when the reflective lookup fails. Any kind outside 0 to 28
 * returns FallbackDefault.INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.calvatec.lifedashboard.DeletedRecord;
import com.calvatec.lifedashboard.DeletionSummary;
import com.calvatec.lifedashboard.DestinationConfig;
import com.calvatec.lifedashboard.OutsideWindow;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class JsonTypeFactory implements Function0 {
    public final byte kind;

    public JsonTypeFactory(DefaultsHost host, byte kind) {
        // The host argument is not stored; only kind is kept.
        this(kind);
    }

    public JsonTypeFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Method method = null;
        Method method2;
        byte b = this.kind;
        switch (b) {
            case 0:
                return null;
            case 1:
                // This branch never yields a value: if missing returns normally, throw null raises
                // a NullPointerException.
                CompositionLocalErrors.missing("LocalTextToolbar");
                throw null;
            case 2:
                CompositionLocalErrors.missing("LocalUriHandler");
                throw null;
            case 3:
                ErrorReporter.report("Unexpected call to default provider");
                // The error is reported first, then a ProviderException carrying kind 3 is thrown.
                throw new ProviderException((byte) 3);
            case 4:
                return WidgetRefresh.stateOf(Boolean.FALSE);
            case 5:
                DeletionSummary.Companion companion = DeletionSummary.Companion;
                // Kinds 5 and 6 wrap one element serializer, and kinds 7 and 8 combine two
                // serializers, with kind 8 using TextSerializer for both. Each invoke builds a new
                // instance.
                return new SensorListSerializer(DeletedRecord.$serializer.INSTANCE);
            case 6:
                DeletionSummary.Companion companion2 = DeletionSummary.Companion;
                return new SensorListSerializer(TextSerializer.INSTANCE);
            case 7:
                DeletionSummary.Companion companion3 = DeletionSummary.Companion;
                return new KeyValueSerializer(TextSerializer.INSTANCE, OutsideWindow.$serializer.INSTANCE);
            case 8:
                DestinationConfig.Companion companion4 = DestinationConfig.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new KeyValueSerializer(textSerializer, textSerializer);
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Kind 10 (the backup screen's first "show password" value) moved to StateLambda.
                return new StateLambda((byte) 10).invoke();
            case 11:
                return null;
            case 12:
                return null;
            case 13:
                return Boolean.FALSE;
            case 14:
                try {
                    // Any Throwable from the lookup or from setAccessible makes kind 14 return
                    // null, so callers must handle a null Method.
                    method2 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    method2.setAccessible(true);
                } catch (Throwable ignored) {
                    method2 = null;
                }
                return method2;
            case 15:
                try {
                    // Kind 15 takes the Method cached in DatabaseReflection.threadSessionMethod.
                    // On that method's return type it looks up beginTransaction with (int,
                    // SQLiteTransactionListener, int, CancellationSignal). The result is null if
                    // the cached method, its return type or the lookup is missing, or if anything
                    // throws.
                    Method threadSession = (Method) DatabaseReflection.threadSessionMethod.getValue();
                    if (threadSession != null) {
                        Class<?> returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                return method;
            case 16:
                ResolutionTable table = CombinationBuilder.defaultTable;
                ArrayList destinations = new ArrayList();
                SurfaceCombination fullHd = new SurfaceCombination();
                StreamUseCase useCase = SurfaceConfig.defaultUseCase;
                StreamUseCase useCase2 = SurfaceConfig.defaultUseCase;
                // The list starts with two single-surface PRIV combinations at 1080p and 720p
                // 16:9. It then appends the output of nine CombinationBuilder.pairs calls, each
                // for a size pair, in the order written.
                fullHd.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase));
                destinations.add(fullHd);
                SurfaceCombination hd = new SurfaceCombination();
                hd.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S720P_16_9, useCase2));
                destinations.add(hd);
                ConfigSize maximum = ConfigSize.MAXIMUM_16_9;
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S1080P_16_9, maximum));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S1080P_16_9, ConfigSize.UHD));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S1080P_16_9, ConfigSize.S1440P_16_9));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S1080P_16_9, ConfigSize.S1080P_16_9));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S720P_16_9, maximum));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S720P_16_9, ConfigSize.UHD));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S720P_16_9, ConfigSize.S1080P_16_9));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.X_VGA, ConfigSize.MAXIMUM_4_3));
                destinations.addAll(CombinationBuilder.pairs(ConfigSize.S1080P_4_3, ConfigSize.MAXIMUM_4_3));
                return destinations;
            case 17:
                ArrayList destinations2 = new ArrayList();
                SurfaceCombination base = new SurfaceCombination();
                StreamUseCase useCase3 = SurfaceConfig.defaultUseCase;
                StreamUseCase useCase4 = SurfaceConfig.defaultUseCase;
                // Kind 17 builds its first combinations through the JsonArrayWriter helpers. It
                // then appends three more by hand: 1080p with 1440p, 1080p with UHD, and one that
                // mixes a YUV entry with PRIV entries.
                JsonArrayWriter.addBoth(base, JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase3), SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase4);
                SurfaceCombination next = JsonArrayWriter.addAndStartNext(destinations2, base);
                next.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase3));
                next.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S1440P_16_9, useCase3));
                destinations2.add(next);
                SurfaceCombination uhd = new SurfaceCombination();
                uhd.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase3));
                uhd.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.UHD, useCase3));
                destinations2.add(uhd);
                SurfaceCombination yuv = new SurfaceCombination();
                yuv.add(JsonSerializersModule.create(SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase3));
                JsonArrayWriter.addBoth(yuv, JsonSerializersModule.create(SyncOwner.YUV, ConfigSize.S1080P_16_9, useCase3), SyncOwner.PRIV, ConfigSize.S1080P_16_9, useCase4);
                destinations2.add(yuv);
                return destinations2;
            case 18:
                // The host state starts with an empty map, two nulls and false.
                return new HostState(EmptyMap.INSTANCE, null, null, false);
            case 19:
                // Kind 19 throws rather than return a default, so reading it without a provider
                // fails at once.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 20:
                UiDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                return DefaultContext.INSTANCE;
            case 21:
                return null;
            case 22:
                // Kind 22 gives a dimension value of 48.
                return new DpValue(48.0f);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return FirstDefault.INSTANCE;
            case 26:
                return SecondDefault.INSTANCE;
            case 27:
                return ThirdDefault.INSTANCE;
            case 28:
                return FourthDefault.INSTANCE;
            default:
                // Every kind not matched above, including negative bytes, falls through to this
                // default.
                return FallbackDefault.INSTANCE;
        }
    }
}
