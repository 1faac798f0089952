package unnamed;

import android.content.Context;

/**
 * Background task for one LogCategory, picked by the kind byte. Kind 10 reschedules the
 * category's background sync after start-up or a change of its refresh interval.
 */
public final class CategoryTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final LogCategory category;

    public CategoryTask(Context context, LogCategory category, byte kind) {
        this.kind = kind;
        this.context = context;
        this.category = category;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // Kind 10: the sync scheduler that it hands context and category to (the
                // WorkManager enqueue code for HealthSyncWorker and ScreenTimeSyncWorker) is not
                // in the build yet.
                break;
        }
    }
}
