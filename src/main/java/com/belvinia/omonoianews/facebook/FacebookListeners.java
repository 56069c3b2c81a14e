/*
 * A static registry that sends Facebook login results to listeners. setSessionListener keeps
 * exactly one SessionListener, and notifySuccess and notifyError call it. The state is global and
 * shared by every FacebookHelper, so each newly built helper takes over all later callbacks.
 */
package com.belvinia.omonoianews.facebook;

import java.util.Iterator;
import java.util.LinkedList;

public final class FacebookListeners {
  
  /**
   * These are raw lists, and their elements are cast to SessionListener when notified, so any
   * other type stored there fails at that cast.
   */
  private static LinkedList sessionListeners = new LinkedList();      
  private static LinkedList dialogListeners = new LinkedList();     

  public static void notifySuccess()
  {
    for(Iterator it = sessionListeners.iterator(); it.hasNext();)
    {
      SessionListener listener = (SessionListener)it.next();
      listener.onSuccess();
    }

  }

  public static void setSessionListener(SessionListener listener)
  {
	// Clearing first keeps at most one session listener, the one registered most recently.
	sessionListeners.clear();
    sessionListeners.add(listener);
  }

  public static void addDialogListener(FacebookDialogListener listener)
  {
    // Clearing first keeps at most one dialog listener, as for session listeners.
    dialogListeners.clear();
    dialogListeners.add(listener);
  }



  /**
   * Only session listeners are notified; with none registered, the error passes unnoticed.
   */
  public static void notifyError(String error)
  {
    for(Iterator it = sessionListeners.iterator(); it.hasNext();)
    {
      SessionListener listener = (SessionListener)it.next();
      listener.onError(error);
    }

  }
}
