package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.ui.node.LayoutNode (the code also calls it UiNode, rn2): the node
 * that Layout composables emit. It holds the measure policy, the modifier chain (as
 * ModifierNodes), the composition locals and the children. Measuring runs through the layout
 * modifier nodes of the chain, outermost first, down to the measure policy; each step is a layer
 * with its own size and offset. Draw nodes draw at the layer they stand in front of; pointer
 * nodes get the events that hit that layer.
 */
public final class LayoutNode implements Measurable {
    /** ComposeUiNode.Constructor: what createNode is handed for a layout node. */
    public static final Function0 CONSTRUCTOR = LayoutNode::new;

    static final MeasurePolicy ERROR_POLICY = (scope, measurables, constraints) -> {
        throw new IllegalStateException("Undefined measure and it is required");
    };

    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public MeasurePolicy measurePolicy = ERROR_POLICY;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public LocalValueMap compositionLocalMap = LocalValueMap.EMPTY;
    public int compositeKeyHash;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** The view that hosts the tree, set while attached. */
    public ComposeView owner;
    public float zIndex;

    /** The elements of the modifier, and the node made for each (null for plain elements). */
    final ArrayList<Object> elements = new ArrayList<>();
    final ArrayList<ModifierNode> elementNodes = new ArrayList<>();
    /** The chain with delegates in place, and what each kind of node sees. */
    final ArrayList<Object> flat = new ArrayList<>();
    final ArrayList<LayoutNodeModifier> layoutModifiers = new ArrayList<>();
    final ArrayList<ArrayList<DrawModifierNode>> drawNodes = new ArrayList<>();
    final ArrayList<ArrayList<PointerHandlerNode>> pointerNodes = new ArrayList<>();
    final ArrayList<ParentDataModifierNode> parentDataNodes = new ArrayList<>();
    Layer[] layers = new Layer[0];
    boolean chainDirty = true;

    public LayoutNode() {
    }

    // ---------------------------------------------------------------- tree

    public List<LayoutNode> getChildren() {
        return Collections.unmodifiableList(this.children);
    }

    public boolean isAttached() {
        return this.owner != null;
    }

    /** Replaces the children (the composer gathers them after each pass). */
    public void setChildren(List<Object> nodes) {
        ArrayList<LayoutNode> next = new ArrayList<>(nodes.size());
        for (Object node : nodes) {
            if (node instanceof LayoutNode) {
                next.add((LayoutNode) node);
            }
        }
        if (next.equals(this.children)) {
            return;
        }
        for (LayoutNode old : this.children) {
            if (!next.contains(old)) {
                old.parent = null;
                old.detach();
            }
        }
        for (LayoutNode child : next) {
            if (child.parent != this) {
                child.parent = this;
                if (this.owner != null) {
                    child.attach(this.owner);
                }
            }
        }
        this.children.clear();
        this.children.addAll(next);
        requestRemeasure();
    }

    void attach(ComposeView owner) {
        this.owner = owner;
        this.layoutDirection = owner.getComposeLayoutDirection();
        ensureChain();
        for (ModifierNode node : allNodes()) {
            node.attach(this);
        }
        for (LayoutNode child : this.children) {
            child.attach(owner);
        }
    }

    void detach() {
        for (LayoutNode child : this.children) {
            child.detach();
        }
        for (ModifierNode node : allNodes()) {
            node.detach();
        }
        if (this.owner != null) {
            this.owner.onNodeDetached(this);
        }
        this.owner = null;
    }

    public void requestRemeasure() {
        if (this.owner != null) {
            this.owner.requestComposeLayout();
        }
    }

    public void requestDraw() {
        if (this.owner != null) {
            this.owner.invalidate();
        }
    }

    public DensityScope getDensityScope() {
        return this.owner != null ? this.owner.getDensityScope() : DensityScope.of(1.0f, 1.0f);
    }

