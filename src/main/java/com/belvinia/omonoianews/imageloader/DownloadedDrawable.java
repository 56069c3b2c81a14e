/*
 * Transparent placeholder shown in an ImageView while a download runs. It links the view back to
 * its task so ImageLoader can find that task and cancel it, and it holds the task only weakly.
 */
package com.belvinia.omonoianews.imageloader;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import java.lang.ref.WeakReference;

final class DownloadedDrawable extends ColorDrawable {
    private final WeakReference taskReference;

    public DownloadedDrawable(BitmapDownloaderTask bitmapDownloaderTask) {
        super(Color.TRANSPARENT);
        Log.w("ImageDownloader","DownloadedDrawable(BitmapDownloaderTask bitmapDownloaderTask) ");
        taskReference = new WeakReference(bitmapDownloaderTask);
    }
    
    public final BitmapDownloaderTask getBitmapDownloaderTask() {
        Log.w("ImageDownloader","BitmapDownloaderTask getBitmapDownloaderTask() ");
        // Returns null once the task has been collected, which callers treat as no pending
        // download.
        return (BitmapDownloaderTask)taskReference.get();
    }
}
