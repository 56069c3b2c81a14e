/*
 * Runs a BackgroundTask's doInBackground on a pool thread with the stored params, after lowering
 * that thread to background priority.
 */
package com.belvinia.omonoianews.task;

import android.os.Process;

final class TaskCallable extends BaseTaskCallable {
  final BackgroundTask task;

  TaskCallable(BackgroundTask task) {
    this.task = task;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object call() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    return task.doInBackground(params);
  }
}