    /** A local's value at this node (currentValueOf of CompositionLocalConsumerModifierNode). */
    public Object currentValueOf(CompositionLocal local) {
        return this.compositionLocalMap.read(local);
    }

    // ---------------------------------------------------------------- updates from the composer

    public void setMeasurePolicy(MeasurePolicy policy) {
        if (this.measurePolicy != policy) {
            this.measurePolicy = policy;
            requestRemeasure();
        }
    }

    public void setCompositionLocalMap(LocalValueMap map) {
        this.compositionLocalMap = map;
    }

    public void setCompositeKeyHash(int hash) {
        this.compositeKeyHash = hash;
    }

    /** Takes a new modifier: nodes whose element kind stays at the same place are kept and updated. */
    public void setModifier(Modifier modifier) {
        this.modifier = modifier;
        ArrayList<Object> nextElements = new ArrayList<>();
        modifier.foldIn(nextElements, (list, element) -> {
            ((ArrayList<Object>) list).add(element);
            return list;
        });
        ArrayList<ModifierNode> nextNodes = new ArrayList<>(nextElements.size());
        for (int i = 0; i < nextElements.size(); i++) {
            Object element = nextElements.get(i);
            Object old = i < this.elements.size() ? this.elements.get(i) : null;
            ModifierNode oldNode = i < this.elementNodes.size() ? this.elementNodes.get(i) : null;
            ModifierNode node;
            if (element instanceof ModifierNodeElement) {
                if (old != null && oldNode != null && old.getClass() == element.getClass()) {
                    node = oldNode;
                    if (!old.equals(element)) {
                        ((ModifierNodeElement) element).update(node);
                    }
                    this.elementNodes.set(i, null);
                } else {
                    node = ((ModifierNodeElement) element).create();
                }
            } else if (isNodeKind(element)) {
                node = old == element && oldNode != null ? oldNode : new ElementNode(element);
                if (node == oldNode) {
                    this.elementNodes.set(i, null);
                }
            } else {
                node = null;
            }
            nextNodes.add(node);
        }
        // nodes not taken over leave the chain
        for (ModifierNode left : this.elementNodes) {
            if (left != null && left.isAttached) {
                left.detach();
            }
        }
        this.elements.clear();
        this.elements.addAll(nextElements);
        this.elementNodes.clear();
        this.elementNodes.addAll(nextNodes);
        this.chainDirty = true;
        if (this.owner != null) {
            ensureChain();
            for (ModifierNode node : allNodes()) {
                if (!node.isAttached) {
                    node.attach(this);
                }
            }
        }
        requestRemeasure();
    }

    static boolean isNodeKind(Object element) {
        return element instanceof LayoutNodeModifier || element instanceof DrawModifierNode || element instanceof PointerHandlerNode || element instanceof ParentDataModifierNode;
    }

    /** A plain element that does a node's work itself (a legacy layout or draw modifier). */
    static final class ElementNode extends ModifierNode {
        final Object element;

        ElementNode(Object element) {
            this.element = element;
        }
    }

    void onChainChanged() {
        this.chainDirty = true;
        requestRemeasure();
    }

    List<ModifierNode> allNodes() {
        ArrayList<ModifierNode> out = new ArrayList<>();
        for (ModifierNode node : this.elementNodes) {
            if (node != null) {
                addWithDelegates(node, out);
            }
        }
        return out;
    }

    static void addWithDelegates(ModifierNode node, List<ModifierNode> out) {
        out.add(node);
        if (node instanceof DelegatingNode) {
            for (ModifierNode delegate : ((DelegatingNode) node).delegates) {
                addWithDelegates(delegate, out);
            }
        }
    }

