/*
 * FutureTask whose done hook reports a BackgroundTask's outcome to the shared handler: a result is
 * posted with code 1 and a cancellation with code 3.
 */
package com.belvinia.omonoianews.task;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
	  final BackgroundTask task;

	  TaskFuture(BackgroundTask task, Callable callable) {
	    super(callable);
	    this.task = task;
	  }
	  
	  //when the task completes normally or when the task is cancelled by the user
	  @SuppressWarnings("unchecked")
	  @Override
	  protected final void done() {
	    Object result = null;
	    try {
	      // get does not block here, because FutureTask calls done only after the computation has
	      // completed or been cancelled.
	      result = get();
	    } catch (InterruptedException e) {
	      // After an interrupt the result stays null and is still posted as a normal completion.
	      Log.w("MyAsyncTask", e);
	      
	    } catch (ExecutionException e) {
	      // An exception thrown by doInBackground is rethrown on the pool thread and is not
	      // reported to the handler.
	      throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
	    
	    } catch (CancellationException e) {
	    	//sends a handler message to inform onCancelled call
	    	BackgroundTask.handler.obtainMessage(3, new TaskMessage(task, (Object[]) null)).sendToTarget();
	        return;
	    } catch (Throwable t) {
	      throw new RuntimeException("An error occured while executing doInBackground()", t);
	    }

	    BackgroundTask.handler.obtainMessage(1, new TaskMessage(task, result)).sendToTarget();
	  }
	}
