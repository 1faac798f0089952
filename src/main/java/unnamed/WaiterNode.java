/*
 * Job node that always reports cancellation as complete. At construction it decides whether it
 * sits under a chain of parents that ends in a tail job.
 */
package unnamed;

import sun.misc.Unsafe;

public class WaiterNode extends CaptureSessionImpl implements CompletableTask
{
    public final boolean tail;
    
    public WaiterNode(final CoroutineElement element) {
        super(true);
        this.initParent(element);
        // The parent handle is read with a volatile Unsafe load at HANDLE_OFFSET, the same field
        // read on each ancestor.
        final Unsafe unsafe = UnsafeAccess.UNSAFE;
        final long offset = CaptureSessionImpl.HANDLE_OFFSET;
        final JobHandle value = (JobHandle)unsafe.getObjectVolatile(this, offset);
        final JobNode node = value instanceof ChildJobHandle ? ((ChildJobHandle)value) : null;
        if (node != null) {
            JobNode parentNode;
            // walk up the parent handles until a tail job is reached
            for (CaptureSessionImpl job = node.getJob(); !job.isTail(); job = parentNode.getJob()) {
                final JobHandle value2 = (JobHandle)UnsafeAccess.UNSAFE.getObjectVolatile(job, offset);
                parentNode = value2 instanceof ChildJobHandle ? ((ChildJobHandle)value2) : null;
                // An ancestor whose handle is not a ChildJobHandle ends the walk with tail false,
                // and having no such parent handle at all also gives false.
                if (parentNode == null) {
                    this.tail = false;
                    return;
                }
            }
            this.tail = true;
            return;
        }
        this.tail = false;
    }
    
    @Override
    public final boolean isCancelComplete() {
        return true;
    }
    
    @Override
    public final boolean isTail() {
        return this.tail;
    }
}
