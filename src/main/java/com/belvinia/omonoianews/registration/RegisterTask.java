/*
 * Sends a registration id to the push server in the background by posting it as the form field
 * regId to PushConfig.receiveUrl. doInBackground calls register, which wraps sendRegistration. The
 * Boolean result goes to onPostExecute, which does nothing with it.
 */
package com.belvinia.omonoianews.registration;

import android.os.AsyncTask;

import com.belvinia.omonoianews.config.PushConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class RegisterTask extends AsyncTask
{
   String regId;

   @Override
   protected final void onPostExecute(Object paramAnonymousObject)
   {
   }
   
   /**
    * The id is kept for doInBackground, which ignores the arguments passed to execute.
    */
   public RegisterTask(String regId)
   {
      this.regId = regId;
   }

   @Override
   protected final Object doInBackground(Object... args)
   {
      return register();
   }

   /**
    * Returns true or false from sendRegistration. Returns null if sendRegistration threw anything
    * other than the two exception types it catches itself.
    */
   private Boolean register()
   {
      Boolean registrationSuccess = null;
      try {
         registrationSuccess = sendRegistration(regId);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return registrationSuccess;
   }

   // Post the Registration ID to your service so that you can receive notifications
   private static Boolean sendRegistration(String regStringToSend) {
      // True means a response arrived and its body was read to the end, whatever the HTTP status.
      // False comes from protocol or I/O failures, after the stack trace is printed.
      StringBuilder strbResponse = new StringBuilder();
      HttpClient httpClient = new DefaultHttpClient();
      HttpPost httpPost = new HttpPost(PushConfig.receiveUrl);
   
      List<NameValuePair> nameValuePairs;
      try
      {
          nameValuePairs = new ArrayList(2);
          
          // <key,value>
          nameValuePairs.add(new BasicNameValuePair("regId", regStringToSend));
          
          // The single pair is encoded as a form body, so an id abc is sent as regId=abc.
          httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
   
          HttpResponse localHttpResponse = httpClient.execute(httpPost);
          
          HttpEntity entityR = localHttpResponse.getEntity();
          
          InputStream responseStream = entityR.getContent();
          BufferedReader responseBuffer  = new BufferedReader(new InputStreamReader(responseStream));
          String bodyLine;
          // Reads line by line until readLine returns null at the end of the stream, joining the
          // lines into strbResponse without separators.
          while (true)
          {
              bodyLine = responseBuffer.readLine();
              if (bodyLine == null)
                  break;
              strbResponse.append(bodyLine);
          }
          
          
          return true;
          
      }
      catch (ClientProtocolException localClientProtocolException)
      {
        localClientProtocolException.printStackTrace();
        return false;
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        return false;
      }
      finally
      {
        // Releases the connection and its response stream, whatever the outcome.
        httpClient.getConnectionManager().shutdown();
      }
   }
}
