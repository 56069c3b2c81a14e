package com.belvinia.omonoianews.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;
import com.belvinia.omonoianews.OmonoiaNewsApp;
import com.belvinia.omonoianews.R;
import com.belvinia.omonoianews.adapters.AppListAdapter;
import com.belvinia.omonoianews.adapters.NewsCursorAdapter;
import com.belvinia.omonoianews.adapters.NewsListAdapter;
import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.config.SiteUrl;
import com.belvinia.omonoianews.database.ArticleStore;
import com.belvinia.omonoianews.facebook.FacebookHelper;
import com.belvinia.omonoianews.facebook.FacebookListeners;
import com.belvinia.omonoianews.imageloader.MemoryCache;
import com.belvinia.omonoianews.util.NewsUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Main screen with a right-hand sliding menu and a content flipper holding the list, web, about
 * and settings pages. Per-category cache timestamps decide whether a category is downloaded or
 * read from the database.
 */
public class MainActivity extends SlidingActivity implements View.OnClickListener, View.OnTouchListener {


    /**
     * This is a cache of each category's last refresh timestamp
     */
    HashMap<Integer, String> cacheTimestamps;
    /**
     * Store of the downloaded articles
     */
    ArticleStore articleDatabase = null;
    /**
     * The cursor adapter that holds the articles read from the database
     */
    private NewsCursorAdapter cursorAdapter = null;

    final Handler refreshHandler = new Handler();

    /**
     * This attribute holds the current refresh state.
     */
    boolean refreshing = false;
    /**
     * The {@link ImageView} containers of the loading progress bars
     */
    ImageView adPlace3Image;
    ClipDrawable adPlace3Drawable;

    ClipDrawable adPlace4Drawable;
    ImageView adPlace4Image;
    /**
     * A private reference to the refresh item so we can use our progress {@link ImageView} as the
     * action view
     */
    private MenuItem refreshMenuItem;
    /**
     * The description view that appears on top of the list. It shows the connection state and dates.
     */
    TextView progressTitle;
    /**
     * The actionview to display for refresh action
     */
    private ImageView refreshActionView = null;
    /**
     * The animation we apply on the refresh action view
     */
    private Animation refreshAnimation = null;
    final Handler shareHandler = new Handler();
    WebView facebookWebView;
    /**
     * Helper object for Google Analytics
     */
    Tracker tracker;
    private GoogleAnalytics analyticsTracker;
    /**
     * Helper object for Facebook SDK
     */
    FacebookHelper facebookConnector;
    /**
     * The ui {@link Button}s to go to the websites
     */
    private Button websiteButton;
    private Button omoWebsiteButton;
    /**
     * The adapter listing the apps that can be used for sharing
     */
    private AppListAdapter shareAdapter;
    /**
     * The custom loading screen that appears on the phone's center
     */
    LinearLayout loadingLayout;
    /**
     * The screen shown when there are no articles
     */
    LinearLayout emptyLayout;
    /**
     * The second loading screen
     */
    LinearLayout loadingLayout2;
    /**
     * The category entries of the side menu
     */
    LinearLayout category1Layout;
    LinearLayout category2Layout;
    LinearLayout category3Layout;
    LinearLayout category4Layout;
    LinearLayout category5Layout;
    LinearLayout category6Layout;
    LinearLayout category7Layout;
    /**
     * The imageViews on drawer
     */
    ImageView otherImage1;
    ImageView otherImage2;
    ImageView otherImage3;
    /**
     * Internal counter for offline message display
     */
    private int failedConnectionAttempts;
    /**
     * This is the array that contains all articles for display
     */
    ArrayList<Article> articles;
    /**
     * Whether we have displayed the offline warning
     */
    private boolean offlineWarningShown;
    /**
     * Object for handling swipe action
     */
    GestureDetector gestureDetector;
    View.OnTouchListener touchListener;
    /**
     * The {@link TextView} used as header. Updated when the active category changes
     */
    private TextView headerTextView;
    /**
     * Whether a manual refresh has been requested
     */
    boolean refreshRequested;
    int pendingFlipperPage;
    int lastSelectedIndex;
    /**
     * The main content flipper
     */
    private ViewFlipper contentFlipper;

    /**
     * This {@link ListView} displays all the RSS items
     */
    ListView newsList;

    /**
     * The main activity context
     */
    Context context;

    /**
     * The {@link CheckBox} that indicates whether the user wants push notifications to appear
     * or not
     */
    CheckBox notificationsCheckBox;

