/*
 * A function object whose kind picks its action. Kind 0 forwards an accessibility event for the
 * owner's view to that view's parent. Other kinds start observing a node's reads through the
 * owner's snapshot observer.
 */
package unnamed;

import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public final class ViewEventDispatcher implements ValueFunction {
    public final ComposeOwner owner;
    public final byte kind;

    public ViewEventDispatcher(ComposeOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object invoke(Object obj) {
        ComposeOwner target = owner;
        switch (kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                ViewParent parent = target.view.getParent();
                // Returns the parent's answer boxed as Boolean; a view with no parent throws
                // NullPointerException here.
                return Boolean.valueOf(parent.requestSendAccessibilityEvent(target.view, accessibilityEvent));
            default:
                ObservedNode node = (ObservedNode) obj;
                // Observation starts only when the node is in its own attachedNodes; in both cases
                // the result is NoResult.INSTANCE.
                if (node.attachedNodes.contains(node)) {
                    target.view.getSnapshotObserver().observer.observeReads(node, target.eventDispatcher, new Consumer(node, target, (byte) 7));
                    return NoResult.INSTANCE;
                }
                return NoResult.INSTANCE;
        }
    }
}
