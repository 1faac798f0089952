/*
 * Holds one optional child node, attaching it when started and detaching it when stopped.
 */
package unnamed;

public final class AttachableSlot extends NodeContainer {
    public ChildNode child;

    @Override
    public final void onStart() {
        ChildNode c = this.child;
        if (c != null && !((NodeImpl) c).node.attached) {
            attachChild(c);
        } else {
            c = null;
        }
        this.child = c;
    }

    @Override
    public final void onStop() {
        ChildNode c = this.child;
        if (c != null) {
            detachChild(c);
        }
    }

}