    /**
     * The adapter that shows the sorted articles in the list
     */
    NewsListAdapter articleAdapter;
    /**
     * The {@link ViewPager} that is used to swipe back and forth between articles
     */
    ViewPager viewPager;
    ArticlePagerAdapter pagerAdapter;
    /**
     * The page indicators circle1 to circle10, filled by each new ArticlePagerAdapter
     */
    ArrayList<TextView> circleIndicators;
    /**
     * The memory cache that the image loaders share
     */
    MemoryCache memoryCache;
    /**
     * The four values that control the ListView text sizes
     * index 0 contains Title size   (default 16)
     * index 1 contains News size    (default 13)
     * index 2 contains Cat size     (default 11)
     * index 3 contains Date size    (default 10)
     */
    int[] textSizes;
    RelativeLayout bottomBar;
    /**
     * The bounce animation that plays when you first open an article pager
     */
    Animation bounceInAnimation;
    /**
     * The animation that plays when an article goes off
     */
    Animation articleOutAnimation;
    /**
     * The last refresh date of the displayed category
     */
    String lastRefreshDate;
    /**
     * Stores the current category
     */
    SiteUrl currentCategory;

    /**
     * Ends the current Facebook session.
     */
    static void logoutFacebook(MainActivity activity) {
        try {
            // A failure to end the session is only printed, and the activity carries on.
            activity.facebookConnector.getSession().logout(activity.context);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the articles of the given category from the database and shows them in the given list.
     */
    private void loadArticlesInto(ListView view, int whichCategory) {
        // The last call decides: the list ends INVISIBLE and keeps its space in the layout.
        // Elsewhere the pair INVISIBLE then GONE ends GONE, which frees the space.
        view.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
        progressTitle.setVisibility(View.VISIBLE);

        headerTextView.setText(NewsUtils.getCategoryTitle(whichCategory, context));
        final Cursor fetchedArticles = articleDatabase.fetchChannelArticles(whichCategory);

        // copy all articles to articles list
        articles = new ArrayList();
        NewsUtils.readArticles(fetchedArticles, articles);

        cursorAdapter = new NewsCursorAdapter(this, fetchedArticles, memoryCache);

        // The adapter is attached only when the cursor has rows. Otherwise the list keeps whatever
        // adapter it had and stays hidden.
        if (fetchedArticles.getCount() > 0) {
            // This is null when the category has no timestamp. The date comes from
            // cacheTimestamps, not from the articles.
            lastRefreshDate = getCachedDate(whichCategory);
            progressTitle.setText(lastRefreshDate);
            getSupportActionBar().setSubtitle(lastRefreshDate);

            view.setAdapter(cursorAdapter);
            view.setVisibility(View.VISIBLE);
        } else {
            // if no cached articles exist, we hide the title
            progressTitle.setVisibility(View.INVISIBLE);
            progressTitle.setVisibility(View.GONE);
        }

        // The activity now manages the cursor's lifetime, so it is not closed here; cursorAdapter
        // keeps reading from it.
        startManagingCursor(fetchedArticles);

        contentFlipper.setOnClickListener(this);

        showFlipperPage(0);

    }

    /**
     * Advances the list loading bar while refreshing and keeps the loading screen in sync.
     */
    static void updateListLoadingProgress(MainActivity activity) {
        if (activity.refreshing) {
            // Each tick adds 2500 to a ClipDrawable level whose full scale is 10000. From 1 the
            // levels run 2501, 5001, 7501, then 10001, which is set once before the counter wraps
            // to 0. Both branches reschedule, so the bar keeps cycling in 500 ms steps until
            // refreshing is false.
            activity.listLoadingProgress += 2500;
            activity.adPlace3Drawable.setLevel(activity.listLoadingProgress);
            if (activity.listLoadingProgress <= 10000) {
                activity.listLoadingHandler.postDelayed(activity.listLoadingTicker, 500L);
            } else {
                activity.listLoadingHandler.postDelayed(activity.listLoadingTicker, 500L);
                activity.listLoadingProgress = 0;
            }
            // The central loading screen appears only while there is nothing to show. With
            // articles present the list stays in view.
            if (activity.articles.size() == 0) {
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.INVISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
            } else {
                activity.loadingLayout.setVisibility(View.INVISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            // Once refreshing is false, the next tick empties the bar and removes every pending
            // post of the ticker, which ends the loop until it is posted again.
            activity.listLoadingProgress = 0;
            activity.adPlace3Drawable.setLevel(activity.listLoadingProgress);
            activity.listLoadingHandler.removeCallbacks(activity.listLoadingTicker);
            activity.loadingLayout.setVisibility(View.INVISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    static void setRefreshingState(MainActivity activity, boolean value) {
        activity.setRefreshing(value);
    }

    /**
     * Sets this UI element to show a clickable progress bar
     *
     * @param value if true will show a progress animation, otherwise it'll revert to simple image
     */
    private void setRefreshing(boolean value) {
        if (value) {
            if (refreshMenuItem != null) {
                // An action view that is already set is kept, so repeated calls do not replace it.
                if (refreshMenuItem.getActionView() == null) {
                    refreshMenuItem.setActionView(refreshActionView);
                }
            }
            if ((refreshAnimation != null) && (refreshActionView != null)) {
                refreshActionView.startAnimation(refreshAnimation);
            }
            refreshing = true;

            try {
                // Rebuilds the menu so onCreateOptionsMenu sees the new refreshing value. A
                // NullPointerException here is ignored, and the state above is already set.
                invalidateOptionsMenu();
            } catch (java.lang.NullPointerException e) {
            }

            // Level 1 matches the start level set in onCreate. The posted ticker advances it from
            // there.
            listLoadingProgress = 1;
            adPlace3Drawable.setLevel(listLoadingProgress);
            // A ticker already running is removed first, so only one chain advances the bar.
            listLoadingHandler.removeCallbacks(listLoadingTicker);
            listLoadingHandler.post(listLoadingTicker);

            if (articles.size() == 0) {
                loadingLayout.setVisibility(View.VISIBLE);
            } else {
                loadingLayout.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.GONE);

            }
        } else {
            if (refreshMenuItem != null) {
                if (refreshMenuItem.getActionView() != null) {
                    refreshMenuItem.getActionView().clearAnimation();
                }
                refreshMenuItem.setActionView(null);
            }
            refreshing = false;
            try {
                invalidateOptionsMenu();
            } catch (java.lang.NullPointerException e) {
            }

            listLoadingProgress = 0;
            adPlace3Drawable.setLevel(listLoadingProgress);
            listLoadingHandler.removeCallbacks(listLoadingTicker);

            loadingLayout.setVisibility(View.INVISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the cache timestamp of the category and stores the current time if there is none.
     *
     * @return true if the category had no cache timestamp yet
     */
    private boolean isCategoryCached(Integer categoryId) {
        boolean result = false;
        // Keys are Integer category ids. An int argument is boxed to Integer, so get, put and
        // remove match. Values are date strings from NewsUtils.getCurrentDateTime.
        String cacheDate = cacheTimestamps.get(categoryId);
        String currentTime = NewsUtils.getCurrentDateTime();
        if (cacheDate == null) {
            result = false;
            cacheTimestamps.put(categoryId, currentTime);
        } else {
            result = true;
        }
        // a category that was not cached starts with an empty article list
        if (result == false) {
            // On a first visit the shown list is replaced by a new empty one, so the
            // articles.size() checks for the loading screen treat the category as having nothing
            // yet.
            articles = new ArrayList();
        }
        // The result is the opposite of the local flag. True means no timestamp existed and one
        // has just been stored with the current time.
        return !result;
    }

    /**
     * Advances the second loading bar while it is active.
     */
    static void updateBannerLoadingProgress(MainActivity activity) {
        if (activity.bannerLoading) {
            // While bannerLoading is true the second loading screen is made visible again on every
            // tick.
            activity.loadingLayout2.setVisibility(View.VISIBLE);
            // Same cycle as the list bar: +2500 per 500 ms tick against a full level of 10000,
            // wrapping to 0 once the level passes it.
            activity.bannerLoadingProgress += 2500;
            activity.adPlace4Drawable.setLevel(activity.bannerLoadingProgress);
            if (activity.bannerLoadingProgress <= 10000) {
                activity.bannerLoadingHandler.postDelayed(activity.bannerLoadingTicker, 500L);
            } else {
                activity.bannerLoadingHandler.postDelayed(activity.bannerLoadingTicker, 500L);
                activity.bannerLoadingProgress = 0;
            }
        } else {
            activity.bannerLoadingProgress = 0;
            activity.adPlace4Drawable.setLevel(activity.bannerLoadingProgress);
            activity.bannerLoadingHandler.removeCallbacks(activity.bannerLoadingTicker);
            activity.loadingLayout2.setVisibility(View.INVISIBLE);
            activity.loadingLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a thread that posts the given article to Facebook.
     *
     * @param title   The name
     * @param caption The caption
     * @param desc    The description
     * @param link    Link to article
     * @param image   To the Article image
     */
    final void doFacebookShare(String title, String caption, String desc, String link, String image) {
        new FacebookShareThread(this, title, caption, desc, link, image).start();
    }

    /**
     * Starts the update of the given category. When connected, the articles are downloaded
     * by an {@link ArticleLoadTask}; otherwise the stored articles are shown.
     *
     * @param categoryToUpdate The id of category to update
     */
    private void refreshCategory(int categoryToUpdate) {

        String cacheDate = cacheTimestamps.get(categoryToUpdate);
        String currentTime = NewsUtils.getCurrentDateTime();
        // Only an existing timestamp is moved to now. A category without one stays without one, so
        // both callers here run isCategoryCached first, which stores it.
        if (cacheDate != null) {
            cacheTimestamps.put(categoryToUpdate, currentTime);
        }
        headerTextView.setText(NewsUtils.getCategoryTitle(categoryToUpdate, this));

        // If we are in a connected status
        if (NewsUtils.isNetworkAvailable(this)) {
            failedConnectionAttempts = 0;

            progressTitle.setVisibility(View.VISIBLE);
            progressTitle.setText("Connecting");
            getSupportActionBar().setSubtitle("Connecting");
            // if the refresh was not requested by the user, we hide the ListView
            if (!refreshRequested) {
                newsList.setVisibility(View.INVISIBLE);
                newsList.setVisibility(View.GONE);

            }
            // The download starts only for the category that is current when this runs. An online
            // call for any other category only updates the header and status text.
            if (categoryToUpdate == this.currentCategory.getUrlIndex()) {
                ArticleLoadTask downloadTask = new ArticleLoadTask(this);
                downloadTask.execute(new Integer[]{categoryToUpdate});

            }
        }

        else {
            // The toast is shown once on a user request
            if (refreshRequested) {
                Toast.makeText(this, "Δεν υπάρχει σύνδεση στο δίκτυο", Toast.LENGTH_SHORT).show();
                refreshRequested = false;
            }

            // This automatic warning shares failedConnectionAttempts with the refresh menu path.
            // It stays quiet once onCreate has warned, and otherwise shows while the counter is 0,
            // 1 or 2. The counter resets to 0 on every online call above.
            if ((!offlineWarningShown) && (!refreshRequested) && (!NewsUtils.isNetworkAvailable(this)) && (failedConnectionAttempts <= 2)) {
                Toast.makeText(this, "Δεν υπάρχει σύνδεση στο δίκτυο", Toast.LENGTH_SHORT).show();
                failedConnectionAttempts++;
            }
            // then we just load the stored articles into the list view
            loadArticlesInto(newsList, categoryToUpdate);
        }
    }

    /**
     * Removes the cache timestamp of the given category.
     */
    static void removeCachedCategory(MainActivity activity, int categoryId) {
        if (activity.cacheTimestamps.get(categoryId) != null) {
            // Removing the timestamp makes the next selection of this category download again
            // instead of reading the database.
            activity.cacheTimestamps.remove(categoryId);
        }
    }

    /**
     * Gets the last time the given category was cached
     */
    final String getCachedDate(int curCategory) {
        return cacheTimestamps.get(curCategory);
    }

    final void callGC() {
        System.gc();
    }

    static void resetRefreshRequest(MainActivity activity) {
        activity.refreshRequested = false;
    }

    /**
     * Sorts the articles and shows them in the list.
     */
    public final void showArticles() {
        headerTextView.setText(NewsUtils.getCategoryTitle(currentCategory.getUrlIndex(), this));
        progressTitle.setVisibility(View.VISIBLE);
        // Sort articles again.
        final ArticleDateComparator comparator = new ArticleDateComparator(this);
        // Sorted in place before the adapter is built, so the adapter receives the sorted order.
        Collections.sort(articles, comparator);
        articleAdapter = new NewsListAdapter(this, articles, memoryCache);
        if (articleAdapter.getCount() > 0) {
            progressTitle.setText("Αποθήκευση...");
            getSupportActionBar().setSubtitle("Αποθήκευση...");

            // From here articles is the adapter's own list, so later reads of articles see what
            // the list shows.
            articles = articleAdapter.getItems();
            newsList.setAdapter(articleAdapter);
            newsList.setVisibility(View.VISIBLE);
            // With results shown the refresh indicator keeps running. Only the empty branch stops
            // it here.
            setRefreshing(true);

        } else {
            progressTitle.setText("");
            getSupportActionBar().setSubtitle("");
            setRefreshing(false);

        }
    }

    /**
     * Changes the contentFlipper page
     *
     * @param page The number of the page to switch into. <code>int</code>
     */

    public final void showFlipperPage(int page) {

        // The bottom bar is hidden on every page change, including a switch to the page already
        // shown.
        bottomBar.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.GONE);

        // selectCategoryTab uses page 0 for the list, 2 for the web page, 3 for the about page and
        // 4 for settings. Page 1 is the only page with home-up and back-to-list handling.
        contentFlipper.setDisplayedChild(page);
        // Rebuilding the menu lets onCreateOptionsMenu hide refresh away from page 0 and show
        // home-up only on page 1.
        invalidateOptionsMenu();
    }

    public final void postToFacebook(String theName, String theCaption, String theDescription, String theLink, String thePicture) {

        // already authorized? post - otherwise open session and then post
        if (facebookConnector.getSession().isSessionValid()) {
            doFacebookShare(theName, theCaption, theDescription, theLink, thePicture);
        } else {
            FacebookListeners.setSessionListener(new FacebookAuthListener(this, theName, theCaption, theDescription, theLink, thePicture));
            facebookConnector.authorize();
        }
    }

    List<ResolveInfo> targets = null;
    PackageManager packageManager = null;
    boolean pendingShare = false;

    public final void showShareDialog(String theName, String theCaption, String theDescription, String theLink, String thePicture, PackageManager pm) {

        shareAdapter = new AppListAdapter(pm, targets, this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Μοιραστείτε το");
        builder.setAdapter(shareAdapter, new ShareTargetClickListener(this, theDescription, theName, theCaption, theLink, thePicture));

        final Dialog dialog = builder.create();
        dialog.show();

        // The connector is created here, after the dialog is shown, and replaced on every call.
        facebookConnector = new FacebookHelper("YOUR_FACEBOOK_APP_ID", this, context, new String[]{"publish_stream"});
        new BackgroundUpdateTask(this).execute();
    }

    /**
     * Shows the selected entry of the side menu
     */
    public final void selectCategoryTab(int which) {

        // Every call first stops the refresh indicator. An index outside 0 to 9 changes nothing
        // else.
        setRefreshing(false);
        progressTitle.setVisibility(View.VISIBLE);
        setRefreshing(false);
        //1. Podosfero
        if (which == 0) {

            currentCategory = SiteUrl.PODOSFERO_URL;
            // isCategoryCached returns true on the first selection of a category, or after
            // removeCachedCategory dropped its timestamp; that path downloads, while later
            // selections read the database.
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Podosfero");


        }
        //2. Kalathosfaira
        else if (which == 1) {

            currentCategory = SiteUrl.KALATHOSFAIRA_URL;
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Kalthosfaira");

        }
        //3. Futsal
        else if (which == 2) {

            currentCategory = SiteUrl.FUTSAL_URL;
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Futsal");

        }
        //4. Petosfaira
        else if (which == 3) {
            currentCategory = SiteUrl.PETOSFAIRA_URL;
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Petosfera");

        }
        //5. Paraskinio
        else if (which == 4) {
            currentCategory = SiteUrl.PARASKINIO_URL;
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Paraskinio");
        }
        //6. Blogs
        else if (which == 5) {
            currentCategory = SiteUrl.BLOGS_URL;
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Blogs");
        }
        //7 Akadimia
        else if (which == 6) {
            currentCategory = SiteUrl.AKADIMIA_URL;
            if (isCategoryCached(currentCategory.getUrlIndex())) {
                refreshCategory(currentCategory.getUrlIndex());
            } else {
                loadArticlesInto(newsList, currentCategory.getUrlIndex());
            }
            showFlipperPage(0);
            this.tracker.sendView("/Akadimia");
        }

        //8 Facebook page
        else if (which == 7) {

            // Without a connection the page is not loaded and the displayed page stays as it was.
            if (NewsUtils.isNetworkAvailable(context)) {
                facebookWebView.getSettings().setJavaScriptEnabled(true);
                facebookWebView.setInitialScale(1);
                facebookWebView.setWebViewClient(new ActivityWebViewClient(this));
                facebookWebView.setPictureListener(new ActivityPictureListener(this));
                facebookWebView.loadUrl("https://www.facebook.com/examplenewspage");
                showFlipperPage(2);
                this.tracker.sendView("/Facebook");


            } else {
                Toast.makeText(this, "Δεν υπάρχει σύνδεση στο δίκτυο", Toast.LENGTH_SHORT).show();
            }

        }

        //9 Settings
        else if (which == 8) {
            // load previous settings
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

            // A missing preference counts as enabled, the same default used in onCreate.
            if (prefs.getBoolean("notifications_new_message", true)) {
                notificationsCheckBox.setChecked(true);
            } else {
                notificationsCheckBox.setChecked(false);
            }
            showFlipperPage(4);
            this.tracker.sendView("/Settings");
        }

        //10 Sxetika
        else if (which == 9) {
            showFlipperPage(3);
            this.tracker.sendView("/Sxetika");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // facebookConnector is assigned only in showShareDialog, so before the first share dialog
        // it is null and this call throws; the empty catch turns that into a no-op.
        try {
            facebookConnector.getSession().authorizeCallback(requestCode, resultCode, data);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        // A 32-bit window format. Gradients drawn in it show less banding than in a 16-bit format.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed() {
        tracker.sendEvent("ui_action", "back button", "pressed", 0L);
        // Only page 1 goes back to the list. Back on any other page, including settings, about and
        // the web page, closes the activity.
        if (contentFlipper.getDisplayedChild() == 1) {
            showFlipperPage(0);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The survey library is initialised again here, as in onResume.
        PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.BOTTOM_LEFT, 5);
        tracker.sendEvent("ui_action", "retate phone", "rotate phone", 0L);
        // Repeats the sliding menu setup of onCreate, with the same 180 dp width, and closes the
        // menu if it was open.
        getSlidingMenu().setMode(SlidingMenu.RIGHT);
        getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        getSlidingMenu().setBehindWidth((int) NewsUtils.dpToPx(180.0F, this.getApplicationContext()));
        if (getSlidingMenu().isMenuShowing()) {
            getSlidingMenu().toggle(true);
        }
    }

    /**
     * Initial creation of the activity
     *
     * @param savedInstanceState The {@link android.os.Bundle} containing an object with the saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.context = this;

        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayUseLogoEnabled(true);
        analyticsTracker = GoogleAnalytics.getInstance(this);

        tracker = analyticsTracker.getTracker("UA-00000000-0");
        currentCategory = SiteUrl.PODOSFERO_URL;
        setBehindContentView(R.layout.side_menu);
        getSlidingMenu().setMode(SlidingMenu.RIGHT);

        getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        getSlidingMenu().setBehindWidth((int) NewsUtils.dpToPx(180.0F, this.getApplicationContext()));

        // We use this to show the loading icon in the middle
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        // We use this to show the no articles screen
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        adPlace3Image = (ImageView) findViewById(R.id.adv_place3);
        adPlace3Drawable = (ClipDrawable) adPlace3Image.getDrawable();

        // Level 1 of 10000 shows the bar almost empty. The second bar starts at the same level.
        adPlace3Drawable.setLevel(1);

        loadingLayout2 = (LinearLayout) findViewById(R.id.loading_layout2);

        adPlace4Image = (ImageView) findViewById(R.id.adv_place4);

        // we setup notifications
        notificationsCheckBox = (CheckBox) findViewById(R.id.res_pref);
        // setup the pref of push notifications checkbox
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (prefs.getBoolean("notifications_new_message", true)) {
            notificationsCheckBox.setChecked(true);
        } else {
            notificationsCheckBox.setChecked(false);
        }
        // setup the events
        checkBoxListener = new PushToggleClickListener(this);
        notificationsCheckBox.setOnClickListener(checkBoxListener);
        adPlace4Drawable = (ClipDrawable) adPlace4Image.getDrawable();
        adPlace4Drawable.setLevel(1);

        // The tickers run only after onCreate returns, when articles and the layouts they touch
        // are assigned. With refreshing and bannerLoading still false, their first tick stops the
        // loop.
        listLoadingHandler.post(listLoadingTicker);
        bannerLoadingHandler.post(bannerLoadingTicker);
        emptyLayout.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.GONE);

        facebookWebView = (WebView) findViewById(R.id.webview_facebook);
        otherImage1 = (ImageView) findViewById(R.id.other_img1);
        otherImage2 = (ImageView) findViewById(R.id.other_img2);
        otherImage3 = (ImageView) findViewById(R.id.other_img3);
        otherImage1.setOnClickListener(new DrawerOption7ClickListener(this));
        otherImage2.setOnClickListener(new DrawerOption8ClickListener(this));
        otherImage3.setOnClickListener(new DrawerOption9ClickListener(this));

        this.failedConnectionAttempts = 0;
        // get a reference to the database and the image loader from the application instance
        articleDatabase = ((OmonoiaNewsApp) getApplication()).getCache();

        memoryCache = ((OmonoiaNewsApp) getApplication()).getDataStore();

        // create the article list
        articles = new ArrayList();

        //1. get the ViewPager object
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 2. Setup initialize ArticlePagerAdapter - data is empty at this step
        pagerAdapter = new ArticlePagerAdapter(this, articles);
        //3. attach adapter to view pageViewer
        viewPager.setAdapter(pagerAdapter);

        bottomBar = (RelativeLayout) findViewById(R.id.the__bottom_bar);
        bottomBar.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.GONE);

        bounceInAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_article_in);
        articleOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_article_out);

        /**
         * Restore previous preferences, namely font sizes
         */
        SharedPreferences settings = context.getSharedPreferences("com.belvinia.omonoianews", Context.MODE_PRIVATE);
        textSizes = new int[4];
        // Restore preferences
        textSizes[0] = settings.getInt("title", 16);
        textSizes[1] = settings.getInt("news", 13);
        textSizes[2] = settings.getInt("category", 11);
        textSizes[3] = settings.getInt("date", 10);
        offlineWarningShown = false;
        articles = new ArrayList();

        refreshRequested = false;
        pendingFlipperPage = 0;

        progressTitle = (TextView) findViewById(R.id.progress_title);
        headerTextView = (TextView) findViewById(R.id.header_econ);
        lastSelectedIndex = 0;
        cacheTimestamps = new HashMap<Integer, String>();
        lastRefreshDate = NewsUtils.getCurrentDateTime();

        contentFlipper = (ViewFlipper) findViewById(R.id.flipper);

        newsList = (ListView) findViewById(R.id.list_news);
        // A transparent hint lets the list's own background show while scrolling instead of a
        // solid cache color.
        newsList.setCacheColorHint(Color.TRANSPARENT);
        newsList.setOnItemClickListener(new ArticleListItemClickListener(this));

        gestureDetector = new GestureDetector(new BottomBarGestureListener(this));
        touchListener = new MainActivityTouchListener(this);
        if (NewsUtils.isNetworkAvailable(context) == false) {
            // This flag keeps the automatic offline warning in refreshCategory from repeating this
            // one. Warnings for a user refresh still show.
            offlineWarningShown = true;
            Toast.makeText(context, "Δεν υπάρχει σύνδεση στο δίκτυο", Toast.LENGTH_LONG).show();
        }

        headerTextView.setText(NewsUtils.getCategoryTitle(currentCategory.getUrlIndex(), context));
        /**
         * Collect the apps that can be used for sharing plain text
         */
        this.pendingShare = false;
        final PackageManager pm = getPackageManager();

        // Apps that accept plain text through ACTION_SEND, sorted by display name. showShareDialog
        // lists them from targets.
        Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
        sendIntent.setType("text/plain");

        targets = pm.queryIntentActivities(sendIntent, 0);
        Collections.sort(targets, new ResolveInfo.DisplayNameComparator(pm));
        packageManager = pm;
        // now select the first tab
        selectCategoryTab(0);
        /**
         * Sets the side menu category entries
         */
        category1Layout = (LinearLayout) findViewById(R.id.cat1_lay);
        category2Layout = (LinearLayout) findViewById(R.id.cat2_lay);
        category3Layout = (LinearLayout) findViewById(R.id.cat3_lay);
        category4Layout = (LinearLayout) findViewById(R.id.cat4_lay);
        category5Layout = (LinearLayout) findViewById(R.id.cat5_lay);
        category6Layout = (LinearLayout) findViewById(R.id.cat6_lay);
        category7Layout = (LinearLayout) findViewById(R.id.cat7_lay);
        category1Layout.setOnClickListener(new FirstTabClickListener(this));
        category2Layout.setOnClickListener(new SecondTabClickListener(this));
        category3Layout.setOnClickListener(new ThirdTabClickListener(this));
        category4Layout.setOnClickListener(new FourthTabClickListener(this));
        category5Layout.setOnClickListener(new FifthTabClickListener(this));
        category6Layout.setOnClickListener(new SixthTabClickListener(this));
        category7Layout.setOnClickListener(new SeventhTabClickListener(this));

        this.websiteButton = (Button) findViewById(R.id.go_to_website);
        this.websiteButton.setOnClickListener(new DeveloperWebsiteClickListener(this));
        this.omoWebsiteButton = (Button) findViewById(R.id.go_to_website_omo);
        this.omoWebsiteButton.setOnClickListener(new NewsWebsiteClickListener(this));

    }

    View.OnClickListener checkBoxListener;

    /**
     * Inflates the action bar menu and shows the refresh progress while refreshing.
     *
     * @param menu The options menu in which you place your items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.activity_main, menu);
        if (refreshing) {
            // While refreshing, the refresh item shows the indeterminate progress layout. This
            // runs on every menu rebuild, which setRefreshing and showFlipperPage trigger.
            menu.findItem(R.id.refresh).setActionView(R.layout.action_bar_indeterminate_progress);

            if (articles.size() == 0) {
                loadingLayout.setVisibility(View.VISIBLE);
            } else {
                loadingLayout.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.GONE);

            }

        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            loadingLayout.setVisibility(View.GONE);

        }
        // Refresh is offered only on the list page.
        if (contentFlipper.getDisplayedChild() > 0) {
            menu.findItem(R.id.refresh).setVisible(false);
        } else {
            menu.findItem(R.id.refresh).setVisible(true);
        }
        if (contentFlipper.getDisplayedChild() == 1) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * Save preferences, namely font sizes
         */
        // Same file and keys as read in onCreate. commit writes synchronously before this method
        // returns.
        SharedPreferences settings = context.getSharedPreferences("com.belvinia.omonoianews", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("title", textSizes[0]);
        editor.putInt("news", textSizes[1]);
        editor.putInt("category", textSizes[2]);
        editor.putInt("date", textSizes[3]);
        // Commit the edits!
        editor.commit();
    }

    /**
     * Handles the home, refresh and menu items of the action bar.
     *
     * @param item The menu item that was selected.
     * @return the result of the base class handling
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.the_menu:
                tracker.sendEvent("ui_action", "menu menu", "pressed", 0L);
                getSlidingMenu().toggle(true);
                return super.onOptionsItemSelected(item);

            case R.id.refresh:
                tracker.sendEvent("ui_action", "menu refresh", "pressed", 0L);
                // Set before the network check. The offline branch below leaves it set.
                refreshRequested = true;

                if (NewsUtils.isNetworkAvailable(this)) {
                    setRefreshing(true);
                    facebookWebView.reload();
                    refreshRequested = true;
                    // Called for its side effect: it stamps a category that has no timestamp yet,
                    // so refreshCategory then moves the stamp to now. The result is not needed.
                    isCategoryCached(this.currentCategory.getUrlIndex());
                    refreshCategory(this.currentCategory.getUrlIndex());
                    if (articles.size() == 0) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    } else {
                        loadingLayout.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.GONE);

                    }

                } else {
                    setRefreshing(false);
                    // This path warns while the counter is 0 or 1, then stays quiet. The counter
                    // is shared with refreshCategory and reset there whenever a connection is
                    // found.
                    if (failedConnectionAttempts < 2) {
                        Toast.makeText(this, "Δεν υπάρχει σύνδεση στο δίκτυο", Toast.LENGTH_SHORT).show();
                        failedConnectionAttempts++;
                    }

                    loadingLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.GONE);

                }
                return super.onOptionsItemSelected(item);

            case android.R.id.home:
                tracker.sendEvent("ui_action", "menu home", "pressed", 0L);
                // go back
                if (contentFlipper.getDisplayedChild() == 1) {
                    showFlipperPage(0);
                    this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the loading bar updates.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Both tickers are stopped and emptied while paused. onResume restarts only the ones whose
        // flag is still set.
        listLoadingProgress = 0;
        adPlace3Drawable.setLevel(listLoadingProgress);
        listLoadingHandler.removeCallbacks(listLoadingTicker);
        bannerLoadingProgress = 0;
        adPlace4Drawable.setLevel(bannerLoadingProgress);

        bannerLoadingHandler.removeCallbacks(bannerLoadingTicker);

    }

    /**
     * Restarts the loading bar updates that were active.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.BOTTOM_LEFT, 5);
        if (refreshing) {
            listLoadingHandler.post(listLoadingTicker);
            // The reset runs before the posted ticker does, because post only queues it. The first
            // tick after resuming therefore sets level 2500.
            listLoadingProgress = 0;
        }
        if (bannerLoading) {
            bannerLoadingHandler.post(bannerLoadingTicker);
            bannerLoadingProgress = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * The level of the list loading bar
     */
    int listLoadingProgress = 0;
    final Handler listLoadingHandler = new Handler();
    /**
     * The level of the second loading bar
     */
    int bannerLoadingProgress = 0;
    final Handler bannerLoadingHandler = new Handler();

    boolean bannerLoading = false;
    /**
     * removeCallbacks matches this exact instance, so these fields must not be reassigned while a
     * post is pending. Field initializers run before onCreate, so the tickers exist when onCreate
     * posts them.
     */
    Runnable listLoadingTicker = new ActivityRefreshRunnable(this);
    Runnable bannerLoadingTicker = new MainActivityUpdateRunnable(this);
    final Runnable listRefreshRunnable = new MainRefreshRunnable(this);
    final Runnable shareSuccessRunnable = new FacebookShareSuccessRunnable(this);


}
