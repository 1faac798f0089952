/*
 * Insets callback that, depending on a byte kind fixed at construction, trims window insets for
 * one of two view groups. Kind 0 treats the target as a ViewHolderLayout: static insets go to its
 * own dispatch, and animated bounds shrink by the gaps between its layout node and the root. Any
 * other kind treats the target as a ContainerLayout and shrinks both by the gaps between the
 * container and its first child.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsListener extends InsetsAnimationCallback {
    /**
     * Selects the branch in both callbacks: 0 means ViewHolderLayout, any other value
     * ContainerLayout; the cast in each branch throws ClassCastException if the target is the
     * other type.
     */
    public final byte kind;
    public final ViewGroup target;

    public InsetsListener(ViewGroup viewGroup, byte b) {
        super(1);
        this.kind = b;
        this.target = viewGroup;
    }

    @Override
    public final WindowInsetsState applyInsets(WindowInsetsState insets, List list) {
        byte b = this.kind;
        ViewGroup viewGroup = this.target;
        switch (b) {
            case 0:
                ViewHolderLayout holder = (ViewHolderLayout) viewGroup;
                return holder.dispatchInsets(insets);
            default:
                ContainerLayout container = (ContainerLayout) viewGroup;
                // When insetsDisabled is set, the insets pass through unchanged.
                if (!container.insetsDisabled) {
                    // Expects a child at index 0; each gap is how far that child sits inside the
                    // container on one side, clamped to zero so a child overhanging an edge adds
                    // nothing. Example: container width 100 and child right 90 give a right gap of
                    // 10.
                    View childAt = container.getChildAt(0);
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, container.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, container.getHeight() - childAt.getBottom());
                    // Skips creating a new insets object when all four gaps are zero.
                    if (!(max == 0 && max2 == 0 && max3 == 0 && max4 == 0)) {
                        insets = insets.impl.inset(max, max2, max3, max4);
                    }
                }
                return insets;
        }
    }

    @Override
    public final Schema computeInsetsUpdate(InsetsAnimation animation, Schema schema) {
        byte b = this.kind;
        ViewGroup viewGroup = this.target;
        int bottom = 0;
        switch (b) {
            case 0:
                // Reads the inner coordinator of the holder's layout node; bounds are only
                // measured while its layout delegate is attached, otherwise the schema is returned
                // as is.
                ZoomableLayoutNode zoomableLayoutNode = (ZoomableLayoutNode) ((ViewHolderLayout) viewGroup).layoutNode.nodes.innerCoordinator;
                if (zoomableLayoutNode.layoutDelegate.isAttached) {
                    // Maps the node's local origin to root coordinates and rounds it; the packed
                    // long carries x in the high 32 bits and y in the low 32, and negative values
                    // clamp to 0.
                    long topLeft = CoroutineUtils.roundOffset(zoomableLayoutNode.toRootPosition(0L));
                    int left = (int) (topLeft >> 32);
                    if (left < 0) {
                        left = 0;
                    }
                    int rawTop = (int) (topLeft & 4294967295L);
                    int top = rawTop >= 0 ? rawTop : 0;
                    // The root's packed size uses the same layout, width high and height low.
                    long rootSize = CoordinateHelper.findRoot(zoomableLayoutNode).getPackedSize();
                    int rootHeight = (int) (rootSize & 4294967295L);
                    long size = zoomableLayoutNode.size;
                    // Packs the node's integer width and height as float bits (width high, height
                    // low) to map its bottom-right corner into root coordinates.
                    long bottomRight = CoroutineUtils.roundOffset(zoomableLayoutNode.toRootPosition(((long) Float.floatToRawIntBits((int) (size >> 32)) << 32) | (Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L)));
                    // Right and bottom gaps are the root extent minus the corner position, clamped
                    // at 0; e.g. root width 1080 and corner x 1000 give a right gap of 80.
                    int rawRight = (int) (rootSize >> 32) - (int) (bottomRight >> 32);
                    int right = rawRight >= 0 ? rawRight : 0;
                    int rawBottom = rootHeight - ((int) (bottomRight & 4294967295L));
                    if (rawBottom >= 0) {
                        bottom = rawBottom;
                    }
                    if (!(left == 0 && top == 0 && right == 0 && bottom == 0)) {
                        // The schema's lower and upper bounds both shrink by the same four gaps.
                        return new Schema(InsetHelper.shrink((InsetValues) schema.lower, left, top, right, bottom), InsetHelper.shrink((InsetValues) schema.upper, left, top, right, bottom), (byte) 28);
                    }
                }
                return schema;
            default:
                ContainerLayout container = (ContainerLayout) viewGroup;
                if (!container.insetsDisabled) {
                    View childAt = container.getChildAt(0);
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, container.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, container.getHeight() - childAt.getBottom());
                    if (!(max == 0 && max2 == 0 && max3 == 0 && max4 == 0)) {
                        // Same child-gap measurement as applyInsets, applied to the animation
                        // schema's lower and upper bounds.
                        InsetValues childInsets = InsetValues.of(max, max2, max3, max4);
                        return new Schema(WindowInsetsState.insetValues((InsetValues) schema.lower, childInsets.left, childInsets.top, childInsets.right, childInsets.bottom), WindowInsetsState.insetValues((InsetValues) schema.upper, childInsets.left, childInsets.top, childInsets.right, childInsets.bottom), (byte) 28);
                    }
                }
                return schema;
        }
    }
}
