package com.belvinia.omonoianews.task;

/**
 * A task moves from PENDING to RUNNING in execute and to FINISHED after its result is delivered.
 */
public enum Status {
  //Task has been created but not yet executed.
  PENDING,
  //Task is running.
  RUNNING,
  //Task has completed.
  FINISHED;
}