    /** Sorts the chain's nodes by kind; a draw or pointer node belongs to the layer of the next layout node. */
    void ensureChain() {
        if (!this.chainDirty) {
            return;
        }
        this.chainDirty = false;
        this.flat.clear();
        this.layoutModifiers.clear();
        this.drawNodes.clear();
        this.pointerNodes.clear();
        this.parentDataNodes.clear();
        this.drawNodes.add(new ArrayList<>());
        this.pointerNodes.add(new ArrayList<>());
        for (ModifierNode node : allNodes()) {
            Object target = node instanceof ElementNode ? ((ElementNode) node).element : node;
            this.flat.add(target);
            int layer = this.layoutModifiers.size();
            if (target instanceof DrawModifierNode) {
                this.drawNodes.get(layer).add((DrawModifierNode) target);
            }
            if (target instanceof PointerHandlerNode) {
                this.pointerNodes.get(layer).add((PointerHandlerNode) target);
            }
            if (target instanceof ParentDataModifierNode) {
                this.parentDataNodes.add((ParentDataModifierNode) target);
            }
            if (target instanceof LayoutNodeModifier) {
                this.layoutModifiers.add((LayoutNodeModifier) target);
                this.drawNodes.add(new ArrayList<>());
                this.pointerNodes.add(new ArrayList<>());
            }
        }
        Layer[] next = new Layer[this.layoutModifiers.size() + 1];
        for (int i = 0; i < next.length; i++) {
            next[i] = i < this.layers.length ? this.layers[i] : new Layer(this, i);
        }
        this.layers = next;
    }

    // ---------------------------------------------------------------- measuring

    MeasureScope measureScope() {
        DensityScope density = getDensityScope();
        LayoutDirection direction = this.layoutDirection;
        return new MeasureScope() {
            @Override
            public LayoutDirection getLayoutDirection() {
                return direction;
            }

            @Override
            public float getDensity() {
                return density.getDensity();
            }

            @Override
            public float getFontScale() {
                return density.getFontScale();
            }
        };
    }

    /** The node's outer placeable (its first layer). */
    public Layer outer() {
        ensureChain();
        return this.layers[0];
    }

    @Override
    public PlaceableBox measure(long constraints) {
        // Measuring the same node again in one pass simply measures it again in this stub, unlike
        // Compose, which throws an IllegalStateException when a parent measures one child twice in
        // a single pass.
        return outer().measureLayer(constraints);
    }

    @Override
    public Object getParentData() {
        ensureChain();
        Object data = null;
        DensityScope density = getDensityScope();
        for (int i = this.parentDataNodes.size() - 1; i >= 0; i--) {
            data = this.parentDataNodes.get(i).modifyParentData(density, data);
        }
        return data;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return outer().minIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return outer().maxIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return outer().minIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return outer().maxIntrinsicHeight(width);
    }

    /** The default intrinsic size through a layout modifier: measure it with fixed constraints. */
    static int intrinsicThrough(LayoutNodeModifier modifier, IntrinsicMeasureScope scope, Measurable measurable, boolean width, boolean max, int other) {
        Measurable wrapped = new MeasurePolicy.Intrinsics.Wrapper(measurable, max ? MeasurePolicy.Intrinsics.MAX : MeasurePolicy.Intrinsics.MIN,
                width ? MeasurePolicy.Intrinsics.WIDTH : MeasurePolicy.Intrinsics.HEIGHT);
        long constraints = width ? Constraints.create(0, Constraints.Infinity, 0, other) : Constraints.create(0, other, 0, Constraints.Infinity);
        MeasureScope measureScope = new MeasureScope() {
            @Override
            public LayoutDirection getLayoutDirection() {
                return scope.getLayoutDirection();
            }

            @Override
            public float getDensity() {
                return scope.getDensity();
            }

            @Override
            public float getFontScale() {
                return scope.getFontScale();
            }
        };
        MeasureResult result = modifier.measure(measureScope, wrapped, constraints);
        return width ? result.getWidth() : result.getHeight();
    }

    /** The width and direction of the layer whose children are being placed (for placeRelative). */
    private static final ThreadLocal<Layer> PLACING = new ThreadLocal<>();

    static int placingWidth() {
        Layer layer = PLACING.get();
        return layer != null ? layer.width : 0;
    }

