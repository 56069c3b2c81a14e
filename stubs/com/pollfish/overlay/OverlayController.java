// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): adds the overlay
// to the activity's content and posts the close and refresh tasks on the main thread.
package com.pollfish.overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.Listeners.OnWebViewListener;

public final class OverlayController implements OnWebViewListener {

    final Handler handler = new Handler(Looper.getMainLooper());
    final OverlayLayout layout;

    public OverlayController(final Activity activity, final Position position, final int padding) {
        layout = new OverlayLayout(activity, new OverlayLayout.Settings(position, padding), this);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Closes an open panel at once, then lays the indicator out again with the new settings. */
    public void refresh(final Position position, final int padding) {
        layout.settings.position = position;
        layout.settings.padding = padding;
        handler.post(new CloseOverlayInstantTask(this));
        handler.post(new RefreshOverlayTask(this));
    }

    /** Removes the overlay from the activity. */
    public void close() {
        handler.post(new CloseOverlayTask(this));
    }

    /** Back in the survey panel closes the panel. */
    @Override
    public void onBackPressed() {
        if (!layout.settings.shouldSkipAnimation())
            handler.post(new CloseOverlayAnimatedTask(this));
        else
            handler.post(new CloseOverlayInstantTask(this));
    }

}
