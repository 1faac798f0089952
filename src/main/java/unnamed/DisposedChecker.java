/*
 * Reports the owning UI node as disposed once that node is no longer attached, and holds a
 * WakeSignal created once when the class loads.
 */
package unnamed;

public final class DisposedChecker implements DisposalCheck
{
    public static final WakeSignal SHARED_POOL;
    public final NodeHandle owner;
    
    static {
        SHARED_POOL = new WakeSignal((byte)16);
    }
    
    public DisposedChecker(final NodeHandle owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean isDisposed() {
        return !((UiNode)this.owner).node.isAttached;
    }
}
