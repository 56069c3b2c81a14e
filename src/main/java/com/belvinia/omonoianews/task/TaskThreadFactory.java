/*
 * Creates each thread for BackgroundTask's pool with a name holding a running number that starts
 * at 1. getAndIncrement returns the old value, so the threads are #1, #2 and so on, and the atomic
 * counter keeps the numbers unique even when threads are created at the same time.
 */
package com.belvinia.omonoianews.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool threads of BackgroundTask in the order they are made.
 */
final class TaskThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger(1);

  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "BackgroundTask #" + count.getAndIncrement());
  }
}
