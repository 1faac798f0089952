/*
 * Static helpers, each a few lines: string concatenation, pair and lazy constructors, sums using
 * protobuf varint sizes, a mask-pattern test, and small wrappers that add to collections or JSON
 * builders or call Compose and Rx callbacks. The helpers share no state and can be called in any
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.protobuf.CodedOutputStream;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class MiscUtils {
    /**
     * Stores the list's element count under groupKey and replaces any existing entry for that key.
     */
    public static void putListSize(List items, LinkedHashMap counts, HealthRecordType groupKey) {
        counts.put(groupKey, items.size());
    }

    /**
     * Adds the varint byte length of a to b, c and d; for example, a = 300 takes 2 bytes, so (300,
     * 1, 1, 1) gives 5.
     */
    public static int sumOfFour(int a, int b, int c, int d) {
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d;
    }

    /**
     * Values 1 to 4 map to names; any other value returns the literal string "null", not a null
     * reference.
     */
    public static String sizeModeName(int sizeMode) {
        if (sizeMode == 1) return "Wrap";
        if (sizeMode == 2) return "Fixed";
        if (sizeMode == 3) return "Expand";
        if (sizeMode != 4) return "null";
        return "MatchParent";
    }

    // Mask pattern condition for the cell at (i, j)
    public static boolean isPatternMatch(int selector, int i, int j) {
        // Selectors 1 to 7 pick a rule, and any other selector, including 0 or 8, uses the last
        // formula. Addition binds tighter than &, so case 1 tests the parity of i + j. For
        // example, case 4 with i = 1 and j = 2 gives 3 % 3 == 0, which is true.
        switch (selector) {
            case 1: return (i + j & 1) == 0;
            case 2: return (i & 1) == 0;
            case 3: return j % 3 == 0;
            case 4: return (i + j) % 3 == 0;
            case 5: return ((i / 2) + (j / 3) & 1) == 0;
            case 6: return (i * j) % 6 == 0;
            case 7: return (i * j) % 6 < 3;
            default: return ((i + j) + (i * j) % 3 & 1) == 0;
        }
    }

    /**
     * Same computation as sumOfFour.
     */
    public static int sumOfHashes(int a, int b, int c, int d) {
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d;
    }

    /**
     * The name is only validated; the returned lambda has tag 3 and does not keep the name.
     */
    public static SelectorLambda createFromName(String name) {
        NameValidator.validate(name);
        return new SelectorLambda((byte) 3);
    }

    /**
     * first and second become an IntSpan in the pair's first slot, and last fills the second slot
     * as it is.
     */
    public static Pair pairWithInts(int first, int second, Integer last) {
        return new Pair(new IntSpan(first, second), last);
    }

    /**
     * The key comes first and a new IntHolder second; pairWithLimitCounter differs only in using
     * IntBox.
     */
    public static Pair pairWithCounter(int initial, MetricKey key) {
        return new Pair(key, new IntHolder(initial));
    }

    public static Pair pairWithLimitCounter(int initial, LimitKey key) {
        return new Pair(key, new IntBox(initial));
    }

    public static Pair pairWithCategoryCounter(int initial, CategoryKey key) {
        return new Pair(key, new IntHolder(initial));
    }

    /**
     * The initializer runs on the first access of the Lazy's value, and with LazyKt.lazy's default
     * mode that first run is synchronized.
     */
    public static Lazy wrapFlow(ElementSource source, ElementBody body, int v) {
        return LazyKt.lazy(new ElementInitializer(source, body, v, (byte) 0));
    }

    public static Lazy wrapFlowIndex(IndexedSource source, int index) {
        return LazyKt.lazy(new IndexedInitializer(source, index));
    }

    /**
     * Adds item to the list but returns a new ItemGroup, not item itself.
     */
    public static ItemGroup addAndCreate(ArrayList elements, ItemGroup item) {
        elements.add(item);
        return new ItemGroup();
    }

    /**
     * Array clone is shallow, so the copy shares its elements with o; a null array throws
     * NullPointerException.
     */
    public static Object cloneObject(Object[] o) throws CloneNotSupportedException {
        return o.clone();
    }

    /**
     * The order is separator, age, label, days; for example, (3, 7, "[", "/") gives "[3/7".
     */
    public static String concatWithSeparators(int age, int days, String separator, String label) {
        return new StringBuilder(separator).append(age).append(label).append(days).toString();
    }

    /**
     * The message comes before the number; for example, (5, "n=") gives "n=5".
     */
    public static String concatIntString(int number, String message) {
        return new StringBuilder(message).append(number).toString();
    }

    public static String withPrefix(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatLongString(long value, String message) {
        return new StringBuilder(message).append(value).toString();
    }

    public static String concatObjectString(Object o, String message) {
        return new StringBuilder(message).append(o).toString();
    }

    /**
     * Changes sb itself and returns the builder's whole contents after value and delimiter are
     * appended.
     */
    public static String appendAndReturn(StringBuilder sb, String value, char delimiter) {
        sb.append(value);
        sb.append(delimiter);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String start, int value, String end) {
        return new StringBuilder(start).append(value).append(end);
    }

    /**
     * Passes each of the five values to DashboardUi2.packHighBits in argument order.
     */
    public static void validateAll(int expected, int warmupIterations, int measuredIterations, int threads, int avoidDce) {
        DashboardUi2.packHighBits(expected);
        DashboardUi2.packHighBits(warmupIterations);
        DashboardUi2.packHighBits(measuredIterations);
        DashboardUi2.packHighBits(threads);
        DashboardUi2.packHighBits(avoidDce);
    }

    /**
     * inputState receives comp and the boxed count, and the node is then ended on slots, which may
     * be a different composer from comp.
     */
    public static void applyState(int remainingRungs, Composer comp, Function2 inputState, Composer slots) {
        inputState.invoke(comp, Integer.valueOf(remainingRungs));
        slots.endNode();
    }

    /**
     * Both values go into the same map; if key equals secondaryKey, the second put replaces the
     * first.
     */
    public static void putTwoEntries(int totalCount, HashMap accumulationBufferSize, String key, int newValue, String secondaryKey) {
        accumulationBufferSize.put(key, Integer.valueOf(totalCount));
        accumulationBufferSize.put(secondaryKey, Integer.valueOf(newValue));
    }

    /**
     * callbacks is only null-checked; the error sent to handler is the one terminate takes out of
     * start, which leaves start in a terminal state.
     */
    public static void errorWith(AtomicThrowable callbacks, AtomicThrowable start, Subscriber handler) {
        callbacks.getClass();
        handler.onError(ExceptionHelper.terminate(start));
    }

    /**
     * blocking is added directly, then one combined entry built from the other three.
     */
    public static void subscribeBoth(ItemGroup set, BlockingEntry blocking, NonBlockingEntry nonBlocking, MutateEntry mutate, UiEntry ui) {
        set.add(blocking);
        set.add(JsonSerializersModule.combine(nonBlocking, mutate, ui));
    }

    /**
     * Puts key mapped to entityId into builder, then appends the built object to the list.
     */
    public static void addEntryTo(JsonObjectBuilder builder, String key, String entityId, ArrayList list) {
        JsonElementBuildersKt.put(builder, key, entityId);
        list.add(builder.build());
    }

    /**
     * Appends the four parts in order with no separators; a null Double appends "null".
     */
    public static void appendDoubles(StringBuilder builder, Double value, String plus, Double plus2, String minus) {
        builder.append(value);
        builder.append(plus);
        builder.append(plus2);
        builder.append(minus);
    }

    public static void appendStrings(StringBuilder builder, String prefix, String plus, String plus2, String minus) {
        builder.append(prefix);
        builder.append(plus);
        builder.append(plus2);
        builder.append(minus);
    }

    /**
     * Wraps the list in a JsonArray and stores it in the builder under key.
     */
    public static void putJsonArray(ArrayList scenarios, JsonObjectBuilder builder, String key) {
        builder.put(key, new kotlinx.serialization.json.JsonArray(scenarios));
    }
}
