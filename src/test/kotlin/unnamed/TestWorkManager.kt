/*
 * Builds a WorkManagerImpl on the given context with a default Configuration and task executor,
 * and sets it as WorkManagerImpl's delegate; stop closes whatever getInstance returns and clears
 * the delegate, so each start needs a matching stop.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * WorkManager keeps one instance a process, while Robolectric gives each test a new application:
 * each test that runs work starts a WorkManager of its own on its application and closes it after.
 */
object TestWorkManager {
    fun start(context: Context) {
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    fun stop() {
        WorkManagerImpl.getInstance()?.close()
        WorkManagerImpl.setDelegate(null)
    }
}
