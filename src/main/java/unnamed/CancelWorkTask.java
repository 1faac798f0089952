/*
 * Runnable that defers one of two WorkManager cancellation routines, picked by a kind byte fixed
 * at construction, and passes them the stored database, work name and manager.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class CancelWorkTask implements Runnable {
    public final byte kind;
    public final WorkDatabase database;
    public final String workName;
    public final WorkManagerImpl workManager;

    public CancelWorkTask(WorkDatabase database, String workName, WorkManagerImpl workManager, byte b) {
        this.kind = b;
        this.database = database;
        this.workName = workName;
        this.workManager = workManager;
    }

    @Override
    public final void run() {
        byte i = this.kind;
        WorkManagerImpl workManagerImpl = this.workManager;
        String workName = this.workName;
        WorkDatabase database = this.database;
        // Kind 0 calls CancelWorkRunnable.f; every other value, negatives included, takes the
        // default branch to CancelWorkRunnable.a.
        switch (i) {
            case 0:
                CancelWorkRunnable.f(database, workName, workManagerImpl);
                return;
            default:
                CancelWorkRunnable.a(database, workName, workManagerImpl);
                return;
        }
    }
}
