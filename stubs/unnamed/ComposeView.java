/*
 * Unlike Compose, where ComposeView holds an AndroidComposeView child that owns the layout nodes,
 * this one view owns the root node, the composer and input dispatch itself; activeViews,
 * provideHostLocal, tap, describe and typeText have no Compose counterpart.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.ui.platform.ComposeView with AndroidComposeView: the View that
 * ContentSetter.setContent puts into an activity. It owns the composer and the root layout node,
 * lays the tree out in onMeasure/onLayout, draws it onto the Canvas in dispatchDraw, and routes
 * touches to the pointer nodes they hit and typed text to the focused text input.
 */
public class ComposeView extends ViewGroup {
    public final LayoutNode root = new LayoutNode();
    public final Composer composer;
    private final Runnable onStateWrite = this::onStateWrite;
    private final Map<Integer, List<LayoutNode.Hit>> pointerPaths = new HashMap<>();
    private final Map<Integer, long[]> lastPositions = new HashMap<>();
    private final Map<Integer, Long> lastTimes = new HashMap<>();
    private boolean measuredOnce;
    /** The text input that gets typed text and key events, if one has focus. */
    public TextInputTarget focusedInput;
    /** Extra locals the host provides (LocalLifecycleOwner and the like). */
    private final ArrayList<ProvidedValue> hostLocals = new ArrayList<>();

    public ComposeView(Context context) {
        super(context);
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.root.setMeasurePolicy(ROOT_POLICY);
        this.composer = new Composer(this.root, null, this::requestComposeLayout);
        this.root.attach(this);
    }

