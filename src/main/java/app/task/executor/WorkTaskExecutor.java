/*
 * Holds two executors: one that posts commands to the main looper's Handler, and one that runs
 * tasks from the supplied executor one after another.
 */
package app.task.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class WorkTaskExecutor implements TaskRunner {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Runs commands on the main thread.
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
    public final Executor taskExecutor;

    public WorkTaskExecutor(Executor executor) {
        // Wrapping in SerialExecutor keeps submitted tasks ordered, one at a time.
        taskExecutor = new SerialExecutor(executor);
    }
}
