/*
 * Supplies a value on demand, with kind choosing which one: serializers for route, section, tab
 * and type-category types and for string collections, initial mutable states, a color scheme, a
 * list state, the IO dispatcher and other defaults. Kinds 8 and 12 throw to report a composition
 * local that was never provided. Kinds 7, 9, 10, 18, 27 and any kind above 28 return null.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.calvatec.lifedashboard.MqttSensor;
import com.calvatec.lifedashboard.OptionsConfig;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhenToSend;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.LDTab;
import com.calvatec.lifedashboard.ui.ld.LDTypeCategory;

import java.lang.annotation.Annotation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DataProvider2 implements Function0 {
    /**
     * Fixed at construction; selects the branch in invoke.
     */
    public final byte kind;

    public DataProvider2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Serializer for the WhenToSend singleton object, with no annotations.
                return new ObjectSerializer("com.sampleuser.lifedashboard.ui.ld.LDRoute.WhenToSend", LDRoute$WhenToSend.INSTANCE, new Annotation[0]);
            case 1:
                return LDSection.createSerializer();
            case 2:
                return LDTab.createSerializer();
            case 3:
                // Color scheme built with a true flag and the green accent.
                return ColorSchemes.create(true, AccentColor.Green);
            case 4:
                return LDTypeCategory.createSerializer();
            case 5:
                return new IndexedFunction(3);
            case 6:
                // List state starting at index 0 with offset 0 under ListState's constructor
                // order.
                return new ListState(0, 0);
            case 7:
                return null;
            case 8:
                // Throwing instead of returning null makes a missing lifecycle owner fail at once,
                // at the point where it is read.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 9:
            case 10:
                return null;
            case 11:
                {
                    LocalHolder holder = Locals.INSTANCE;
                    return DispatcherKeys.DEFAULT_VALUE;
                }
            case 12:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 13:
                // Kinds 13, 16 and 21 each return a separate state that starts false. Kind 14
                // starts the filter at All, and kind 15 starts empty.
                return States.mutable(Boolean.FALSE);
            case 14:
                return States.mutable(FilterMode.All);
            case 15:
                return States.mutable(null);
            case 16:
                return States.mutable(Boolean.FALSE);
            case 17:
                return Repo.INSTANCE;
            case 18:
                return null;
            case 19:
                {
                    MqttSensor.Companion companion = MqttSensor.Companion;
                    // String-to-string map serializer; kind 23 returns the same shape, and kinds
                    // 22 and 24 return string list serializers.
                    return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                }
            case 20:
                {
                    // The scope is cancelled before it is returned, so it starts out in the
                    // cancelled state.
                    CoroutineScope loadCancellationTracker3 = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
                    CoroutineScopeKt.cancel(loadCancellationTracker3, null);
                    return loadCancellationTracker3;
                }
            case 21:
                return States.mutable(Boolean.FALSE);
            case 22:
                {
                    OptionsConfig.Companion companion = OptionsConfig.Companion;
                    return new ArrayListSerializer(StringSerializer.INSTANCE);
                }
            case 23:
                {
                    OptionsConfig.Companion companion = OptionsConfig.Companion;
                    return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                }
            case 24:
                {
                    OptionsConfig.Companion companion = OptionsConfig.Companion;
                    return new ArrayListSerializer(StringSerializer.INSTANCE);
                }
            case 25:
                return new DefaultHolder();
            case 26:
                return new PathMeasurer(new PathMeasure());
            case 27:
                return null;
            case 28:
                {
                    Dispatchers holder = Dispatchers.INSTANCE;
                    // The IO dispatcher from kotlinx coroutines.
                    return Dispatchers.getIO();
                }
            default:
                return null;
        }
    }
}