    static LayoutDirection placingDirection() {
        Layer layer = PLACING.get();
        return layer != null ? layer.node.layoutDirection : LayoutDirection.Ltr;
    }

    /**
     * One step of measuring: layer i is measured by the i-th layout modifier, the last one by the
     * measure policy. Its offset is within the layer before it (the first one's within the
     * parent's content).
     */
    public static final class Layer extends PlaceableBox implements Measurable {
        final LayoutNode node;
        final int index;
        MeasureResult result;
        public int offsetX;
        public int offsetY;
        boolean placed;

        Layer(LayoutNode node, int index) {
            this.node = node;
            this.index = index;
        }

        boolean isInnermost() {
            return this.index >= this.node.layoutModifiers.size();
        }

        Layer next() {
            return this.node.layers[this.index + 1];
        }

        PlaceableBox measureLayer(long constraints) {
            LayoutNode node = this.node;
            node.ensureChain();
            setMeasurementConstraints(constraints);
            this.placed = false;
            MeasureScope scope = node.measureScope();
            if (isInnermost()) {
                this.result = node.measurePolicy.measure(scope, new ArrayList<Object>(node.children), constraints);
            } else {
                this.result = node.layoutModifiers.get(this.index).measure(scope, next(), constraints);
            }
            setMeasuredSize(this.result.getWidth(), this.result.getHeight());
            return this;
        }

        @Override
        public PlaceableBox measure(long constraints) {
            return measureLayer(constraints);
        }

        @Override
        public void placeAt(long position, float zIndex, Function1 layerBlock) {
            // layerBlock is ignored in this stub, so a child placed with placeWithLayer draws with
            // none of that block's alpha, scale, rotation or translation, unlike Compose, which
            // builds a graphics layer from the block and applies it when drawing.
            this.offsetX = (int) (position >> 32) + apparentOffsetX();
            this.offsetY = (int) position + apparentOffsetY();
            if (this.index == 0) {
                this.node.zIndex = zIndex;
            }
            this.placed = true;
            if (this.result != null) {
                Layer previous = PLACING.get();
                PLACING.set(this);
                try {
                    this.result.placeChildren();
                } finally {
                    PLACING.set(previous);
                }
            }
        }

        @Override
        public Object getParentData() {
            return this.node.getParentData();
        }

        private int intrinsic(boolean width, boolean max, int other) {
            LayoutNode node = this.node;
            node.ensureChain();
            MeasureScope scope = node.measureScope();
            if (isInnermost()) {
                ArrayList<Object> children = new ArrayList<>(node.children);
                if (width) {
                    return max ? node.measurePolicy.maxIntrinsicWidth(scope, children, other) : node.measurePolicy.minIntrinsicWidth(scope, children, other);
                }
                return max ? node.measurePolicy.maxIntrinsicHeight(scope, children, other) : node.measurePolicy.minIntrinsicHeight(scope, children, other);
            }
            LayoutNodeModifier modifier = node.layoutModifiers.get(this.index);
            if (width) {
                return max ? modifier.maxIntrinsicWidth(scope, next(), other) : modifier.minIntrinsicWidth(scope, next(), other);
            }
            return max ? modifier.maxIntrinsicHeight(scope, next(), other) : modifier.minIntrinsicHeight(scope, next(), other);
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return intrinsic(true, false, height);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return intrinsic(true, true, height);
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return intrinsic(false, false, width);
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return intrinsic(false, true, width);
        }
    }

    /** Measures and places this node as the root, within the given size. */
    public void measureAndPlaceRoot(long constraints) {
        measure(constraints);
        outer().placeAt(0L, 0.0f, null);
    }

    public int getWidth() {
        return outer().width;
    }

    public int getHeight() {
        return outer().height;
    }

