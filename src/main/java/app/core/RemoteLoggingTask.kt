/*
 * Runs the task's logger, which must be a non-null RemoteLoggerImpl, logs that it finished, then
 * marks the task FINISHED.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class RemoteLoggingTask(val task: CalendarBinding) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        val logger: RemoteLogger = (task.logger as RemoteLoggerImpl?)!!
        logger.execute()

        Log.d("lI", "RemoteLoggingAsyncTask doInBackground finished")

        task.status = TaskStatus.FINISHED
    }

}
