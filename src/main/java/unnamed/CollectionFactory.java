/*
 * Supplies a new collection on each call: mode 0 gives a BoundedReplayBuffer of the given
 * capacity, and any other mode gives an ArrayList with that initial capacity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CollectionFactory implements Callable
{
    public final int capacity;
    public final byte mode;
    
    public CollectionFactory(final int capacity, final byte mode) {
        this.mode = mode;
        this.capacity = capacity;
    }
    
    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                return new ArrayList(this.capacity);
            }
            case 0: {
                return new BoundedReplayBuffer(this.capacity);
            }
        }
    }
}