    /** The node's position in the host view. */
    public int[] positionInRoot() {
        int x = 0;
        int y = 0;
        for (LayoutNode n = this; n != null; n = n.parent) {
            n.ensureChain();
            int layers = n == this ? 1 : n.layers.length;
            for (int i = 0; i < layers; i++) {
                x += n.layers[i].offsetX;
                y += n.layers[i].offsetY;
            }
        }
        return new int[]{x, y};
    }

    // ---------------------------------------------------------------- drawing

    /** Draws this node at its place in the parent's content (the canvas is there). */
    public void draw(Canvas canvas) {
        ensureChain();
        Layer outer = this.layers[0];
        if (!outer.placed) {
            return;
        }
        int save = canvas.save();
        canvas.translate(outer.offsetX, outer.offsetY);
        drawLayer(canvas, 0, 0);
        canvas.restoreToCount(save);
    }

    void drawLayer(Canvas canvas, int layerIndex, int drawIndex) {
        ArrayList<DrawModifierNode> nodes = this.drawNodes.get(layerIndex);
        Layer layer = this.layers[layerIndex];
        if (drawIndex < nodes.size()) {
            ContentDrawer scope = new ContentDrawer(canvas, layer.width, layer.height, getDensityScope(), this.layoutDirection, () -> drawLayer(canvas, layerIndex, drawIndex + 1));
            nodes.get(drawIndex).draw(scope);
            return;
        }
        if (layerIndex + 1 < this.layers.length) {
            Layer inner = this.layers[layerIndex + 1];
            int save = canvas.save();
            canvas.translate(inner.offsetX, inner.offsetY);
            drawLayer(canvas, layerIndex + 1, 0);
            canvas.restoreToCount(save);
            return;
        }
        ArrayList<LayoutNode> ordered = new ArrayList<>(this.children);
        ordered.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
        for (LayoutNode child : ordered) {
            child.draw(canvas);
        }
    }

    // ---------------------------------------------------------------- pointer input

    /** A pointer node hit by a point, with the offset of its layer in the host and that layer's size. */
    public static final class Hit {
        public final PointerHandlerNode node;
        public final float left;
        public final float top;
        public final int width;
        public final int height;

        Hit(PointerHandlerNode node, float left, float top, int width, int height) {
            this.node = node;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /** Adds the pointer nodes a point hits, outermost first; x and y are in the parent's content, left and top that content's place in the host. */
    boolean hitTest(float x, float y, float left, float top, List<Hit> out) {
        ensureChain();
        Layer outer = this.layers[0];
        if (!outer.placed) {
            return false;
        }
        float lx = x - outer.offsetX;
        float ly = y - outer.offsetY;
        float layerLeft = left + outer.offsetX;
        float layerTop = top + outer.offsetY;
        // Only points within the outer layer's bounds hit in this stub, unlike Compose, which for
        // touch can also hit a pointer node just outside it when the node is smaller than the
        // minimum touch target and nothing is hit directly.
        if (lx < 0 || ly < 0 || lx >= outer.width || ly >= outer.height) {
            return false;
        }
        for (int i = 0; i < this.layers.length; i++) {
            Layer layer = this.layers[i];
            if (i > 0) {
                lx -= layer.offsetX;
                ly -= layer.offsetY;
                layerLeft += layer.offsetX;
                layerTop += layer.offsetY;
            }
            for (PointerHandlerNode node : this.pointerNodes.get(i)) {
                out.add(new Hit(node, layerLeft, layerTop, layer.width, layer.height));
            }
        }
        ArrayList<LayoutNode> ordered = new ArrayList<>(this.children);
        ordered.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
        for (int i = ordered.size() - 1; i >= 0; i--) {
            if (ordered.get(i).hitTest(lx, ly, layerLeft, layerTop, out)) {
                break;
            }
        }
        return true;
    }

    /** Every modifier node in the tree below and at this node (for reports). */
    public void collectChain(List<Object> out) {
        ensureChain();
        out.addAll(this.flat);
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(System.identityHashCode(this)) + "(children=" + this.children.size() + ")";
    }
}
