/*
 * Observer that owns a pending list of wrappers and shares a set of remembered objects. d() walks
 * the pending list, removes each wrapped observer from the shared set and then calls its d(); a()
 * and b() do nothing.
 */
package unnamed;

import java.util.Set;

public final class RememberObserverSet implements z34 {
    public final Set rememberedSet;
    public final tb3 pendingObservers = new tb3(new hs1[16]);

    public RememberObserverSet(Set rememberedSet) {
        this.rememberedSet = rememberedSet;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void d() {
        tb3 observers = this.pendingObservers;
        Object[] list = observers.f;
        int listSize = observers.z;
        // Reads the backing array and count once, so entries added during the loop are not
        // visited.
        for (int i = 0; i < listSize; i++) {
            z34 observer = ((hs1) list[i]).a;
            this.rememberedSet.remove(observer);
            observer.d();
        }
    }

    @Override
    public final void b() {
    }
}
