/*
 * Loads remote images into ImageViews, serving them from a MemoryCache when it can and otherwise
 * starting a BitmapDownloaderTask. displayImage checks the cache, cancels any task already bound
 * to the view for another url, sets a DownloadedDrawable as placeholder and starts the task. The
 * task later calls downloadBitmap, which fetches over HTTP and decodes a downsampled bitmap.
 * cropToFill picks the scale type for every image shown.
 */
package com.belvinia.omonoianews.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoader
{
  MemoryCache memoryCache;
  boolean cropToFill = false;
  
  public ImageLoader(MemoryCache cache, boolean cropToFill)
  {
    memoryCache = cache;
    this.cropToFill = cropToFill;
  }
  
  /**
   * Decodes the stream and downsamples only when both targets are positive. Example: a 1600x1200
   * image with target 400x400 gives min(4, 3) = 3 as inSampleSize, and a 300x200 image gives
   * max(1, 0) = 1.
   */
  private static Bitmap decodeSampledBitmap(InputStream localInputStream, int minimumDesiredBitmapWith, int minimumDesiredBitmapHeight)
  {
    BufferedInputStream localBufferedInputStream = new BufferedInputStream(localInputStream, 32768);
    try
    {
      BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
      // If specified (greater than 0) then sample the image so that it fits into the specified dimensions
      if ((minimumDesiredBitmapWith > 0) && (minimumDesiredBitmapHeight > 0))
      {
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        
        // The header pass must fit inside the 32768-byte mark. If it reads further, reset throws
        // IOException, which is rethrown below and ends as null in downloadBitmap.
        localBufferedInputStream.mark(32768);
        BitmapFactory.decodeStream(localBufferedInputStream, null, boundsOptions);
        localBufferedInputStream.reset();
        
        int imageWidth = boundsOptions.outWidth;
        int imageHeight = boundsOptions.outHeight;
        boundsOptions.inPurgeable = true;
        boundsOptions.inDither = false;
        boundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        decodeOptions.inSampleSize = Math.max(1, Math.min(imageWidth / minimumDesiredBitmapWith, imageHeight / minimumDesiredBitmapHeight));
        
      }
      return BitmapFactory.decodeStream(localBufferedInputStream, null, decodeOptions);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
    finally
    {
        try {
            localBufferedInputStream.close();
          } catch (IOException e2) {
          }
    }
  }
  
  static BitmapDownloaderTask getBitmapDownloaderTask(ImageView imageView)
  {
    if (imageView != null)
    {
      Drawable drawable = imageView.getDrawable();
      if ((drawable instanceof DownloadedDrawable))
      {
        return ((DownloadedDrawable) drawable).getBitmapDownloaderTask();
      }
    }
    return null;
  }
  
  /**
   * Returns true when a new download should start: either no task is bound to the view, or the
   * bound task had another url (or none yet) and was cancelled. Returns false when the bound task
   * already fetches this url.
   */
  private static boolean cancelPotentialDownload(String url, ImageView imageView)
  {
    BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
    
    if (bitmapDownloaderTask != null)
    {
      String bitmapUrl = bitmapDownloaderTask.url;
      if ((bitmapUrl == null) || (!bitmapUrl.equals(url)))
      {
        bitmapDownloaderTask.cancel();
        return true;
      }

      return false;
    }
    return true;
  }
  
  /**
   * Runs on the background thread. A zero width or height becomes 400 before decoding. Any failure
   * is logged and yields null, and running out of memory empties the whole cache before returning
   * null.
   */
  final Bitmap downloadBitmap(String url, int width, int height)
  {
    URL imageUrl = null;
    
    try
    {
      imageUrl = new URL(url);
      HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
      connection.setUseCaches(true);
      InputStream inputStream = connection.getInputStream();
      
      if (width == 0)
        width = 400;
      if (height == 0)
        height = 400;
      
      return decodeSampledBitmap(inputStream, width, height);
    }
    catch (IOException e)
    {
      Log.w("ImageDownloader", "I/O error while retrieving bitmap from " + imageUrl, e);
      return null;
    }
    catch (IllegalStateException e)
    {
      Log.w("ImageDownloader", "Incorrect URL: " + imageUrl);
      return null;
    }
    catch (Exception e)
    {
      Log.w("ImageDownloader", "Error while retrieving bitmap from " + imageUrl, e);
      return null;
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      memoryCache.clear();
    }
    return null;
  }
  
  public final void displayImage(String url, ImageView imageView)
  {
      // The soft cache cannot be looked up with a null key
      Bitmap bitmap = url != null ? memoryCache.get(url) : null;
      
      // This undoes the hiding done by an earlier call with a null url.
      imageView.setVisibility(View.VISIBLE);
    if (bitmap != null)
    {
      // The result is ignored here. Only a task for another url is stopped, so it cannot later
      // replace the cached bitmap shown now.
      cancelPotentialDownload(url, imageView);
      imageView.setImageBitmap(bitmap);
      if (cropToFill)
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        else
            imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      if (url == null)
      {
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.INVISIBLE);
        // Only GONE takes effect, so the view takes no layout space until a later call with a url.
        imageView.setVisibility(View.GONE);
      }
      else
      {
        // False means a task for this url is already bound, so the existing placeholder and task
        // stay in place.
        if (cancelPotentialDownload(url, imageView))
        {
          BitmapDownloaderTask task = new BitmapDownloaderTask(this, imageView);
          // The placeholder must be set before execute so that the identity check in the task's
          // onPostExecute matches.
          imageView.setImageDrawable(new DownloadedDrawable(task));
          if (cropToFill)
              imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            else
                imageView.setScaleType(ImageView.ScaleType.CENTER);
          
          task.execute(new String[] { url});
        }
      }
    }
  }
}
