/*
 * Lays out and draws a text selection handle as a modifier node. drawHandle works out whether the
 * handle hangs left or right of its anchor and starts the layout's chain with a HandleElement,
 * which creates a Node. In measure, the Node reads the anchor from the offset provider, stores the
 * clamped corner and pixel size, and places the rest of the chain there. draw reuses those stored
 * values, so it relies on measure having run first.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;

/**
 * The selection handle of a text field: a drop (a circle with one square corner pointing at the
 * text) hanging under the position its provider gives. A left handle hangs to the left of the
 * position, a right one to the right. The modifier (the drag input) covers the drop only.
 * Written plainly for the stand-in: no popup window, no magnifier, no minimum touch target; the
 * line height is not used.
 */
public final class SelectionHandles {
    // SelectionHandleWidth and SelectionHandleHeight, in dp.
    static final float HANDLE_SIZE = 25.0F;
    // The default handle color of text selection.
    static final long HANDLE_COLOR = DrawScope.fromArgb(0xFF4286F4);

    private SelectionHandles() {
    }

    public static void drawHandle(OffsetProvider offsetProvider, boolean isStartHandle, LayoutDirection direction, boolean handlesCrossed, long minTouchTargetSize, float lineHeight, Modifier modifier, Composer composer, int changed) {
        // The start handle points right in left-to-right text; crossed handles or right-to-left
        // text turn it around.
        boolean ltr = direction == LayoutDirection.Ltr ? !handlesCrossed : handlesCrossed;
        // Trace: in left-to-right text with handles not crossed, the start handle has ltr true, so
        // isLeft is true. The same handle in right-to-left text gets isLeft false, and crossing
        // flips each case again.
        boolean isLeft = isStartHandle ? ltr : !ltr;
        UiLayout.layout(new HandleElement(offsetProvider, isLeft).then(modifier), UiLayout.EMPTY_POLICY, null, composer);
    }

    /** Places the rest of the chain (the drop's box) at the handle's position and draws the drop. */
    static final class HandleElement extends ModifierNodeElement {
        final OffsetProvider offsetProvider;
        final boolean isLeft;

        HandleElement(OffsetProvider offsetProvider, boolean isLeft) {
            this.offsetProvider = offsetProvider;
            this.isLeft = isLeft;
        }

        @Override
        public ModifierNode create() {
            return new Node(this);
        }

        @Override
        public void update(ModifierNode node) {
            ((Node) node).element = this;
            // The anchor and side are read only in measure, so a new element must trigger
            // remeasuring for the handle to move.
            node.invalidateMeasurement();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof HandleElement)) {
                return false;
            }
            HandleElement other = (HandleElement) o;
            // Two elements are equal when their providers are equal and their sides match;
            // hashCode hashes the same two fields.
            return this.offsetProvider.equals(other.offsetProvider) && this.isLeft == other.isLeft;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.offsetProvider, this.isLeft);
        }
    }

    static final class Node extends ModifierNode implements LayoutNodeModifier, DrawModifierNode {
        HandleElement element;
        int handleX;
        int handleY;
        int size;

        Node(HandleElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            int size = scope.roundToPx(HANDLE_SIZE);
            long position = this.element.offsetProvider.provide();
            // The position packs x as a float in the high 32 bits and y in the low 32. Example at
            // density 2: size is 50 px, an x of 100.4 rounds to 100, and a left handle subtracts
            // 50 to give 50.
            int x = Math.round(Float.intBitsToFloat((int) (position >> 32))) - (this.element.isLeft ? size : 0);
            int y = Math.round(Float.intBitsToFloat((int) position));
            // Negative corners are clamped to 0, so a handle near the top or left edge is pushed
            // inside instead of being placed off the layout.
            this.handleX = Math.max(0, x);
            this.handleY = Math.max(0, y);
            this.size = size;
            PlaceableBox placeable = measurable.measure(Constraints.fixed(size, size));
            // The layout spans from 0 to the handle's far edge, limited by the incoming
            // constraints; handleX 50 with size 50 asks for a width of 100.
            int width = Constraints.constrainWidth(constraints, this.handleX + size);
            int height = Constraints.constrainHeight(constraints, this.handleY + size);
            return scope.layout(width, height, Collections.emptyMap(), placement -> {
                ((EventHolder) placement).place(placeable, this.handleX, this.handleY);
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public void draw(ContentDrawer scope) {
            float half = this.size / 2.0F;
            float left = this.handleX;
            float top = this.handleY;
            scope.drawCircle(HANDLE_COLOR, half, left + half, top + half, 1.0F);
            // The square corner is the one that touches the text: top right for a left handle,
            // top left for a right one.
            float cornerLeft = this.element.isLeft ? left + half : left;
            // With size 50 and its corner at (0, 0), a left handle's square spans x 25 to 50 and y
            // 0 to 25, over the circle's upper right. drawContent then draws the rest of the chain
            // on top.
            scope.drawRect(HANDLE_COLOR, cornerLeft, top, cornerLeft + half, top + half, 1.0F);
            scope.drawContent();
        }
    }
}