    /** Stacks the children at the top left within the view's constraints (the root's policy). */
    static final MeasurePolicy ROOT_POLICY = (scope, measurables, constraints) -> {
        ArrayList<PlaceableBox> placeables = new ArrayList<>();
        int width = Constraints.getMinWidth(constraints);
        int height = Constraints.getMinHeight(constraints);
        for (Object child : measurables) {
            PlaceableBox placeable = ((Measurable) child).measure(constraints);
            placeables.add(placeable);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        return scope.layout(width, height, java.util.Collections.emptyMap(), placementScope -> {
            for (PlaceableBox placeable : placeables) {
                ((EventHolder) placementScope).placeRelative(placeable, 0, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    };

    private static final ArrayList<java.lang.ref.WeakReference<ComposeView>> VIEWS = new ArrayList<>();

    /** The views composing now, oldest first (an activity's, then its dialogs'), for runs and tests. */
    public static List<ComposeView> activeViews() {
        ArrayList<ComposeView> out = new ArrayList<>();
        synchronized (VIEWS) {
            VIEWS.removeIf(ref -> ref.get() == null || ref.get().composer.disposed);
            for (java.lang.ref.WeakReference<ComposeView> ref : VIEWS) {
                out.add(ref.get());
            }
        }
        return out;
    }

    /** Adds a local the content sees from the root (before setContent). */
    public void provideHostLocal(ProvidedValue value) {
        this.hostLocals.add(value);
    }

    /** Composes the content inside the host's locals (LocalContext, LocalView, ...). */
    public void setContent(Function2 content) {
        // locals handed in by the host come first, so this view's own platform values win
        ArrayList<ProvidedValue> values = new ArrayList<>(this.hostLocals);
        Context context = getContext();
        values.add(AndroidLocals.LOCAL_CONTEXT.provides(context));
        values.add(AndroidLocals.LOCAL_CONFIGURATION.provides(new Configuration(context.getResources().getConfiguration())));
        values.add(AndroidLocals.LOCAL_VIEW.provides(this));
        values.add(AndroidLocals.localResources.provides(context.getResources()));
        values.add(AndroidLocals.LOCAL_DENSITY.provides(getDensityScope()));
        if (context instanceof androidx.lifecycle.LifecycleOwner) {
            values.add(PlatformLocals.LOCAL_LIFECYCLE_OWNER.provides(context));
        }
        ProvidedValue[] provided = values.toArray(new ProvidedValue[0]);
        StateObject.addWriteListener(this.onStateWrite);
        synchronized (VIEWS) {
            VIEWS.add(new java.lang.ref.WeakReference<>(this));
        }
        // Composes immediately, even before the view is attached to a window, whereas Compose's
        // ComposeView keeps the content and creates the composition only once the view is
        // attached.
        this.composer.setContent((c, changed) -> {
            Composer composer = (Composer) c;
            composer.startProviders(provided);
            content.invoke(composer, Integer.valueOf(0));
            composer.endProviders();
            return kotlin.Unit.INSTANCE;
        });
    }

    public void disposeComposition() {
        StateObject.removeWriteListener(this.onStateWrite);
        this.composer.dispose();
    }

    private void onStateWrite() {
        // Any StateObject write, from any composition, posts a relayout and redraw of the whole
        // view; Compose instead relayouts and redraws only the nodes whose observed reads changed.
        post(this::requestComposeLayout);
    }

    void requestComposeLayout() {
        requestLayout();
        invalidate();
    }

    void onNodeDetached(LayoutNode node) {
        for (List<LayoutNode.Hit> path : this.pointerPaths.values()) {
            path.removeIf(hit -> hit.node instanceof ModifierNode && ((ModifierNode) hit.node).layoutNode == node);
        }
    }

    public LayoutDirection getComposeLayoutDirection() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    public DensityScope getDensityScope() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return DensityScope.of(metrics.density, getResources().getConfiguration().fontScale);
    }

    static long constraintsOf(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int minW = 0;
        int maxW = Constraints.Infinity;
        int minH = 0;
        int maxH = Constraints.Infinity;
        switch (MeasureSpec.getMode(widthSpec)) {
            case MeasureSpec.EXACTLY:
                minW = width;
                maxW = width;
                break;
            case MeasureSpec.AT_MOST:
                maxW = width;
                break;
            default:
                break;
        }
        switch (MeasureSpec.getMode(heightSpec)) {
            case MeasureSpec.EXACTLY:
                minH = height;
                maxH = height;
                break;
            case MeasureSpec.AT_MOST:
                maxH = height;
                break;
            default:
                break;
        }
        return Constraints.create(minW, maxW, minH, maxH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.root.layoutDirection = getComposeLayoutDirection();
        this.root.measure(constraintsOf(widthMeasureSpec, heightMeasureSpec));
        setMeasuredDimension(this.root.getWidth(), this.root.getHeight());
        this.measuredOnce = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!this.measuredOnce) {
            this.root.measure(Constraints.fixed(r - l, b - t));
        }
        this.root.outer().placeAt(0L, 0.0f, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // a state change since the last layout is measured now, so the picture is current
        if (isLayoutRequested() && getWidth() > 0) {
            this.root.measure(Constraints.fixed(getWidth(), getHeight()));
            this.root.outer().placeAt(0L, 0.0f, null);
        }
        this.root.draw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        long uptime = event.getEventTime();
        if (action == MotionEvent.ACTION_CANCEL) {
            for (List<LayoutNode.Hit> path : this.pointerPaths.values()) {
                for (LayoutNode.Hit hit : path) {
                    hit.node.onCancelPointerInput();
                }
            }
            this.pointerPaths.clear();
            this.lastPositions.clear();
            this.lastTimes.clear();
            return true;
        }
        int actionIndex = event.getActionIndex();
        boolean handled = false;
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); i++) {
            ids.add(event.getPointerId(i));
        }
        // a new pointer finds the nodes it hits; it keeps them until it goes up
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int id = event.getPointerId(actionIndex);
            ArrayList<LayoutNode.Hit> path = new ArrayList<>();
            this.root.hitTest(event.getX(actionIndex), event.getY(actionIndex), 0.0f, 0.0f, path);
            this.pointerPaths.put(id, path);
        }
        // one event per node group: every pointer's change, in the node's coordinates
        ArrayList<LayoutNode.Hit> nodes = new ArrayList<>();
        for (List<LayoutNode.Hit> path : this.pointerPaths.values()) {
            for (LayoutNode.Hit hit : path) {
                boolean known = false;
                for (LayoutNode.Hit seen : nodes) {
                    known |= seen.node == hit.node;
                }
                if (!known) {
                    nodes.add(hit);
                }
            }
        }
        ArrayList<PointerInputChange> changes = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            boolean up = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && i == actionIndex;
            boolean down = (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && i == actionIndex;
            long[] previous = this.lastPositions.get(id);
            long position = PointerInputChange.offset(event.getX(i), event.getY(i));
            long previousPosition = previous != null ? previous[0] : position;
            Long previousTime = this.lastTimes.get(id);
            changes.add(new PointerInputChange(id, uptime, position, !up, previousTime != null ? previousTime : uptime, previousPosition, !down && previous != null));
            this.lastPositions.put(id, new long[]{position});
            this.lastTimes.put(id, uptime);
        }
        handled = dispatchPointer(nodes, changes, event) || handled;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            int id = event.getPointerId(actionIndex);
            this.pointerPaths.remove(id);
            this.lastPositions.remove(id);
            this.lastTimes.remove(id);
        }
        if (action == MotionEvent.ACTION_UP) {
            this.pointerPaths.clear();
            this.lastPositions.clear();
            this.lastTimes.clear();
        }
        return handled || !nodes.isEmpty();
    }

    /** Sends the changes through the hit nodes: down (Initial), up (Main), down again (Final). */
    boolean dispatchPointer(List<LayoutNode.Hit> nodes, List<PointerInputChange> changes, Object motionEvent) {
        if (nodes.isEmpty()) {
            return false;
        }
        // the change objects are shared across nodes, so a consumption is seen by the next node
        PointerEventPass[] passes = {PointerEventPass.Initial, PointerEventPass.Main, PointerEventPass.Final};
        for (PointerEventPass pass : passes) {
            int count = nodes.size();
            for (int k = 0; k < count; k++) {
                LayoutNode.Hit hit = nodes.get(pass == PointerEventPass.Main ? count - 1 - k : k);
                ArrayList<PointerInputChange> local = new ArrayList<>(changes.size());
                for (PointerInputChange change : changes) {
                    local.add(change.translated(-hit.left, -hit.top, null));
                }
                hit.node.onPointerEvent(new PointerEvent(local, motionEvent), pass, (long) hit.width << 32 | hit.height & 0xffffffffL);
                for (int c = 0; c < changes.size(); c++) {
                    if (local.get(c).consumed) {
                        changes.get(c).consumed = true;
                    }
                }
            }
        }
        return true;
    }

    /** Sends a tap at x, y (in the view) through the pointer nodes, as a touch would (for runs and tests). */
    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        onTouchEvent(down);
        onTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * What the screen shows, one line per text and per control (a clickable or a text input),
     * with its place in the view: "text 12,40 100x20: Title", "control 0,80 480x48: Save".
     * A control lists the texts inside it.
     */
    public List<String> describe() {
        ArrayList<String> out = new ArrayList<>();
        describe(this.root, out);
        return out;
    }

    private static void texts(LayoutNode node, List<String> out) {
        ArrayList<Object> chain = new ArrayList<>();
        node.collectChain(chain);
        for (Object item : chain) {
            if (item instanceof TextLayoutNode) {
                out.add(((TextLayoutNode) item).text);
            }
        }
        for (LayoutNode child : node.getChildren()) {
            texts(child, out);
        }
    }

    private static void describe(LayoutNode node, List<String> out) {
        ArrayList<Object> chain = new ArrayList<>();
        node.collectChain(chain);
        int[] position = node.positionInRoot();
        String place = position[0] + "," + position[1] + " " + node.getWidth() + "x" + node.getHeight();
        for (Object item : chain) {
            if (item instanceof ClickableElement.ClickableNode || item instanceof TextInputTarget) {
                ArrayList<String> inside = new ArrayList<>();
                texts(node, inside);
                String state = item instanceof ClickableElement.ClickableNode && !((ClickableElement.ClickableNode) item).isEnabled() ? " (disabled)" : "";
                out.add("control " + place + state + ": " + String.join(" | ", inside));
            }
            if (item instanceof TextLayoutNode) {
                out.add("text " + place + ": " + ((TextLayoutNode) item).text);
            }
        }
        for (LayoutNode child : node.getChildren()) {
            describe(child, out);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return this.focusedInput != null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        TextInputTarget target = this.focusedInput;
        if (target == null) {
            return null;
        }
        outAttrs.inputType = target.getInputType();
        // Always only the no-fullscreen flag; Compose fills imeOptions from the focused text
        // field's ImeOptions, such as its IME action.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN;
        return new TextInputConnection(this, target);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.focusedInput != null && this.focusedInput.onKeyEvent(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Gives a text input the keyboard (null takes it away). */
    public void setFocusedInput(TextInputTarget target) {
        this.focusedInput = target;
        if (target != null) {
            requestFocus();
        }
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.restartInput(this);
            if (target != null) {
                imm.showSoftInput(this, 0);
            } else {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    /** Types text into the focused input, as the keyboard would (for runs and tests). */
    public void typeText(String text) {
        if (this.focusedInput != null) {
            this.focusedInput.commitText(text);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only stops listening for state writes and keeps the composition alive, whereas Compose's
        // ComposeView by default disposes its composition when detached from the window.
        StateObject.removeWriteListener(this.onStateWrite);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.composer.content != null) {
            StateObject.addWriteListener(this.onStateWrite);
        }
    }
}
