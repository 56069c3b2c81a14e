/*
 * Base for one-shot asynchronous jobs: execute stores the arguments in a TaskCallable and submits
 * a TaskFuture wrapping it to a pool shared by all tasks, where doInBackground runs. When the
 * future finishes, it posts a TaskMessage to the shared TaskHandler, which calls onPostExecute or
 * onCancelled on the handler's thread.
 */
package com.belvinia.omonoianews.task;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask {

  private static final LinkedBlockingQueue workQueue = new LinkedBlockingQueue();

  private static final ThreadFactory threadFactory = new TaskThreadFactory();
  /**
   * With an unbounded queue, ThreadPoolExecutor queues extra work instead of growing past its five
   * core threads.
   */
  private static final ThreadPoolExecutor executor
  = new ThreadPoolExecutor(5, 10, 10L, TimeUnit.SECONDS, workQueue, threadFactory);
  //this is the handler
  final static TaskHandler handler = new TaskHandler();

  /**
   * Volatile because it is written by the calling thread in execute and later set to FINISHED by
   * the handler.
   */
  volatile Status status = Status.PENDING;
  private final BaseTaskCallable worker = new TaskCallable(this);
  private final FutureTask future = new TaskFuture(this, worker);

  protected void onProgressUpdate() {}
  //for cancel
  protected void onCancelled() {}
  protected void onPostExecute(Object result) {}

  protected abstract Object doInBackground(Object... args);

  public final BackgroundTask execute(Object... args) {
    // A task runs at most once: any state other than PENDING is rejected with an exception.
    if (status != Status.PENDING)
      switch (status) {
        case RUNNING:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case FINISHED:
          throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
      }

    status = Status.RUNNING;

    // The arguments must be stored before submission so the pool thread sees them when call()
    // runs.
    worker.params = args;
    executor.execute(future);

    return this;
  }
  
  
  public final boolean isCancelled() {
	    return future.isCancelled();
	  }

  
  public final boolean cancel() {
	    return future.cancel(true);
	  }
}
