/*
 * A Runnable that hands its context and LogCategory to SyncWorkTracker.schedule on whichever
 * thread runs it.
 */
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
        // Every kind reaches the default branch, so the stored kind does not change what run does.
        switch (this.kind) {
            default:
                // Kind 10: queues the category's background sync for its current "when to send"
                // settings.
                SyncWorkTracker.schedule(this.context, this.category);
                break;
        }
    }
}
