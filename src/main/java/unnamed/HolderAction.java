/*
 * Runs one of three callbacks for an EmbeddedViewHolder bound to a layout node, chosen by mode.
 * These callbacks attach the holder to an owner view, react to a new position, or just update the
 * holder's layout. Every branch returns Unit.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class HolderAction implements ValueFunction
{
    public final LayoutTreeNode layoutNode;
    public final byte mode;
    public final EmbeddedViewHolder holder;
    
    public HolderAction(final EmbeddedViewHolder holder, final LayoutTreeNode layoutNode, final byte mode) {
        this.mode = mode;
        this.holder = holder;
        this.layoutNode = layoutNode;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final Unit unit = Unit.INSTANCE;
        final LayoutTreeNode node = this.layoutNode;
        final EmbeddedViewHolder holder = this.holder;
        switch (mode) {
            // Any mode other than 0 or 1 only updates the holder's layout from the node.
            default: {
                final EventHolder eventHolder = (EventHolder)o;
                ViewHolderUtils.updateLayout(holder, node);
                break;
            }
            // Mode 1 registers the holder with the owner's views handler in both directions,
            // holder to node and node to holder, adds it as a child view, and sets an
            // accessibility delegate. It then makes sure the wrapped view sits inside the holder.
            case 1: {
                final View view = holder.view;
                // If the argument is not a ComposeOwnerView, registration is skipped and only the
                // wrapped view is attached.
                final ComposeOwnerView owner = o instanceof ComposeOwnerView ? ((ComposeOwnerView)o) : null;
                if (owner != null) {
                    final ViewsHandler handler = owner.getAndroidViewsHandler$ui();
                    final EmbeddedViewHolder key = holder;
                    final LayoutTreeNode value = node;
                    handler.getHolderToLayoutNode().put(key, value);
                    owner.getAndroidViewsHandler$ui().addView(key);
                    owner.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(value, key);
                    key.setImportantForAccessibility(1);
                    ViewKeyUtils.applyAccessibilityDelegate(key, new HolderAccessibilityDelegate(owner, value, owner));
                }
                // Adding only when the parent differs keeps the view from being added twice.
                if (view.getParent() != holder) {
                    holder.addView(view);
                    break;
                }
                break;
            }
            // Mode 0 updates the layout, flags the owner node for an update, then records the new
            // screen location and position.
            case 0: {
                final Transform transform = (Transform)o;
                ViewHolderUtils.updateLayout(holder, node);
                holder.ownerNode.needsUpdate = true;
                // The old screen coordinates are kept because getLocationOnScreen overwrites the
                // same array, and a move has to be detected afterwards.
                final int previousX = holder.location[0];
                final int previousY = holder.location[1];
                holder.view.getLocationOnScreen(holder.location);
                final long previousPosition = holder.lastPosition;
                final long position = transform.getPosition();
                holder.lastPosition = position;
                final InsetsState insets = holder.insets;
                // Insets are dispatched again only when insets exist and the screen location or
                // the transform position changed. For example, a holder that moved from (0, 100)
                // to (0, 120) applies them again, and a holder that stayed put does not.
                if (insets != null && (previousX != holder.location[0] || previousY != holder.location[1] || !OffsetUtils.isSame(previousPosition, position))) {
                    final InsetsHolder resolved = holder.resolveInsets(insets);
                    final WindowInsets windowInsets = resolved.toWindowInsets();
                    if (windowInsets != null) {
                        holder.view.dispatchApplyWindowInsets(windowInsets);
                        break;
                    }
                    break;
                }
                break;
            }
        }
        return unit;
    }
}
