/*
 * Pairs a task with its values: one result for completion, or null params for cancellation.
 */
package com.belvinia.omonoianews.task;

final class TaskMessage {
  final BackgroundTask task;
  final Object[] params;

  TaskMessage(BackgroundTask task, Object... params) {
    this.task = task;
    this.params = params;
  }
}
