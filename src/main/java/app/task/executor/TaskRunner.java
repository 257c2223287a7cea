/*
 * Memberless marker interface that WorkTaskExecutor implements.
 */
package app.task.executor;

public interface TaskRunner {
}
