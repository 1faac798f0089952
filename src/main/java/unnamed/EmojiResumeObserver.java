/*
 * On the first resume it posts a task to the main looper with a 500 ms delay, then unregisters
 * itself, so one registration posts once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiResumeObserver implements ResumeObserver {
    public final Lifecycle lifecycle;

    public EmojiResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override // unnamed.ResumeObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        (Build.VERSION.SDK_INT >= 28
                        ? HandlerFactory.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper()))
                .postDelayed(new MultiTaskRunnable((byte) 0), 500L);
        this.lifecycle.removeObserver(this);
    }
}
