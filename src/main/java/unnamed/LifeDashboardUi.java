/*
 * A grab bag of static helpers shared by the dashboard UI, all backed by constants that the static
 * block builds once when the class loads. One group reads health records: readValue and
 * hasDataInRange switch on the concrete sample or record type, and fractionOfRange measures how
 * much of an interval record falls inside a time range. A second group resumes and dispatches
 * coroutine continuations, wrapping any dispatcher failure with its dispatcher and context. The
 * rest build Compose modifiers and specs, load fonts from resources, search for items beyond a
 * lazy list's bounds, map camera exceptions to integer codes, and read Bundle values across API
 * levels.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.Toast;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.xmlpull.v1.XmlPullParserException;

public abstract class LifeDashboardUi {
    /**
     * Holds 91 slots, indexes 0 to 90; nothing in this class writes to it, so every entry stays
     * 0.0f here.
     */
    public static final float[] angleTable = new float[91];
    public static final ComposeLambda primaryLambda;
    public static final ComposeLambda secondaryLambda;
    public static final ComposeLambda tertiaryLambda;
    public static final Object lock;
    public static final Sentinel undefinedSentinel;
    public static final Sentinel reusableClaimedSentinel;
    public static final MultiFunctionAdapter adapter1;
    public static final MultiTaskRunnable taskRunnable;
    public static final DefaultHolder defaultHolder;
    public static final MultiFunctionAdapter adapter2;
    public static final MultiFunctionAdapter adapter3;
    public static final MultiFunctionAdapter adapter4;
    public static final MultiFunctionAdapter adapter5;
    public static final MultiFunctionAdapter adapter6;
    public static final ValueHolder valueHolder;
    public static final MultiFunctionAdapter adapter7;
    public static final SchemeHolder schemeHolder;
    public static final ErrorCodeBox errorCode1000;
    public static final ErrorCodeBox errorCode1008;
    public static final long[] emptyLongArray;
    public static final ColorRole onSurfaceVariant;
    public static final float disabledAlpha;
    public static final FunctionPair pairX;
    public static final FunctionPair pairY;
    public static final FunctionPair pairZ;
    public static final FunctionPair pairA;
    public static final FunctionPair pairB;
    public static final FunctionPair pairC;
    public static final FunctionPair pairD;
    public static final FunctionPair pairE;
    public static final FunctionPair pairF;

    static {
        primaryLambda = new ComposeLambda(-829281129, new LambdaSeed((byte) 7), false);
        secondaryLambda = new ComposeLambda(1101844505, new LambdaSeed((byte) 8), false);
        tertiaryLambda = new ComposeLambda(-64178850, new LambdaSeed2((byte) 26), false);
        lock = new Object();
        undefinedSentinel = new Sentinel("UNDEFINED", (byte) 4);
        reusableClaimedSentinel = new Sentinel("REUSABLE_CLAIMED", (byte) 4);
        adapter1 = new MultiFunctionAdapter((byte) 20);
        taskRunnable = new MultiTaskRunnable((byte) 1);
        defaultHolder = new DefaultHolder();
        adapter2 = new MultiFunctionAdapter((byte) 17);
        adapter3 = new MultiFunctionAdapter((byte) 22);
        adapter4 = new MultiFunctionAdapter((byte) 18);
        adapter5 = new MultiFunctionAdapter((byte) 23);
        adapter6 = new MultiFunctionAdapter((byte) 19);
        valueHolder = new ValueHolder((byte) 1);
        adapter7 = new MultiFunctionAdapter((byte) 21);
        schemeHolder = new SchemeHolder((byte) 8);
        errorCode1000 = new ErrorCodeBox(1000);
        new ErrorCodeBox(1007);
        errorCode1008 = new ErrorCodeBox(1008);
        new ErrorCodeBox(1002);
        emptyLongArray = new long[0];
        onSurfaceVariant = ColorRole.OnSurfaceVariant;
        disabledAlpha = 0.38F;
        pairX = new FunctionPair(new ScopeFunction((byte) 20), new DispatchFunction2((byte) 7));
        pairY = new FunctionPair(new ScopeFunction((byte) 21), new ScopeFunction((byte) 22));
        pairZ = new FunctionPair(new ScopeFunction((byte) 23), new ScopeFunction((byte) 24));
        pairA = new FunctionPair(new ScopeFunction((byte) 25), new ScopeFunction((byte) 26));
        pairB = new FunctionPair(new ScopeFunction((byte) 27), new ScopeFunction((byte) 28));
        pairC = new FunctionPair(new ScopeFunction((byte) 29), new DispatchFunction2((byte) 0));
        pairD = new FunctionPair(new DispatchFunction2((byte) 1), new DispatchFunction2((byte) 2));
        pairE = new FunctionPair(new DispatchFunction2((byte) 3), new DispatchFunction2((byte) 4));
        pairF = new FunctionPair(new DispatchFunction2((byte) 5), new DispatchFunction2((byte) 6));
    }

    /**
     * Gets the numeric value of a series sample by checking its concrete type; hasDataInRange
     * reads the sample time with the same chain of type checks.
     */
    public static double readValue(Object sample) {
        // Throws NullPointerException right away for a null sample.
        sample.getClass();
        if (sample instanceof ValueDouble) {
            return ((ValueDouble) sample).value;
        }
        if (sample instanceof SpeedSample) {
            return ((SpeedSample) sample).speed.asDouble();
        }
        if (sample instanceof TimedValue) {
            return ((TimedValue) sample).value;
        }
        // An unsupported sample type is reported rather than thrown, and the caller gets 0.0, so a
        // bad sample adds nothing to a total.
        Logger2.reportError(MiscUtils.concatObjectString(sample, "Unsupported type for value: "));
        return 0.0;
    }

    /**
     * Returns true only for the four D-pad arrow keys; every other key, including D-pad center,
     * returns false.
     */
    public static final boolean isDirectionalKey(KeyEvent event) {
        long key = KeyEvents.toKey(event);
        int baseCode = DirectionKeys.BASE_CODE;
        return DirectionKeys.matches(key, DirectionKeys.DPAD_UP) || DirectionKeys.matches(key, DirectionKeys.DPAD_DOWN) || DirectionKeys.matches(key, DirectionKeys.DPAD_LEFT) || DirectionKeys.matches(key, DirectionKeys.DPAD_RIGHT);
    }

    public static final Modifier applyPointerFilter(Modifier modifier, PointerConfig config, PointerKind kind, PointerScope scope) {
        return modifier.then(new PointerFilter(config, kind, scope));
    }

    /**
     * Loads a font resource as a Typeface. The resource path must start with "res/". Plain font
     * files are loaded directly and cached under a key built from the resources, the id, the path
     * and the asset cookie. ".xml" paths are parsed as font families instead.
     */
    public static final Typeface getFontCompat(FontRes font, Context context) {
        int resId = font.resId;
        Object shared = FontHolder.SHARED;
        boolean restricted = context.isRestricted();
        Typeface typeface = null;
        // With a restricted context nothing is loaded, so typeface stays null and the getClass()
        // check at the end throws NullPointerException.
        if (!restricted) {
            TypedValue value = new TypedValue();
            Resources resources = context.getResources();
            resources.getValue(resId, value, true);
            CharSequence string = value.string;
            // A resource with no string value has no file path, so it cannot be a font and fails
            // at once.
            if (string == null) {
                throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resId) + "\" ("
                        + Integer.toHexString(resId) + ") is not a Font: " + value);
            }
            String path = string.toString();
            if (path.startsWith("res/")) {
                int assetCookie = value.assetCookie;
                TypefaceCache cache = TypefaceCompatUtil.CACHE;
                // Checks the cache first, so each font file is decoded once per resources, id,
                // path and cookie.
                typeface = (Typeface) cache.get(TypefaceCompatUtil.createCacheKey(resources, resId, path, assetCookie));
                if (typeface == null) {
                    try {
                        // The extension test ignores case, so ".XML" also takes the font-family
                        // branch.
                        if (!path.toLowerCase().endsWith(".xml")) {
                            int fileAssetCookie = value.assetCookie;
                            typeface = TypefaceCompatUtil.IMPL.createFromFontFile(context, resources, resId, path);
                            if (typeface != null) {
                                // Only a successful load is cached; a null result is retried on
                                // the next call.
                                cache.put(TypefaceCompatUtil.createCacheKey(resources, resId, path, fileAssetCookie), typeface);
                            }
                        } else {
                            FontFamilyEntry family = ResultUtils.parseFontFamily(resources.getXml(resId), resources);
                            if (family != null) {
                                typeface = TypefaceCompatUtil.createFromFamilyXml(context, family, resources, resId, path, value.assetCookie, null);
                            } else {
                                Log.e("ResourcesCompat", "Failed to find font-family tag");
                                typeface = null;
                            }
                        }
                    } catch (XmlPullParserException e) {
                        Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                        typeface = null;
                    } catch (IOException e) {
                        Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
                        typeface = null;
                    }
                }
            } else {
                typeface = null;
            }
            if (typeface == null) {
                throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(resId)
                        + " could not be retrieved.");
            }
        }
        typeface.getClass();
        return typeface;
    }

    /**
     * Returns the larger of two values; on a tie compareTo gives 0, so the first argument wins.
     * Both arguments must be non-null.
     */
    public static Comparable maxOf(Comparable first, Comparable second) {
        first.getClass();
        second.getClass();
        return first.compareTo(second) >= 0 ? first : second;
    }

    /**
     * Treats a single element as a whole context: removing its own key leaves the empty context,
     * and any other key leaves it unchanged.
     */
    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        key.getClass();
        return CoreUtils.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static final Modifier applyPointerHandler(Modifier modifier, ValueFunction handler) {
        return modifier.then(new PointerHandler(handler));
    }

    /**
     * Adding an element to the empty context just returns the element. Otherwise the existing
     * context is folded into a merge that starts from the element.
     */
    public static ExecutionContext plusContext(ContextElement element, ExecutionContext context) {
        context.getClass();
        return context == EmptyContext.INSTANCE ? element : (ExecutionContext) context.fold(new SwitchFunction((byte) 13), element);
    }

    /**
     * Resumes a continuation with a result. A plain continuation is resumed directly. A dispatched
     * one is either handed to its dispatcher, queued on the thread's event loop, or resumed inline
     * on this thread.
     */
    public static final void resumeWithDispatch(Continuation continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Dispatcher dispatcher = dispatched.dispatcher;
            Continuation delegate = dispatched.delegate;
            // A failed result is wrapped in a FailureWrapper so the dispatched state tells a
            // failure apart from a normal value.
            Throwable exception = ResultBox.exceptionOrNull(result);
            Object state;
            if (exception == null) {
                state = result;
            } else {
                state = new FailureWrapper(exception, false);
            }
            // When the dispatcher says a dispatch is needed, the state and resume mode are stored
            // on the continuation before it is dispatched, because it runs later as a Runnable and
            // reads them then.
            if (isDispatchNeededSafely(dispatcher, delegate.getContext())) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatchSafely(dispatcher, delegate.getContext(), dispatched);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.current();
            // A use count of at least 2^32 means this thread's event loop is already running
            // unconfined work. The continuation is then queued instead of being resumed in a
            // nested call, which keeps the stack from growing.
            if (eventLoop.useCount >= 4294967296L) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
            } else {
                // Takes a use on the event loop for the inline resume. Every path must give it
                // back: the normal path at the end, and the fatal path before it rethrows.
                eventLoop.incrementUseCount(true);
                try {
                    JobRef job = (JobRef) delegate.getContext().get(DispatcherKeys.job);
                    // If the job is no longer active, the continuation resumes with its
                    // cancellation exception instead of the result.
                    if (job != null && !job.isActive()) {
                        dispatched.resumeWith(ResultUtils.createFailure(job.getCancellationException()));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        ExecutionContext context = delegate.getContext();
                        // Installs the continuation's thread-context elements for the resume; the
                        // finally block restores the old values unless the undispatched completion
                        // reports that it still owns them.
                        Object oldValue = CoreUtils.updateThreadContext(context, countOrElement);
                        UndispatchedCoroutine undispatched;
                        if (oldValue != CoreUtils.NO_THREAD_ELEMENTS) {
                            undispatched = AppHelpers.updateUndispatchedCompletion(delegate, context, oldValue);
                        } else {
                            undispatched = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                CoreUtils.restoreThreadContext(context, oldValue);
                            }
                        }
                    }
                    // Drains unconfined events that the resume queued, all on this thread, before
                    // the use count is decremented.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable failure) {
                    try {
                        dispatched.handleFatalException(failure);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
            return;
        }
        continuation.resumeWith(result);
    }

    /**
     * Runs the dispatcher and wraps any failure in DispatchException, which records the dispatcher
     * and context. The outer catch rethrows it unchanged through rethrowUnchecked.
     */
    public static final void dispatchSafely(Dispatcher dispatcher, ExecutionContext context, Runnable runnable) {
        try {
            try {
                dispatcher.dispatch(context, runnable);
                return;
            } catch (Throwable failure) {
                throw new DispatchException(failure, dispatcher, context);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Same wrapping as dispatchSafely, applied to the dispatcher's isDispatchNeeded check.
     */
    public static final boolean isDispatchNeededSafely(Dispatcher dispatcher, ExecutionContext context) {
        try {
            try {
                return dispatcher.isDispatchNeeded(context);
            } catch (Throwable failure) {
                throw new DispatchException(failure, dispatcher, context);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // statusLabel moved to ScreenTimeSection.

    public static final String parseTimeOfDay(String s) {
        // A string that parses as a number becomes an hour of the day clamped to 0..23 and is
        // formatted as that time on the hour. Anything else is returned as given. For example,
        // "25" becomes 23:00 and "-3" becomes 00:00, each formatted by TimeFormat.
        s.getClass();
        Number number = NumberParser.parse(s);
        if (number != null) {
            LocalTime time = LocalTime.of(CommonOps.coerceIn(number.intValue(), 0, 23), 0);
            time.getClass();
            s = TimeFormat.format(time);
        }
        return s;
    }

    /**
     * First looks up the ancestors for the nearest beyond-bounds node. If that node uses the same
     * layout as this one, it returns null and leaves the work to it. Otherwise it grows this
     * node's own lazy layout one item at a time and calls the block after each step, until the
     * block returns non-null.
     */
    public static final Object searchBeyondBounds(BeyondBoundsNode boundsNode, int direction, ValueFunction block) {
        // Walking ancestors needs an attached node; an unattached one is reported through
        // DebugUtils.fail before the walk starts.
        if (!boundsNode.node.isAttached) {
            DebugUtils.fail("visitAncestors called on an unattached node");
        }
        ModifierNode current = boundsNode.node.parent;
        UiNode layoutNode = CommonOps.requireUiNode(boundsNode);
        int steps;
        Object result;
        ModifierNode found;
        search:
        while (true) {
            steps = 0;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            // Kind bit 0x400 marks nodes that take part in this search. If the aggregate bit at
            // the head of a layout node's chain is clear, the whole layout node is skipped.
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x400) != 0) {
                        found = current;
                        NodeVector stack = null;
                        while (found != null) {
                            if (found instanceof BeyondBoundsNode) {
                                break search;
                            }
                            // A delegating node is searched through its delegates. With exactly
                            // one matching delegate the loop just continues into it. With two or
                            // more, they are pushed onto a stack that is created on first use,
                            // then popped one by one.
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = CommonOps.popOrNull(stack);
                        }
                    }
                }
            }
            // Once a layout node's chain is used up, the search moves to the parent layout node
            // and starts again from its tail. When no parent is left, found is null.
            layoutNode = layoutNode.parent();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.nodes;
                if (chain != null) {
                    current = (TailNode) chain.tail;
                    continue;
                }
            }
            current = null;
        }
        BeyondBoundsNode target = (BeyondBoundsNode) found;
        // The node only searches its own layout when no ancestor was found or the ancestor has a
        // different layout.
        if (target == null || !CoreUtils.areEqual(target.beyondBoundsLayout(), boundsNode.beyondBoundsLayout())) {
            BeyondBoundsLayout layout = boundsNode.beyondBoundsLayout();
            if (layout != null) {
                // Maps the requested focus direction to the layout's search direction.
                int layoutDirection = 5;
                // Maps the focus direction to a layout direction: 5, 6, 3 and 4 map to themselves,
                // 1 maps to 2, and 2 maps to 1. Any other value is reported and the method returns
                // null.
                if (direction != 5) {
                    layoutDirection = 6;
                    if (direction != 6) {
                        layoutDirection = 3;
                        if (direction != 3) {
                            layoutDirection = 4;
                            if (direction != 4) {
                                layoutDirection = 2;
                                if (direction != 1) {
                                    if (direction != 2) {
                                        Logger2.reportError("Unsupported direction for beyond bounds layout");
                                        return null;
                                    }
                                    layoutDirection = 1;
                                }
                            }
                        }
                    }
                }
                // The layout can only be extended when it has items, some of them are visible, and
                // it is attached. Otherwise the block runs once with the empty scope.
                if (layout.stateHolder.state.layoutInfo().totalItemsCount > 0 && !layout.stateHolder.state.layoutInfo().visibleItems.isEmpty() && layout.isAttached) {
                    boolean forward = layout.isForward(layoutDirection);
                    LazyStateHolder holder = layout.stateHolder;
                    int start;
                    if (forward) {
                        // Searching forward starts from the last visible index, capped at the last
                        // item. Searching backward starts from the scroll index, floored at 0.
                        start = Math.min(holder.state.layoutInfo().totalItemsCount - 1, ((VisibleItem) CollectionUtils.last(holder.state.layoutInfo().visibleItems)).index);
                    } else {
                        start = Math.max(0, ((IndexState) holder.state.scrollPosition.index).get());
                    }
                    Holder2 intervalRef = new Holder2();
                    IntervalTracker tracker = layout.intervalTracker;
                    tracker.getClass();
                    Interval interval = new Interval(start, start);
                    // The starting interval is registered with the tracker before any step, which
                    // keeps those items laid out while the block runs.
                    tracker.intervals.add(interval);
                    intervalRef.element = interval;
                    LazyListStateRef listState = layout.stateHolder.state;
                    int itemsPerViewport;
                    if (listState.layoutInfo().visibleItems.isEmpty()) {
                        itemsPerViewport = 0;
                    } else {
                        ListLayoutInfo info = listState.layoutInfo();
                        // The viewport size is packed into a long: the main axis is the low 32
                        // bits for a vertical list and the high 32 bits otherwise.
                        int viewport = (int) (info.orientation == LayoutOrientation.Vertical ? info.viewportSize() & 0xffffffffL : info.viewportSize() >> 32);
                        ListLayoutInfo spacingInfo = listState.layoutInfo();
                        List visibleItems = spacingInfo.visibleItems;
                        int averageSize;
                        if (visibleItems.isEmpty()) {
                            averageSize = 0;
                        } else {
                            int size = visibleItems.size();
                            int totalSize = 0;
                            for (int n = 0; n < size; n++) {
                                totalSize += ((VisibleItem) visibleItems.get(n)).size;
                            }
                            // The average item size includes the spacing. For example, visible
                            // sizes of 180 and 220 with spacing 10 give 200 + 10 = 210, so a
                            // viewport of 1000 fits 1000 / 210 = 4 items.
                            averageSize = totalSize / visibleItems.size() + spacingInfo.mainAxisSpacing;
                        }
                        if (averageSize != 0) {
                            itemsPerViewport = viewport / averageSize;
                            if (itemsPerViewport < 1) {
                                itemsPerViewport = 1;
                            }
                        } else {
                            // A zero average size counts as one item per viewport, which avoids
                            // dividing by zero.
                            itemsPerViewport = 1;
                        }
                    }
                    // Allows at most two viewports' worth of steps, capped at the item count. With
                    // 4 items per viewport and 100 items the limit is 8; with only 5 items it is
                    // 5.
                    int limit = itemsPerViewport << 1;
                    int totalItems = layout.stateHolder.state.layoutInfo().totalItemsCount;
                    if (limit > totalItems) {
                        limit = totalItems;
                    }
                    // Each pass grows the interval by one item at its end (forward) or its start
                    // (backward). It registers the new interval before dropping the old one, so
                    // the items never leave the tracker, then remeasures, and then calls the
                    // block.
                    for (; result == null && layout.hasMoreContent((Interval) intervalRef.element, layoutDirection) && steps < limit; result = block.invoke(new BeyondBoundsScope(layout, intervalRef, layoutDirection))) {
                        Interval previous = (Interval) intervalRef.element;
                        int startIndex = previous.start;
                        int endIndex = previous.end;
                        if (layout.isForward(layoutDirection)) {
                            endIndex++;
                        } else {
                            startIndex--;
                        }
                        IntervalTracker addTracker = layout.intervalTracker;
                        addTracker.getClass();
                        Interval next = new Interval(startIndex, endIndex);
                        addTracker.intervals.add(next);
                        IntervalTracker removeTracker = layout.intervalTracker;
                        Interval old = (Interval) intervalRef.element;
                        removeTracker.intervals.remove(old);
                        intervalRef.element = next;
                        steps++;
                        CommonOps.requireUiNode(layout).remeasure();
                    }
                    IntervalTracker finalTracker = layout.intervalTracker;
                    Interval last = (Interval) intervalRef.element;
                    // Drops the last interval and remeasures, so the extra items are released
                    // after the search whatever it returns.
                    finalTracker.intervals.remove(last);
                    CommonOps.requireUiNode(layout).remeasure();
                    return result;
                }
                return block.invoke(BeyondBoundsLayout.EMPTY_SCOPE);
            }
        }
        return null;
    }

    /**
     * Returns the fraction of the record's duration that lies inside the range, with each range
     * end resolved using the record's own zone offset. For example, a record from 10:00 to 11:00
     * and a range from 10:30 to 12:00 overlap by 30 of 60 minutes, giving 0.5.
     */
    public static double fractionOfRange(IntervalData data, TimeRangeSpec range) {
        if (range instanceof TimeRangeSpec) {
            Instant rangeStart = TimeRangeUtils.resolve(range.start, data.startZoneOffset());
            Instant rangeEnd = TimeRangeUtils.resolve(range.end, data.endZoneOffset());
            Instant end = data.endTime();
            end.getClass();
            Instant clippedEnd = end.compareTo(rangeEnd) <= 0 ? end : rangeEnd;
            // The overlap runs from the later of the two starts to the earlier of the two ends. It
            // is negative when the record and the range do not meet, and the Math.max below turns
            // that into 0.0.
            Duration overlap = Duration.between((Instant) LifeDashboardUi.maxOf(data.startTime(), rangeStart), clippedEnd);
            overlap.getClass();
            Instant totalEnd = data.endTime();
            Instant totalStart = data.startTime();
            totalEnd.getClass();
            totalStart.getClass();
            Duration total = Duration.between(totalStart, totalEnd);
            total.getClass();
            // This is a double division. A record of zero length therefore gives NaN (0 over 0) or
            // infinity rather than throwing.
            return Math.max(0.0, ((double) overlap.toMillis()) / total.toMillis());
        }
        Unreachable.fail();
        return 0.0;
    }

    /**
     * Bits of i stand for arguments left out, each replaced by a default: bit 1 sets f to 1.0, bit
     * 2 sets f2 to 1500.0, and bit 4 sets obj to null.
     */
    public static SpringConfig createSpringSpec(float f, float f2, Object obj, int i) {
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        if ((i & 2) != 0) {
            f2 = 1500.0f;
        }
        if ((i & 4) != 0) {
            obj = null;
        }
        return new SpringConfig(f, f2, obj);
    }

    /**
     * Looks up the record type's name and builds a proto that carries it. A type with no name in
     * RecordTypes.NAMES throws UnsupportedOperationException.
     */
    public static final DataTypeProto toDisplayCode(DataTypeRef dataType) {
        dataType.getClass();
        ProtoBuilder builder = DataTypeProto.newBuilder();
        String s = (String) RecordTypes.NAMES.get(dataType);
        if (s == null) {
            throw new UnsupportedOperationException("Not supported yet: " + dataType);
        }
        // copyOnWrite gives the builder its own message instance, so the setName that follows does
        // not change a message that was built earlier.
        builder.copyOnWrite();
        ((DataTypeProto) builder.instance).setName(s);
        return (DataTypeProto) builder.build();
    }

    public static KeyEvents nullCompletable() {
        CheckKit.requireNonNull(null, "f is null");
        throw null;
    }

    public static CommonOps nullFlowable() {
        CheckKit.requireNonNull(null, "f is null");
        throw null;
    }

    public static SingleSource nullSingle() {
        CheckKit.requireNonNull(null, "f is null");
        throw null;
    }

    /**
     * The action must be non-null; it is wrapped together with the fixed selector byte 12.
     */
    public static FunctionWrapper wrapFunction(ActionFn action) {
        CheckKit.requireNonNull(action, "f is null");
        return new FunctionWrapper(action, (byte) 12);
    }

    /**
     * Bits of mask replace arguments with defaults: bit 1 sets the duration to 300, and bit 4 sets
     * the easing to EasingDefaults.DEFAULT. The delay is 90 unless bit 2 is set, in which case it
     * is 0. For example, mask 7 gives (300, 0, DEFAULT) and mask 0 gives (duration, 90, easing).
     */
    public static DurationSpec createDurationSpec(int duration, int mask, EasingCurve easing) {
        int durationMillis = (mask & 1) != 0 ? 300 : duration;
        int delayMillis = (mask & 2) != 0 ? 0 : 90;
        EasingCurve curve = (mask & 4) != 0 ? EasingDefaults.DEFAULT : easing;
        return new DurationSpec(durationMillis, delayMillis, curve);
    }

    // AboutContent (the About help screen) moved to AboutHelpScreen.

    // AppIcon, UsageBar and the screen time home (SectionHeader, Caption, ScreenTimeContent, MainScreen,
    // MostUsedCard, SecretsBanner, DashboardCards, ActionButtons) moved to ScreenTimeSection.

    public static final void ErrorScreen(ScreenTimeUiState state, LDNavigator navigator, Composer composer, int changed) {
        // A restartable Compose group. The dirty mask adds 4 when state is a new instance (2
        // otherwise) and 32 when the navigator changed (16 otherwise).
        composer.startRestartGroup(-426560352);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changed(navigator) ? 32 : 16);
        // The body is skipped only when the low bits of dirty equal 18, meaning both arguments are
        // unchanged and no force bit is set. For example, both unchanged with changed = 0 gives 2
        // | 16 = 18, which skips, while a new state gives 4 | 16 = 20, which runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LayoutKit.errorLayout(null, ComposeHelpers.rememberLambda(1632721850, new ErrorLambda(state, navigator), composer), composer, 48);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // Gives the restart scope a lambda that calls this screen again with the same
            // arguments whenever the group is invalidated.
            scope.updateBlock = new ErrorLambda(state, navigator, changed);
        }
    }

    /**
     * The flag is stored as an int, 1 for true and 0 for false.
     */
    public static final FlagRef createBoolHolder(boolean value) {
        FlagRef holder = new FlagRef();
        holder.value = value ? 1 : 0;
        return holder;
    }

    public static final IntRef createIntHolder(int value) {
        IntRef holder = new IntRef();
        holder.value = value;
        return holder;
    }

    public static final ObjectRef createObjectHolder(Object value) {
        ObjectRef holder = new ObjectRef();
        holder.value = value;
        return holder;
    }

    /**
     * Bit 0x10 of mask means no role was given, so the role becomes null. An indication that can
     * build its own node, or no indication at all, goes straight into a single ClickableElement.
     */
    public static Modifier applyClickable(Modifier modifier, InteractionSrc interactionSource, IndicationType indication, boolean enabled, RoleType role, Callback onClick, int mask) {
        RoleType clickRole = (mask & 0x10) != 0 ? null : role;
        Modifier clickable;
        if (indication instanceof IndicationNodeFactory) {
            clickable = new ClickableElement(interactionSource, indication, false, enabled, null, clickRole, onClick);
        } else if (indication == null) {
            clickable = new ClickableElement(interactionSource, null, false, enabled, null, clickRole, onClick);
        } else {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Any other indication is added as a separate modifier ahead of the clickable element
            // when an interaction source exists. Without a source, the click is built through a
            // composed modifier at composition time.
            clickable = interactionSource != null ? IndicationKit.indication(base, interactionSource, indication).then(new ClickableElement(interactionSource, null, false, enabled, null, clickRole, onClick))
                    : ModifierMaterializer.composed(base, new ComposedClickable(indication, enabled, clickRole, onClick));
        }
        return modifier.then(clickable);
    }

    public static Modifier applyCombinedClick(Modifier modifier, String label, RoleType role, String longClickLabel, Callback onLongClick, Callback onClick) {
        // Passes the same values to CombinedClickableElement in a different order: the callbacks
        // first, then the role and the two labels.
        return modifier.then(new CombinedClickableElement(onClick, onLongClick, role, label, longClickLabel));
    }

    /**
     * Needs at least one rule. An empty call only logs a failed requirement and returns null, so
     * callers must check for null.
     */
    public static RuleCombinator combineRules(ValueFunction... rules) {
        if (rules.length > 0) {
            return new RuleCombinator(rules, (byte) 0);
        }
        Logger2.log("Failed requirement.");
        return null;
    }

    /**
     * Orders null before every non-null value and treats two nulls as equal; other pairs use
     * compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Decides whether a record has any data in the range. An instant record checks its single
     * time. An interval record needs a payload and a positive overlap fraction. A series record
     * needs at least one sample whose time lies in the range.
     */
    public static boolean hasDataInRange(HealthRecord record, TimeRangeSpec range) {
        if (record instanceof InstantRecord) {
            InstantRecord instantRecord = (InstantRecord) record;
            return TimeRangeUtils.contains(instantRecord.time, range, instantRecord.zoneOffset);
        }
        if (!(record instanceof IntervalRecord)) {
            if (record instanceof SeriesRecord) {
                SeriesRecord series = (SeriesRecord) record;
                List samples = series.samples();
                // An empty sample list has nothing in the range.
                if (samples != null && samples.isEmpty()) {
                    return false;
                }
                Iterator iterator = samples.iterator();
                Instant time;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    Object sample = iterator.next();
                    sample.getClass();
                    if (sample instanceof ValueDouble) {
                        time = ((ValueDouble) sample).time;
                    } else if (sample instanceof SpeedSample) {
                        time = ((SpeedSample) sample).time;
                    } else {
                        if (!(sample instanceof TimedValue)) {
                            Logger2.reportError(MiscUtils.concatObjectString(sample, "Unsupported type for time: "));
                            return false;
                        }
                        time = ((TimedValue) sample).time;
                    }
                } while (!TimeRangeUtils.contains(time, range, series.zoneOffset()));
                return true;
            }
            // Any other record type is reported with its type name, and the method returns false.
            Errors.unsupported((String) RecordTypes.NAMES.get(KClasses.of(record.getClass())), "Unsupported record type for aggregation fallback: ");
            return false;
        }
        return ((IntervalRecord) record).payload != null && fractionOfRange((IntervalData) record, range) > 0.0;
    }

    /**
     * Turns a camera exception into an integer code, checking the exception types in this order.
     * CameraAccessException reasons map as follows: 1 gives 3, 2 gives 6, 3 gives 0, 4 gives 1,
     * and 5 gives 2. Any other reason is logged and gives 11.
     */
    public static int mapCameraError(Exception exception) {
        boolean isAccessException = exception instanceof CameraAccessException;
        boolean shutterSoundFailure = false;
        if (isAccessException) {
            CameraAccessException accessException = (CameraAccessException) exception;
            int reason = accessException.getReason();
            if (reason != 1) {
                if (reason != 2) {
                    if (reason != 3) {
                        if (reason != 4) {
                            if (reason != 5) {
                                Log.w("CXCP", "Unexpected CameraAccessException: " + accessException);
                                return 11;
                            }
                            return 2;
                        }
                        return 1;
                    }
                    return 0;
                }
                return 6;
            }
            return 3;
        }
        if (exception instanceof IllegalArgumentException) {
            return 7;
        }
        if (exception instanceof SecurityException) {
            return 8;
        }
        // Only on API level 28, a RuntimeException whose top stack frame is the method named
        // "_enableShutterSound" gives 10. An empty stack trace counts as no match.
        if (Build.VERSION.SDK_INT == 28) {
            if (exception instanceof RuntimeException) {
                StackTraceElement[] stackTrace = ((RuntimeException) exception).getStackTrace();
                stackTrace.getClass();
                shutterSoundFailure = CoreUtils.areEqual(stackTrace.length == 0 ? null : stackTrace[0].getMethodName(), "_enableShutterSound");
            }
            if (shutterSoundFailure) {
                return 10;
            }
        }
        // Every exception not matched above is logged and gives 11.
        Log.w("CXCP", "Unexpected throwable: " + exception);
        return 11;
    }

    /**
     * Treats a single element as a context: it returns itself for its own key and null for any
     * other key.
     */
    public static ContextElement getElement(ContextElement element, ContextKey key) {
        key.getClass();
        if (CoreUtils.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * On API 34 and later the typed Bundle lookup is used. Older versions use the untyped
     * getParcelable and return the value only if it is a ParcelableEntry, otherwise null, which
     * also covers a missing key.
     */
    public static Object getParcelableCompat(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(key, bundle);
        }
        Class<ParcelableEntry> type = ParcelableEntry.class;
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Subclasses implement this; it takes a hostname and a list, returns a list, and may throw
     * SSLPeerUnverifiedException.
     */
    public abstract List clean(String hostname, List chain) throws SSLPeerUnverifiedException;

    /**
     * The cast to T is erased at runtime, so this throws the original throwable unchanged, checked
     * or not. Its return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
