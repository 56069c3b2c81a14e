/*
 * Downloads one bitmap off the UI thread for an ImageView, caches it, and shows it only if the
 * view still points back to this task. ImageLoader.displayImage builds the task, puts a
 * DownloadedDrawable that refers to it on the view, and then calls execute with the url.
 */
package com.belvinia.omonoianews.imageloader;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.belvinia.omonoianews.task.BackgroundTask;

import java.lang.ref.WeakReference;

final class BitmapDownloaderTask extends BackgroundTask {
  
  /**
   * Set in doInBackground. While it is null, cancelPotentialDownload treats the task as fetching
   * another url.
   */
  String url;
  final ImageLoader imageLoader;
  private int width = 0;
  private int height = 0;
  private final WeakReference imageViewReference;
  
  public BitmapDownloaderTask(ImageLoader imageLoader, ImageView imageView)
  {
	  
	  this.imageLoader = imageLoader;
	    
	    // This is zero if the view has not been measured yet, and downloadBitmap then uses 400
	    // instead.
	    width = imageView.getMeasuredWidth();
	    height = imageView.getMeasuredHeight();
	    
    imageViewReference = new WeakReference(imageView);
  }
  
  @Override
  protected final Object doInBackground(Object... params) {
    // params comes from the execute() call: params[0] is the url.
    String[] urls = (String[])params;
    
    Log.w("ImageDownloader", "doInBackground");
   
    url = urls[0];
    
    return imageLoader.downloadBitmap(url, width, height);
  }

  @Override
  protected final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    
    Log.w("ImageDownloader", "onPostExecute");
    
    // A cancelled result is dropped, and put ignores a null bitmap, so nothing is cached.
    if (isCancelled()) {
      bitmap = null;       
    }

    // Add bitmap to cache
    imageLoader.memoryCache.put(url, bitmap);
    
    if (imageViewReference != null)
    {
        Log.w("ImageDownloader", "(imageViewReference != null)");
      ImageView imageView = (ImageView)imageViewReference.get();
      // If the view has been collected, imageView is null and this lookup returns null, so nothing
      // below runs.
      BitmapDownloaderTask bitmapDownloaderTask = ImageLoader.getBitmapDownloaderTask(imageView);
      // Change bitmap only if this process is still associated with it
      if (this == bitmapDownloaderTask) {
          Log.w("ImageDownloader", " if ((this == bitmapDownloaderTask)");
        imageView.setImageBitmap(bitmap);
        
        if (imageLoader.cropToFill)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        else
            imageView.setScaleType(ImageView.ScaleType.CENTER);
      }
    }
   
  }
  
}
