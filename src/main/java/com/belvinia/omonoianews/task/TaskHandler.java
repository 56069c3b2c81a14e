/*
 * Runs task callbacks on the thread that owns the handler's Looper, choosing the callback by the
 * message code.
 */
package com.belvinia.omonoianews.task;

import android.os.Handler;
import android.os.Message;

final class TaskHandler extends Handler {
  @SuppressWarnings("unchecked")
  @Override
  public final void handleMessage(Message msg) {
    TaskMessage result = (TaskMessage) msg.obj;
    switch (msg.what) {
    //onPostExecute
    case 1:
      result.task.onPostExecute(result.params[0]);
      // FINISHED is set only here, after onPostExecute has returned.
      result.task.status = Status.FINISHED;
      break;
    //onProgressUpdate
    case 2:
    	BackgroundTask task = result.task;
    	task.onProgressUpdate();

      break;
    //onCancelled
    case 3:
    	BackgroundTask cancelledTask = result.task;
    	// Cancel messages carry null params, so this case must not read them.
    	cancelledTask.onCancelled();
        break;
    }
  }
}
