// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): the overlay added
// to the activity (tag "PollfishOverlay"): a "Survey" indicator in the chosen corner that opens a
// placeholder survey panel (local HTML, no network); the panel's page is also written to the cache
// dir, where CheckAssetsTask finds it.
package com.pollfish.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pollfish.constants.Position;
import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;
import com.pollfish.interfaces.Listeners.OnSurveyResultListener;
import com.pollfish.interfaces.Listeners.OnWebViewListener;
import com.pollfish.webview.PollfishWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

final class OverlayLayout extends FrameLayout {

    static final String TAG = "PollfishOverlay";
    static final String PANEL_HTML = "<html><body><h3>Survey</h3><p>No survey available.</p></body></html>";

    /** Set once the listener has been told of a first opening, for every layout. */
    static boolean listenerNotified;

    final Settings settings;
    final Survey survey = new Survey();
    final TextView overlayView;
    final PollfishWebView panel;
    /** The solid panel that holds the web view, so that an open survey is seen even where the page is not drawn. */
    final FrameLayout panelFrame;
    /** The app passes no listener, so this stays null. */
    OnSurveyResultListener listener;
    int assetCheckCount;

    OverlayLayout(final Activity activity, final Settings settings, final OnWebViewListener backListener) {
        super(activity);
        this.settings = settings;
        setTag(TAG);

        panel = new PollfishWebView(activity);
        panel.listener = backListener;
        panel.loadData(PANEL_HTML, "text/html", "utf-8");
        panelFrame = new FrameLayout(activity);
        panelFrame.setBackgroundColor(0xffe3f2fd);
        panelFrame.setClickable(true);
        panelFrame.addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        panelFrame.setVisibility(View.GONE);
        addView(panelFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        overlayView = new TextView(activity);
        overlayView.setText("Survey");
        overlayView.setTextColor(Color.WHITE);
        overlayView.setBackgroundColor(0xff1e88e5);
        overlayView.setPadding(12, 6, 12, 6);
        overlayView.setOnClickListener(new OverlayClickListener(this, (byte) 0));
        addView(overlayView);
        refresh();

        writeAssets();
        new CheckAssetsTask(this).run();
    }

    private File assetFile() {
        return new File(getContext().getCacheDir(), "pollfish_survey.html");
    }

    private void writeAssets() {
        try {
            final FileOutputStream out = new FileOutputStream(assetFile());
            try {
                out.write(PANEL_HTML.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            DebugLog.error("OverlayLayout", "cannot write survey page to cache: " + e);
            ErrorReporterImpl.report(e);
        }
    }

    /** The cached survey page, or null while it is not there. */
    File findCachedAssets() {
        final File file = assetFile();
        return file.exists() ? file : null;
    }

    /** Puts the indicator in the settings' corner, padding dp from the edges. */
    void refresh() {
        final int margin = (int) (settings.padding * getResources().getDisplayMetrics().density);
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, settings.position.gravity);
        params.setMargins(margin, margin, margin, margin);
        overlayView.setLayoutParams(params);
    }

    void notifyListener() {
        listenerNotified = true;
        new NotifyResultTask(this).run();
    }

    void showPanel(final boolean animated) {
        overlayView.setVisibility(View.GONE);
        panelFrame.setVisibility(View.VISIBLE);
        panel.requestFocus();
        if (animated)
            panelFrame.startAnimation(fade(0f, 1f));
    }

    /** Hides an open panel and shows the indicator again; a notified close passes the result on. */
    void closePanel(final boolean notify, final boolean animated) {
        if (panelFrame.getVisibility() != View.VISIBLE)
            return;
        if (animated)
            panelFrame.startAnimation(fade(1f, 0f));
        panelFrame.setVisibility(View.GONE);
        overlayView.setVisibility(View.VISIBLE);
        if (notify) {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("panel", "closed");
            new NotifyResultWithParamsTask(this, params).run();
        }
    }

    /** Closes the panel and takes the overlay out of the activity. */
    void close(final boolean notify) {
        closePanel(notify, false);
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }

    private static Animation fade(final float from, final float to) {
        final Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(300);
        return animation;
    }

    static final class Settings {

        Position position;
        int padding;

        Settings(final Position position, final int padding) {
            this.position = position;
            this.padding = padding;
        }

        /** The placeholder panel always animates. */
        boolean shouldSkipAnimation() {
            return false;
        }

    }

    /** The placeholder survey: it has no questions, so its result never changes. */
    static final class Survey {

        String getResult() {
            return "placeholder";
        }

    }

}
